/*
 * Holds one SharedState, created when this class is first loaded and reached by every caller
 * through instance.
 */
package app.shared;

public final class SharedHolder {
   
   public static final SharedState instance = new SharedState();
}
