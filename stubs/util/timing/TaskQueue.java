/*
 * Stand-in for OkHttp's TaskQueue (okhttp3.internal.concurrent): a named queue of tasks. OkHttp keeps
 * the queue's name internal.
 */
package util.timing;

public final class TaskQueue {
    public String name;
}
