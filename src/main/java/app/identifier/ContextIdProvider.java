package app.identifier;

import android.content.Context;

/** Gives a device id (such as the OAID) for a context, or null when there is none. */
public interface ContextIdProvider {
    String getId(Context context);
}
