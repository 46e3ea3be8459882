/*
 * Stand-in for OkHttp's internal Task (okhttp3.internal.concurrent): a named piece of work whose
 * measure() gives the delay before it runs again, or -1.
 */
package util.timing;

public abstract class Measurement {
    public final String value;

    public Measurement(String name, boolean required) {
        this.value = name;
    }

    public abstract long measure();
}
