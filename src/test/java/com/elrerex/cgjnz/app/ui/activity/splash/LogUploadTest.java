/*
 * Checks what becomes of the dated files in the app's external "log" folder once the app starts.
 * Each test begins with static dialogs cleared, a fresh test server on a free port and three logs:
 * two from earlier days and one named for today. The first test goes through the launcher and
 * consent and waits on the folder; the second calls ReportTask directly with the base URL pointing
 * at a port where nothing listens.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.report.ReportTask;
import gcserver.GcStubServer;
import logging.LogSink;

@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    /**
     * Built with the same yyyyMMdd pattern as the other two names, so it is the newest file; the
     * first test expects it to be left alone.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
    private GcStubServer server;
    private File dir;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearState();
        // Port 0 lets startServer pick a free port; it writes the resulting URL into
        // gcapi.base_url.
        server = AppDriver.startServer(0);
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir("log");
        for (String name : new String[]{"20200101.log", "20200102.log", today}) {
            // Each file holds its own name, so an upload can be traced back to the file it came
            // from.
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("gcapi.base_url");
    }

    @Test
    public void afterConsentTheNewestFinishedLogIsUploadedAndOlderOnesGo() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.agreeToTerms();

        // The disappearance of 20200102.log marks the end of the upload; runUntil keeps idling the
        // main looper meanwhile.
        assertTrue(driver.runUntil(() -> !new File(dir, "20200102.log").exists(), 10_000));
        assertEquals(1, server.logs.size());
        assertEquals("20200102.log", new JSONObject(server.logs.get(0)).getString("error"));
        assertFalse(new File(dir, "20200101.log").exists());
        assertTrue(new File(dir, today).exists());
    }

    @Test
    public void aFailedUploadKeepsTheLogItSent() throws Exception {
        // Nothing listens on loopback port 1, so every upload in this test fails.
        System.setProperty("gcapi.base_url", "http://127.0.0.1:1/");

        ReportTask.sendPendingLogs(new ReportTask(dir.getPath(), new LogSink()));

        // The failure does not spare the oldest log, only the one that was sent.
        assertFalse(new File(dir, "20200101.log").exists());
        assertTrue(new File(dir, "20200102.log").exists());
    }
}
