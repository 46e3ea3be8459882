package app.ui2;

import app.report.StringKeys;

public final class Defaults {
   
   public static final int ZERO;
   
   static {
      ZERO = 0;
      StringKeys.decode("", "");
   }
}
