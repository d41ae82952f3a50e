/*
 * Rewrites compiled class files in place so that references to old support-library classes point
 * at their AndroidX or Material equivalents. The program walks the folder given as its first
 * argument and collects every path ending in ".class". It skips files whose bytes never contain
 * "android/support/". Every other file is run through ASM's ClassRemapper with a remapper that
 * looks names up in MAP, and the result is written back over the file.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step (build/android-res.sh): what Android's jetifier does for a library still compiled against the
 * old support library. Rewrites, in place, every class file under the given folder that names
 * android.support classes so that it names their AndroidX successors.
 */
public class Jetify {

    /**
     * Pairs of old and new internal names, tried in order, where the first match wins. An entry
     * ending in "/" maps a whole package prefix; any other entry matches one exact class name, so
     * a nested class such as AppBarLayout$OnOffsetChangedListener needs its own entry.
     */
    static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            // SmartRefreshLayout's kernel
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/AppBarLayout$OnOffsetChangedListener",
                    "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] pair : MAP) {
                    // For example, "android/support/annotation/NonNull" matches the prefix entry
                    // and becomes "androidx/annotation/NonNull". By contrast,
                    // "android/support/v4/app/FragmentActivity" does not match the "Fragment"
                    // entry, because equals compares whole names.
                    if (name.equals(pair[0]) || (pair[0].endsWith("/") && name.startsWith(pair[0]))) {
                        // On an exact match the substring is empty, so the result is just the new
                        // name.
                        return pair[1] + name.substring(pair[0].length());
                    }
                }
                // Names not in MAP are returned unchanged, including any other android/support
                // class.
                return name;
            }
        };
        List<Path> files;
        // args[0] must be given. Files.walk descends into subfolders, and try-with-resources
        // closes the walk.
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            // The list is collected before any file is rewritten, so the walk never runs while
            // files are being changed.
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : files) {
            byte[] bytes = Files.readAllBytes(file);
            // ISO-8859-1 turns each byte into exactly one char, so the ASCII package name in the
            // constant pool can be found by a plain string search. Files without it are left
            // untouched.
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                continue;
            }
            ClassWriter writer = new ClassWriter(0);
            // Reader flags 0 keep debug information and stack map frames; the writer, made with
            // flags 0, copies them as the remapper passes them on rather than recomputing them.
            new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the original file. A second run finds no "android/support/" in files
            // whose names were all mapped, so those files are skipped.
            Files.write(file, writer.toByteArray());
        }
    }
}
