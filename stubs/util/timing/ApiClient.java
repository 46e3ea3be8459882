/*
 * Stand-in for OkHttp's internal TaskQueue (okhttp3.internal.concurrent): a named queue of tasks.
 */
package util.timing;

public final class ApiClient {
    public String tag;
}
