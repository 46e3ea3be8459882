/*
 * Fills the "Net" JSON section with a single "access" value, taken from
 * AndroidUtils.getNetworkAccessType called with the context and true.
 */
package app.collect;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONObject;

import app.util.AndroidUtils;

public final class NetParams extends BaseCollector {
    public final Context context;

    public NetParams(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public final String getSectionName() {
        return "Net";
    }


    @SuppressLint("MissingPermission")
    @Override
    public final boolean fillParams(JSONObject json) {
        JsonUtils.putSafely(json, "access", AndroidUtils.getNetworkAccessType(context, true));
        return true;
    }
}
