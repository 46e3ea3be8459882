package config;

/** A fallback network's splash unit (a network's app id and unit id). */
public class SplashAdUnit {
    public String appId;
    public String adUnitId;
}
