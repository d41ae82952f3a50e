/*
 * Forwards Android network callbacks to an optional ValueListener as integer codes: 0 when a
 * network becomes available and 1 when one is lost. On capability changes it sends 2 for a
 * validated Wi-Fi network and 3 for any other validated transport.
 */
package app.news.util;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import listener.ValueListener;

@SuppressLint("NewApi")
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    /**
     * May stay null; every callback checks it before calling, so events arriving before
     * setListener are dropped.
     */
    public ValueListener listener;

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        if (listener != null) {
            listener.onValueChanged(0);
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if (listener != null) {
            listener.onValueChanged(1);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Capability updates for a network that is not yet validated send nothing, so codes 2 and
        // 3 only follow confirmed connectivity.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (listener != null) {
                    listener.onValueChanged(2);
                }
            } else {
                if (listener != null) {
                    listener.onValueChanged(3);
                }
            }
        }
    }

}
