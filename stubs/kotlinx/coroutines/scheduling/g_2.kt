/*
 * Stand-in for kotlinx.coroutines' internal scheduler Task (obfuscated g_2), which is not public API:
 * a Runnable the dispatcher runs.
 */
package kotlinx.coroutines.scheduling

abstract class g_2 : Runnable
