package app.wx;

/** A WeChat sign-in waiting for the WeChat app's answer (kept in {@link ConfigHolder#listener}). */
public interface WxConfig {
}
