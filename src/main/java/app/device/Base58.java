/*
 * Encodes bytes as Base58 text: the bytes are read as one unsigned big number, divided by 58 again
 * and again, each remainder is mapped through the alphabet, and one '1' is added in front for each
 * leading zero byte.
 */
package app.device;

import java.math.BigInteger;

public final class Base58 {
    public static final BigInteger RADIX = BigInteger.valueOf(58);

    public static String encode(byte[] bytes) {
        // Signum 1 keeps the value non-negative even when the first byte has its top bit set. An
        // empty array gives zero.
        BigInteger bigInteger = new BigInteger(1, bytes);
        StringBuffer stringBuffer = new StringBuffer();
        while (bigInteger.compareTo(RADIX) >= 0) {
            BigInteger remainder = bigInteger.mod(RADIX);
            stringBuffer.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(remainder.intValue()));
            bigInteger = bigInteger.subtract(remainder).divide(RADIX);
        }

        // The last quotient is below 58 and becomes the most significant digit. For {0x00, 0x3A}
        // the loop emits '1' for remainder 0 and leaves 1 here as '2', and the zero byte then adds
        // a '1', giving "121".
        stringBuffer.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(bigInteger.intValue()));

        // Each leading zero byte becomes a leading '1'
        int length = bytes.length;
        for (int i = 0; i < length && bytes[i] == 0; i++) {
            stringBuffer.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(0));
        }
        return stringBuffer.toString();
    }
}
