package eh;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.common.http.bean.AddressInfo;

import app.config.SiteConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the location service (not served here). Plain: it locates nothing; it reports the
 * location and address the settings {@code location.latitude}, {@code location.longitude},
 * {@code location.addressCode} and {@code location.address} give it (an unset coordinate: null), or no
 * fix (all null) when no address code is set. The answer comes on the main thread after the request, as
 * a located one would.
 */
public class LocationManager {

    public static final LocationManager INSTANCE = new LocationManager();

    public void requestLocation(Activity activity, Function3<Double, Double, AddressInfo, Unit> callback) {
        String code = SiteConfig.getString("location.addressCode", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code.isEmpty()) {
                callback.invoke(null, null, null);
            } else {
                callback.invoke(coordinate("location.latitude"), coordinate("location.longitude"),
                        new AddressInfo(code, SiteConfig.getString("location.address", "")));
            }
        });
    }

    /** A coordinate setting, or null when it is not set. */
    private static Double coordinate(String key) {
        String value = SiteConfig.getString(key, "");
        return value.isEmpty() ? null : Double.valueOf(value);
    }
}
