/*
 * Stand-in for kotlinx.coroutines' internal scheduler Task (SchedulerTask), which is not public API:
 * a Runnable the dispatcher runs.
 */
package coroutinecore

abstract class SchedulerTask : Runnable
