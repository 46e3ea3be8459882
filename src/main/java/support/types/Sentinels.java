/*
 * Holds one shared, raw NoOp instance, a member-less Marker implementation.
 */
package support.types;

public final class Sentinels<R> {
	public static final NoOp INSTANCE = new Sentinels.NoOp<>();

	public static final class NoOp<R> implements Marker<R> {
	}
}
