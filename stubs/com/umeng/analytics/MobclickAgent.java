/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): records the events, the signed-in
 * user and the screen that is showing, instead of sending them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    public static PageMode pageMode;
    public static String userId;
    public static Context resumed;
    public static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static void onProfileSignIn(String id) {
        userId = id;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
