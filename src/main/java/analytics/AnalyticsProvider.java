package analytics;

import android.content.Context;

import java.util.Map;

/** An analytics SDK as the app drives it: pre-init, consent, init, screen pauses/resumes, ids and events. */
public interface AnalyticsProvider {
    void preInit(Context context);

    void submitPolicyGrantResult(boolean grantResult);

    void init(Context context);

    void onPause(Context context);

    void onResume(Context context);

    void getId();

    void track(Map<String, Object> params);
}
