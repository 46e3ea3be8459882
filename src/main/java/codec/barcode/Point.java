/*
 * Immutable float 2D point. distance computes the Euclidean distance in double and casts it to
 * float; for example, (0,0) to (3,4) gives 5.
 */
package codec.barcode;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(Point pattern1, Point pattern2) {
        double xDiff = pattern1.x - pattern2.x;
        double yDiff = pattern1.y - pattern2.y;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Point) {
            Point p2 = (Point) other;
            // Exact float comparison with no tolerance; hashCode uses the same bits, so equal
            // coordinates hash alike.
            return x == p2.x && y == p2.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        return "(" + x + ',' + y + ')';
    }

}
