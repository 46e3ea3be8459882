package codec;

import android.util.Base64;

/** Base64 text, as bytes, to the bytes it encodes. */
public final class ByteDecoder {
    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
