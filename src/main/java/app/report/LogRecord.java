/*
 * Formats a log entry as one comma-separated line. The line starts with a millisecond timestamp
 * taken when it is formatted, followed by level, source, tag and message, and ends with the three
 * extra fields, each cut to at most 20 characters.
 */
package app.report;

import app.ad.AdUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogRecord {
   public String level;
   public String source;
   public String tag;
   public String message;
   public String extra1;
   public String extra2;
   public String extra3;

   @Override
   public final String toString() {
      // The timestamp marks the moment toString runs, not when the fields were filled, and a new
      // formatter is built on each call.
      DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
      String time = dateFormat.format(Calendar.getInstance().getTime());
      StringBuffer sBuffer = new StringBuffer(time)
            .append("," + level)
            .append("," + source)
            .append("," + tag)
            .append("," + message)
            .append("," + getTruncatedExtra(extra1, 20))
            .append("," + getTruncatedExtra(extra2, 20))
            .append("," + getTruncatedExtra(extra3, 20));
      return sBuffer.toString();
   }

   /**
    * Cuts the value only when it is not blank and at least maxLength long. For example, with 20 a
    * 25-character value keeps characters 0 to 19, and an 8-character value is returned as is.
    */
   private String getTruncatedExtra(String extra, int maxLength) {
      if(!AdUtils.isBlank(extra) && extra.length() >= maxLength) {
         return extra.substring(0, maxLength);
      }
      return extra;
   }
}
