/*
 * Declares a unit of work whose run method is annotated to be called on a worker thread, not the
 * main thread.
 */
package app.task;

import androidx.annotation.WorkerThread;

public interface BackgroundTask {
    @WorkerThread
    void run();
}
