/*
 * Provides one shared DecimalFormat, built from a pattern string returned by StringKeys.decode,
 * which FloatAnimatorListener uses to render its values.
 */
package app.util;

import app.report.StringKeys;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class NumberFormatter {
   
   public static final DecimalFormat formatter = new DecimalFormat(StringKeys.decode("", ""));
   
   static {
      new BigDecimal(10_000.0d);
   }
}
