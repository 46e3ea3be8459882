/*
 * Starts the feedback SDK's WFeedbackActivity with an explicit intent from the given context.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;

import com.dravator.app.sdk.feedback.WFeedbackActivity;

/** Opens the feedback screen. */
public final class FeedbackLauncher {
    public static void open(Context context) {
        context.startActivity(new Intent(context, WFeedbackActivity.class));
    }
}
