#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
#  - unpacks every AAR (target/aar-files, copied there by maven-dependency-plugin) into target/aars and puts
#    their classes into target/classes (jetified: build/Jetify.java), so that they are on the compile and
#    test class paths;
#  - runs Debian's aapt over src/main/res and the AARs' res: R.java for the app's packages and each library
#    package with resources, and the resource package that Robolectric loads;
#  - writes com/android/tools/test_config.properties, through which Robolectric finds that package.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars="$target/aars"
classes="$target/classes"
gen="$target/generated-sources/r"
out="$target/android"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$gen" "$out" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
pkgs=(com.dravator.basic.core com.dravator.basic.common com.dravator.basic.news com.dravator.basic.subscribe
      com.dravator.basic.dao com.dravator.xinhuasdk)
for aar in "$target"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  if [ ! -e "$dir/.classes-done" ]; then
    mkdir -p "$dir/classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$dir/classes"
    done
    # libraries built against the old support library name AndroidX instead (as Android's jetifier does)
    java -cp "$target/build-tools/*" "$base/build/Jetify.java" "$dir/classes"
    cp -r "$dir/classes/." "$classes/"
    touch "$dir/.classes-done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

assets="$base/src/main/assets"
asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=com.dravator.basic.main
PROPS
