package app.transfer;

import app.report.StringKeys;

/**
 * Builds texts from a hidden string followed by a number.
 */
public final class ParamUtils {

    public static void appendKeyValue(String data, String key, StringBuilder builder, int value) {
        builder.append(StringKeys.decode(data, key));
        builder.append(value);
    }
}
