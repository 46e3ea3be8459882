package app.codec;

import java.util.Arrays;

/** The Base64 alphabet's reverse table: the value of each ASCII character, -1 where it is not a digit. */
public final class Base64Codec {
    public static final byte[] decodeTable = new byte[128];

    static {
        Arrays.fill(decodeTable, (byte) -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            decodeTable[alphabet.charAt(i)] = (byte) i;
        }
    }
}
