/*
 * Drives NetworkMonitor's registered network callback through Robolectric's ConnectivityManager
 * shadow and records the codes its listener receives. The monitor comes from getInstance. Register
 * adds its callback to the connectivity service and unregister removes it. The @After step also
 * calls reset so the next test does not reuse this monitor's state.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    private NetworkMonitor monitor;

    @After
    public void release() {
        monitor.unregister();
        monitor.reset();
    }

    private static NetworkCapabilities capabilities(int transport, boolean validated) {
        // Builds capabilities that carry one transport type, plus NET_CAPABILITY_VALIDATED when
        // validated is true.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        if (validated) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return caps;
    }

    @Test
    public void registeredCallbackReportsAvailableLostWifiAndOtherValidatedNetworks() {
        Context context = RuntimeEnvironment.getApplication();
        monitor = NetworkMonitor.getInstance(context);
        List<Integer> codes = new ArrayList<>();
        monitor.getCallback().setListener(codes::add);
        monitor.register();

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(monitor.getCallback()));
        Network network = ShadowNetwork.newInstance(1);
        // Each registered callback gets the same sequence of calls; the check above shows the
        // monitor's callback is among them.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, false));
            callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, true));
            callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, true));
            callback.onLost(network);
        }
        // Trace: onAvailable gives 0, unvalidated Wi-Fi gives nothing, validated Wi-Fi gives 2,
        // validated cellular gives 3 and onLost gives 1.
        assertEquals(List.of(0, 2, 3, 1), codes);

        monitor.unregister();
        // After unregister the shadow holds no callbacks at all.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }
}
