package codec.bitmap;

/** What a binarizer keeps between calls: its image, its row buffer and histogram, and its result. */
public final class BinarizerState {
    public Object source;
    public BitMatrix cachedMatrix;
    public byte[] luminances = new byte[0];
    public int[] buckets = new int[32];
}
