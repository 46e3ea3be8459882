/*
 * A Toast subclass that keeps a public context field.
 */
package app.widget;

import android.content.Context;
import android.widget.Toast;

public final class CustomToast extends Toast {
    public Context context;

    public CustomToast(Context context) {
        // The context goes only to Toast, so the context field stays null.
        super(context);
    }
}
