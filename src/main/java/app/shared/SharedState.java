/*
 * Two mutable static values shared across the whole process: a SharedEntry reference and a boolean
 * flag.
 */
package app.shared;

public final class SharedState {

    public static SharedEntry sharedEditText;
    public static boolean enabled;
}
