/*
 * Lazily creates one monitor per process, which registers a network callback for a default
 * NetworkRequest with the connectivity service. The callback and connectivity manager are static
 * and shared by every instance. reset clears the singleton and the callback, so the next
 * getInstance builds them again.
 */
package app.news.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

@SuppressLint("NewApi")
public class NetworkMonitor {

    public static ConnectivityManager.NetworkCallback callback;

    public static volatile NetworkMonitor instance;

    public static ConnectivityManager connectivityManager;

    public boolean registered = false;

    public NetworkMonitor(Context context) {
        // Only the application context is used to look up the service.
        context = context.getApplicationContext();
        if (callback == null) {
            callback = new NetworkChangeCallback();
        }
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads.
     */
    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    public NetworkChangeCallback getCallback() {
        return (NetworkChangeCallback)callback;
    }

    public void register() {
        NetworkRequest req = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(req, callback);
        registered = true;
    }

    public void unregister() {
        try {
            // The flag skips unregistering a callback that is not registered; an
            // IllegalArgumentException from the system is caught below as well.
            if (callback != null && registered) {
                connectivityManager.unregisterNetworkCallback(callback);
                registered = false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }
    }

    public void reset(){
        instance = null;
        callback = null;
    }
}
