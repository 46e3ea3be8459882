/*
 * Turns a string into the lowercase hex form of its MD5 digest, two characters per digest byte.
 * Any failure returns null.
 */
package app.device;

import java.security.MessageDigest;

public final class HexDigest {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String hexDigest(String str) {
        try {
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on platforms whose default differs.
            byte[] bytes = str.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            int length = digest.length;
            char[] chars = new char[length * 2];
            int i = 0;
            int pos = 0;
            while (true) {
                if (i >= length) {
                    return new String(chars);
                }
                byte value = digest[i];
                int next = pos + 1;
                char[] digits = HEX_DIGITS;
                // The high nibble goes first and the low nibble second. Byte 0x3C gives '3' then
                // 'c'. Masking with 15 keeps sign-extended negative bytes in range, so 0xFF gives
                // "ff".
                chars[pos] = digits[(value >>> 4) & 15];
                chars[next] = digits[value & 15];
                i++;
                pos = next + 1;
            }
        } catch (Exception unused) {
            return null;
        }
    }
}
