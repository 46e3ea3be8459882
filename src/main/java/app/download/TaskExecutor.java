/*
 * Process-wide holder for download work, created on first use: a main-thread Handler for results,
 * a concurrent map of tasks in flight keyed by string, and one worker thread.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static TaskExecutor instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, DownloadTask> runningTasks = new ConcurrentHashMap<>();
    /**
     * One thread runs submitted tasks one at a time, in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }
}
