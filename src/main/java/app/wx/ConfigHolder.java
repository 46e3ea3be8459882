package app.wx;

/** The WeChat app id and the sign-in waiting for WeChat's answer, for the WXEntryActivity. */
public final class ConfigHolder {
    public static String appId;
    public static WxConfig listener;
}
