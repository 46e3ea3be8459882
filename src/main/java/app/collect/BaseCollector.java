package app.collect;

import org.json.JSONObject;

/** One section of device parameters, written into a JSON object. */
public abstract class BaseCollector {
    public final boolean refresh;
    public final boolean lazy;

    public BaseCollector(boolean refresh, boolean lazy) {
        this.refresh = refresh;
        this.lazy = lazy;
    }

    public abstract String getSectionName();

    public abstract boolean fillParams(JSONObject json);
}
