package stats;

import app.analytics.AnalyticsManager;

import java.util.HashMap;

/** Reports the music game's events (an answer, a wrong answer, the game shown again) to analytics. */
public final class MusicStatsTracker {
    public static MusicStatsTracker instance;

    public static synchronized MusicStatsTracker getInstance() {
        if (instance == null) {
            instance = new MusicStatsTracker();
        }
        return instance;
    }

    public void trackAnswer() {
        track("music_answer");
    }

    public void trackWrongAnswer() {
        track("music_answer_wrong");
    }

    public void trackResume() {
        track("music_game_resume");
    }

    /** The lucky wheel was shown. */
    public void trackLotteryShow() {
        track("lottery_show");
    }

    /** A reward was taken from the reward dialog. */
    public static void trackRewardComplete() {
        getInstance().track("reward_complete");
    }

    private void track(String event) {
        if (AnalyticsManager.isEnabled()) {
            HashMap<String, Object> props = new HashMap<>();
            props.put("category", event);
            AnalyticsManager.getInstance().track(props);
        }
    }
}
