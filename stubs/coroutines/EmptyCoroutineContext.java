/*
 * Stand-in for kotlin-stdlib's EmptyCoroutineContext (kotlin.coroutines), as reflect.lookup names it.
 */
package coroutines;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
}
