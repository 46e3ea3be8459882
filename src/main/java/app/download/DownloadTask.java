/*
 * Runnable that issues one GET request to the address in a DownloadRequest off the main thread,
 * then reports on the given Handler's thread. Before reporting, it removes itself from
 * TaskExecutor's shared map, so that map holds only unfinished tasks.
 */
package app.download;

import android.os.Handler;

import app.auth.LoginHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Calls the request's address once; on success the listener saves the state, then hears it is done. */
public final class DownloadTask implements Runnable {
    public final DownloadRequest request;
    public final TaskListener listener;
    public final Handler handler;

    public DownloadTask(DownloadRequest request, LoginHelper loginHelper, TaskListener listener, Handler handler) {
        this.request = request;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean ok = false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.data).openConnection();
            // Only exactly 200 counts as success; any other code, 204 included, leaves ok false.
            ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Removes by value because the task does not know its key; this line is reached after an
        // IOException too.
        TaskExecutor.getInstance().runningTasks.values().remove(this);
        final boolean success = ok;
        // saveState runs before onDone and only on success; onDone runs in both cases.
        handler.post(() -> {
            if (success) {
                listener.saveState();
            }
            listener.onDone();
        });
    }
}
