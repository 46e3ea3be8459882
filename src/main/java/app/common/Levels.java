package app.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's levels: {@link #levelTable} holds the value each level starts at (key: the level as
 * text), {@link #toLevel(int)} the level a value has reached. The app's own table is not in the
 * sources; this one is ours: level n starts at 10 * (n - 1)^2, up to level 50.
 */
public final class Levels {
    public static final int MAX_LEVEL = 50;

    public static final JSONObject levelTable = new JSONObject();

    static {
        try {
            for (int level = 1; level <= MAX_LEVEL; level++) {
                levelTable.put(String.valueOf(level), 10 * (level - 1) * (level - 1));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int toLevel(int value) {
        int level = 1;
        while (level < MAX_LEVEL && levelTable.optInt(String.valueOf(level + 1)) <= value) {
            level++;
        }
        return level;
    }
}
