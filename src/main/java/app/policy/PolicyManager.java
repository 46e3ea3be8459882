package app.policy;

import android.app.Application;

import com.dravator.app.sdk.Umeng;

import app.analytics.AnalyticsManager;
import app.report.ReportTask;
import logging.LogSink;

/** Hands the user's privacy consent to the analytics SDK and starts it (and the log upload) once consent is given. */
public final class PolicyManager {
    private static final PolicyManager instance = new PolicyManager();

    public static PolicyManager getInstance() {
        return instance;
    }

    public void submitPolicyGrantResult(boolean granted) {
        AnalyticsManager.setEnabled(granted);
        Umeng.get().submitPolicyGrantResult(granted);
    }

    public void init(Application application) {
        Umeng.get().init(application);
        Umeng.get().onAppStart(application);
        LogSink.dir = application.getExternalFilesDir("log");
        new ReportTask(LogSink.dir.getPath(), new LogSink()).dispatch();
    }
}
