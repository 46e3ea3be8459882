package app.shared2;

public final class SharedState {

    public static SharedEntry sharedEditText;
    public static boolean enabled;
}
