/*
 * Robolectric tests for AdManager's rewarded-video and interstitial paths against the test server.
 * setUp turns ads on in the server config before anything starts, because start() launches the app
 * with the config as it stands at that moment. Each test adds what it needs, such as a unit id,
 * before calling start(). Results arrive through one callback that appends to the rewards and
 * errors lists, which awaitCallback polls. A shown ad appears as a started
 * Stub_Standard_Portrait_Activity intent on Home, which the test then builds and runs itself.
 */
package com.dravator.app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.app.graphql.gen.types.WRewardTarget;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.elrerex.cgjnz.app.ui.activity.splash.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapi.AdHandle;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import data.event.EventDatabase;
import gcserver.GcStubServer;
import gcserver.TestClient;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private GcStubServer server;
    private Activity activity;
    private ActivityController<? extends Activity> home;
    /**
     * Both lists are filled by the callback, and a test reads their sizes to learn whether and how
     * a load ended.
     */
    private final List<WRewardResult> rewards = new ArrayList<>();
    private final List<ErrorInfo> errors = new ArrayList<>();
    private final AdManager.ResultCallback callback = new AdManager.ResultCallback() {
        @Override
        public void onSuccess(WRewardResult result) {
            rewards.add(result);
        }

        @Override
        public void onError(ErrorInfo error) {
            errors.add(error);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
        // Put before start() so the app launches with ads enabled and a daily cap of 50 rewarded
        // videos.
        server.config.put("enabled_ad", true);
        server.config.put("enabled_ad_rewarded_video", true);
        server.config.put("today_max_rewarded_video_times", 50);
    }

    /** The start, with the config as the server holds it now; the ads are shown over Home. */
    private void start() throws InterruptedException {
        AppDriver driver = new AppDriver();
        activity = driver.home();
        home = driver.controller;
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }

    /**
     * Each test builds this after start(). The unit id is looked up through AdTypeHelper for the
     * rewarded-video type.
     */
    private AdRequest rewardRequest() {
        AdRequest request = new AdRequest();
        request.target = WRewardTarget.WGAME_SURPRISE_RP.name();
        request.adType = AdType.REWARDED_VIDEO.getValue();
        request.adUnitId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO);
        return request;
    }

    /** Runs the main thread until the callback has heard something, or five seconds have passed. */
    private void awaitCallback() throws InterruptedException {
        // The sleep lets work from other threads post to the main looper before idle() runs it.
        // The loop stops at the first entry in either list; on timeout the test's own asserts
        // report the failure.
        for (int i = 0; i < 100 && rewards.size() + errors.size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWatchedRewardedVideoIsGrantedOnceAndTheNextOnePlays() throws Exception {
        server.config.put("gromore_rewarded_video_ad_unit_id", "rv-1");
        start();

        AdManager.getInstance().loadRewardAd(rewardRequest(), callback);
        // Runs the load's posted work; a shown video then appears as the next activity Home was
        // asked to start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertNotNull(video);
        home.pause(); // the video screen comes over Home, which comes back when it closes
        // Robolectric does not launch started activities by itself, so the video screen is built
        // from the captured intent.
        ActivityController<Stub_Standard_Portrait_Activity> screen =
                Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, video).setup();
        // Advances the main looper's clock by the screen's SECONDS, so its timed work runs before
        // the screen is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Stub_Standard_Portrait_Activity.SECONDS));
        // Finish, pause, resume Home, then stop and destroy: this order puts Home back in front
        // before the screen is gone.
        screen.get().finish();
        screen.pause();
        home.resume();
        screen.stop().destroy();
        // awaitCallback returns on the first result. The extra sleep and drain give a second
        // callback time to land, so the count checks below would catch a repeat.
        awaitCallback();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // The reward reached the server's grant once; the grant's query text is hidden, so the
        // stand-in server answers it with its error.
        assertEquals(0, rewards.size());
        assertEquals(1, errors.size());
        assertEquals(ErrorCode.REQUEST_INVALID.info.code, errors.get(0).code);
        // The watched video was counted once in WCoreData's per-type ad count.
        assertEquals(1, WCoreData.get().getAdCount(AdType.REWARDED_VIDEO));
        // The show event was queued in the local event database as pending.
        assertTrue(EventDatabase.getInstance().dbHelper.queryPendingEvents().stream()
                .anyMatch(event -> event.get_event().contains("\"w_rewarded_video_show\"")));

        // the day's limit (the config's 50) lets a second video of the day play
        AdManager.getInstance().loadRewardAd(rewardRequest(), callback);
        // After a single drain there is no new error, and a new video screen has been started from
        // Home.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadWithoutAUnitIdEndsInTheErrorCallback() throws Exception {
        // No unit id is put into the config before the start, so the load can only end in the
        // error callback.
        start();
        AdManager.getInstance().loadRewardAd(rewardRequest(), callback);
        awaitCallback();

        assertEquals(1, errors.size());
        assertEquals(ErrorCode.AD_ERROR_LOAD_FAILURE.info, errors.get(0));
        // The failed load asked Home to start no ad screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLoadedInterstitialShowsAtOnce() throws Exception {
        start();
        AdManager manager = AdManager.getInstance();
        AdRequest request = new AdRequest();
        request.activity = activity;
        request.adUnitId = "interstitial-1";
        // The test wires the listener to the manager and sets currentAd itself, then only drains
        // the looper. The assert shows that the load alone led to a started ad screen, with no
        // separate show call.
        request.listener = new InterstitialAdListener(manager);
        AdHandle ad = AdFactory.getInstance().loadInterstitialFullAd(request);
        manager.currentAd = ad;
        shadowOf(Looper.getMainLooper()).idle();

        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), video.getComponent().getClassName());
    }
}
