package logging;

import app.device.DeviceInfo;
import app.report.LogRecord;

import com.dravator.sdk.api.GcApiClient;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Response;

/** The app's log and version facts; errors go to a daily file (yyyyMMdd.log) that a later start uploads. */
public final class LogSink {
    public static File dir;

    /** The version line of the About screen: name and code, e.g. "1.2.0 (120)". */
    public static String getVersionText() {
        return DeviceInfo.getVersionName() + " (" + DeviceInfo.getVersionCode() + ")";
    }

    public static void logError(Throwable e) {
        Logger2.logException(e);
        LogRecord record = new LogRecord();
        record.level = "E";
        record.tag = e.getClass().getSimpleName();
        record.message = String.valueOf(e.getMessage());
        try (FileWriter out = new FileWriter(new File(dir, new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log"), true)) {
            out.write(record + "\n");
        } catch (IOException ignored) {
        }
    }

    /** Sends a finished day's log to the app's server (path of our own); true when it was taken. */
    public boolean upload(String payload) {
        Response response = GcApiClient.getInstance().postRest("core/api/client/log", payload, GcApiClient.getInstance().buildHeaders());
        if (response == null) {
            return false;
        }
        response.close();
        return response.isSuccessful();
    }
}
