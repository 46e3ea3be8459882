/*
 * Stand-in for kotlin-stdlib's Continuation (kotlin.coroutines), as reflect.lookup names it.
 */
package coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();
}
