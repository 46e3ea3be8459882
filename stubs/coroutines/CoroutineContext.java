/*
 * Stand-in for kotlin-stdlib's CoroutineContext (kotlin.coroutines), as reflect.lookup names it.
 */
package coroutines;

public interface CoroutineContext {
}
