/*
 * Converts ARGB pixels to one luminance byte each, and offers row copies, a full matrix and an
 * ASCII dump. The constructor sets stride and sourceHeight equal to width and height.
 */
package codec.barcode;

public final class GrayscaleImage {
	public final byte[] pixels;
	public final int width;
	public final int height;
	public final int stride;
	public final int sourceHeight;
	public GrayscaleImage (int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		stride = width;
		sourceHeight = height;
		// The input array must hold at least width*height ints, or the loop throws
		// ArrayIndexOutOfBoundsException.
		int area = width * height;
		this.pixels = new byte[area];
		for (int i = 0;  i < area;  i += 1) {
			int argb = pixels[i];
			int r = (argb >> 16) & 0xFF;
			// The shift by 7 with mask 0x1FE yields 2*G, so the result is (R+2G+B)/4; pure red
			// gives 255/4=63 and white gives 1020/4=255.
			int g = (argb >> 7) & 0x1FE; // green channel, doubled
			int b = argb & 0xFF;
			// Values above 127 are stored as negative bytes; readers mask with 0xFF.
			this.pixels[i] = (byte) ((r + g + b) / 4);
		}
	}

	public byte[] getMatrix() {
		int area = width * height;
		byte[] matrix = pixels;
		// As the constructor makes stride and sourceHeight match, this returns the internal array
		// itself, and writes to it change the image.
		if (width != stride || height != sourceHeight) {
			byte[] copy = new byte[width * height];
			int offset = 0;
			int y = 0;
			if (width == stride) {
				System.arraycopy(matrix, 0, copy, 0, area);
				return copy;
			}
			while (y < height) {
				System.arraycopy(matrix, offset, copy, y * width, width);
				offset += stride;
				y++;
			}
			return copy;
		}
		return matrix;
	}

    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= height) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = this.width;
        // If not the right size (or null), allocate a new row
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // The caller's buffer is reused and returned if it is large enough.
        System.arraycopy(pixels, y * stride, row, 0, width);
        return row;
    }

    @Override
    public String toString() {
        int width = this.width;
        byte[] row = new byte[width];
        StringBuilder result = new StringBuilder((width + 1) * height);
        for (int y = 0; y < height; y++) {
            row = getRow(y, row);
            for (int x = 0; x < width; x++) {
                int pixel = row[x] & 0xFF;
                // 0–63 prints '#', 64–127 '+', 128–191 '.', and brighter pixels a space; for
                // example, 100 prints '+'.
                char c = pixel < 64 ? '#' : pixel < 128 ? '+' : pixel < 192 ? '.' : ' ';
                result.append(c);
            }
            result.append('\n');
        }
        return result.toString();
    }
}
