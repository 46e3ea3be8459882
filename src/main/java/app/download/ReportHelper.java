/*
 * Holds app-wide helpers: scheduling a download task unless its id is already recorded in
 * preferences, colouring the status bar and picking light or dark icons from the colour, and
 * logging a file's size in megabytes before deleting it.
 */
package app.download;

import app.auth.LoginHelper;
import app.core.AppContext;
import app.log.FileLogger;
import app.log.LogStore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

public final class ReportHelper {
    public static void scheduleUpload(int id, int type, String key, String data) {
        PrefsHelper.getInstance();
        Context context = AppContext.getAppContext();
        String prefKey = "" + key;
        String string = context.getSharedPreferences("", 0).getString(prefKey, "");

        // Recorded ids are stored as "@"-joined numbers. Appending "@" lets the last id match too:
        // "@3@7" becomes "@3@7@", which contains "@7@", so id 7 is skipped. The delimiters stop
        // "@17@" from matching id 7.
        if (TextUtils.isEmpty(string) || !(string + "@").contains("@" + id + "@")) {
            DownloadRequest downloadRequest = new DownloadRequest();
            downloadRequest.id = id;
            downloadRequest.key = key;
            downloadRequest.data = data;
            downloadRequest.type = type;

            TaskExecutor taskExecutor = TaskExecutor.getInstance();

            LoginHelper loginHelper = new LoginHelper();
            StateSaver stateSaver = new StateSaver(key, id);

            DownloadTask downloadTask = new DownloadTask(downloadRequest, loginHelper, stateSaver, taskExecutor.handler);
            // Only one task may be registered under the shared map key at a time. A call made
            // while an entry exists builds the task but never submits it.
            if (taskExecutor.runningTasks.get("") == null) {
                taskExecutor.runningTasks.put("", downloadTask);

                taskExecutor.executor.execute(downloadTask);
            }
        }
    }

    public static void setLightStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        // Dark status bar icons only when every colour channel is light
        if ((color & 255) < 187 || ((color & 0xff00) >> 8) < 187 || ((color & 0xff0000) >> 16) < 187) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            // 8192 is the light-status-bar flag, which draws dark icons. 0xFFF0F0F0 has all three
            // channels at 240, so it gets the flag, while 0xFF2196F3 has red at 33, so it gets 0.
            activity.getWindow().getDecorView().setSystemUiVisibility(8192);
        }
    }

    public static void uploadFileLog(String str, String str2, String str3) {
        File file;
        // Nothing happens unless str2 is non-empty and passes AppContext.isValid, and str3 names
        // an existing regular file.
        if (TextUtils.isEmpty(str2) || !AppContext.isValid(str2) || !(file = new File(str3)).exists() || !file.isFile()) {
            return;
        }

        FileInputStream fileInputStream = null;
        int size;
        try {
            fileInputStream = new FileInputStream(file);
            // For a file stream, available() reports the unread bytes. A failure counts as size 0.
            // The stream is always closed in finally.
            size = fileInputStream.available();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            size = 0;
        } catch (IOException e) {
            e.printStackTrace();
            size = 0;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Locale locale = Locale.getDefault();
        float sizeBytes = size;
        // 1048576 is 1024 × 1024, so 3145728 bytes are passed to the format as 3.0 megabytes.
        float bytesPerMegabyte = 1048576;
        FileLogger.getInstance();
        // The file is deleted whether or not its size could be read, and the delete result is not
        // checked.
        file.delete();
        String format = String.format(locale, "", Float.valueOf(sizeBytes / bytesPerMegabyte));

        LogStore.getInstance().log(str + "" + format + "", 0);
    }
}
