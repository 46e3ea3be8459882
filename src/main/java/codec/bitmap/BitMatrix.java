package codec.bitmap;

/** A width x height grid of black (set) and white bits. */
public final class BitMatrix {
    public final int width;
    public final boolean[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        bits = new boolean[width * height];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
