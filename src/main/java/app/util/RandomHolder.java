/*
 * Exposes a single Random instance that is created at class load and shared by all callers.
 */
package app.util;

import java.util.Random;

public final class RandomHolder {
   
   public static final Random random = new Random();
}
