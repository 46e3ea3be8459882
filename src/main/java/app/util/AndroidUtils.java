/*
 * Network helpers. getNetworkAccessType classifies the active connection from its
 * NetworkCapabilities and, for cellular, from TelephonyManager's data network type; toBuilder
 * wraps a string in a new StringBuilder.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

public final class AndroidUtils {

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * "wifi", "2g" to "5g", "mobile" or "none"; the mobile generation is read only when
     * withGeneration is set (it needs the phone-state permission).
     */
    public static String getNetworkAccessType(Context context, boolean withGeneration) {
        // A missing service, no active network or no capabilities all end in "none".
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        if (caps == null) {
            return "none";
        }
        // Wi-Fi is tested first, so a network that also reports cellular transport counts as
        // "wifi".
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        // Any other transport, such as ethernet, reports "mobile", and so does cellular when the
        // generation isn't asked for.
        if (!withGeneration || !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        // getDataNetworkType throws SecurityException without the phone-state permission, and that
        // case falls back to "mobile".
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Each type code maps to its generation; for example, HSPAP gives "3g" and NR gives
            // "5g".
            switch (telephony.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                // IWLAN is counted with LTE as "4g".
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                // Any other code, including unknown, gives "mobile".
                default:
                    return "mobile";
            }
        } catch (SecurityException e) {
            return "mobile";
        }
    }
}
