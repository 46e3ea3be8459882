/*
 * Formats task timing output: log writes one fine-level line naming the queue, a padded message
 * and the task, and formatNanos turns a nanosecond duration into a rounded string in µs, ms or s,
 * padded to six characters.
 */
package util.timing;

import java.util.Arrays;
import java.util.logging.Logger;

import okhttp3.internal.concurrent.Task;

public final class TimingLogger {
    public static final void log(Logger logger, Task task, TaskQueue queue, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(queue.name);
        sb.append(" ");
        // Left-aligns the message in 22 characters so that values line up in the log.
        sb.append(String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)));
        sb.append(": ");
        sb.append(task.getName());
        logger.fine(sb.toString());
    }
    
    public static final String formatNanos(long ns) {
        String value;
        // Thresholds sit half a unit below each boundary so rounding lands in the right unit:
        // 999,499 ns gives (999,499+500)/1000 = 999 µs, while 999,500 ns gives
        // (999,500+500,000)/1,000,000 = 1 ms.
        if (ns > -999500000) {
            if (ns > -999500) {
                if (ns > 0) {
                    if (999500 <= ns) {
                        if (999500000 > ns) {
                            StringBuilder sb = new StringBuilder();
                            sb.append((ns + 500000) / 1000000);
                            sb.append(" ms");
                            value = sb.toString();
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append((ns + 500000000) / 1000000000);
                            // The trailing space makes " s " three characters like " ms" and "
                            // µs", so %6s right-aligns every unit the same way.
                            sb2.append(" s ");
                            value = sb2.toString();
                        }
                    } else {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append((ns + 500) / 1000);
                        sb3.append(" µs");
                        value = sb3.toString();
                    }
                } else {
                    // Zero and negatives subtract half a unit because integer division truncates
                    // toward zero; -1,500 ns gives (-1,500-500)/1000 = -2 µs, and 0 gives 0 µs.
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append((ns - 500) / 1000);
                    sb4.append(" µs");
                    value = sb4.toString();
                }
            } else {
                StringBuilder sb5 = new StringBuilder();
                sb5.append((ns - 500000) / 1000000);
                sb5.append(" ms");
                value = sb5.toString();
            }
        } else {
            StringBuilder sb6 = new StringBuilder();
            sb6.append((ns - 500000000) / 1000000000);
            sb6.append(" s ");
            value = sb6.toString();
        }
        StringBuilder sb7 = new StringBuilder();
        sb7.append("");
        sb7.append(String.format("%6s", Arrays.copyOf(new Object[]{value}, 1)));
        sb7.append("");
        return sb7.toString();
    }
}
