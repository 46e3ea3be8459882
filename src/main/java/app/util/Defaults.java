/*
 * Holds a zero constant; the static initializer also calls StringKeys.decode once when the class
 * loads.
 */
package app.util;

import app.report.StringKeys;

public final class Defaults {
   
   public static final int ZERO;
   
   static {
      ZERO = 0;
      StringKeys.decode("", "");
   }
}
