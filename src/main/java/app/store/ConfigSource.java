package app.store;

/** The source of the app's config; initConfig reads its instance before loading the bundled config. */
public final class ConfigSource {
    public static ConfigSource instance;
}
