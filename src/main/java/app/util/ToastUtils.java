/*
 * Two helpers on the app context from WCoreData: show posts a short toast through AppHandlers, and
 * isVpnEnabled checks the active network's transports.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;

import com.dravator.common.data.WCoreData;

import app.device.AppHandlers;

public final class ToastUtils {

    /** Shows a short toast; callable from any thread. */
    public static void show(String text) {
        AppHandlers.post(() -> Toast.makeText(WCoreData.get().getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static boolean isVpnEnabled() {
        ConnectivityManager manager = (ConnectivityManager) WCoreData.get().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        // Returns false when there is no connectivity service, active network or capabilities, and
        // true only if the active network carries VPN transport.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
