package reflect.lookup;

import java.lang.reflect.Method;

public final class AccessorCache {
	/**
	 * Holds one getter/setter/reset Method triple; EMPTY has all three null, and the mutable
	 * static cached starts as null.
	 */
	public static final Accessors EMPTY = new Accessors(null, null, null);

	public static Accessors cached;

	public static final class Accessors {
		public final Method getter;

		public final Method setter;

		public final Method reset;

		public Accessors(Method getter, Method setter, Method reset) {
			this.getter = getter;
			this.setter = setter;
			this.reset = reset;
		}
	}
}
