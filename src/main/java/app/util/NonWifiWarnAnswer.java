package app.util;

/** The user's answer on the CPL task SDK's "download without Wi-Fi?" screen, kept for its download. */
public final class NonWifiWarnAnswer {
    public static Boolean nonWifiAnswer;

    public static void onNonWifiWarnResult(boolean download) {
        nonWifiAnswer = download;
    }
}
