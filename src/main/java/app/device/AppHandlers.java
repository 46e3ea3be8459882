/*
 * Shared threading helpers: a Handler bound to the main looper for UI work and one background
 * thread pool, both static so any class can post to them without holding an instance.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The main-thread handler and the shared background pool. */
public final class AppHandlers {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With an unbounded LinkedBlockingQueue the pool adds threads past its two core threads only
     * when the queue refuses a task, which never happens, so at most two tasks run at once.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private static final AppHandlers instance = new AppHandlers();

    public static AppHandlers getInstance() {
        return instance;
    }

    public static void post(Runnable task) {
        handler.post(task);
    }
}
