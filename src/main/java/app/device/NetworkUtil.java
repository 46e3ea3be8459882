/*
 * Checks connectivity through the system ConnectivityManager, using the context held by WCoreData.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.dravator.common.data.WCoreData;

public final class NetworkUtil {

    /** Whether the device has a network that reaches the internet. */
    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) WCoreData.get().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each step yields null when the one before did, so a missing service, no active network
        // or no capabilities all end as false; the INTERNET capability is declared by the network,
        // not proven by a test.
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
