package util;

import java.lang.reflect.Field;

/** The window manager's list of root views, reached by reflection; null where it can't be. */
public final class ViewReflector {
    public static Object windowManager;
    public static Field viewsField;

    static {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            windowManager = global.getMethod("getInstance").invoke(null);
            viewsField = global.getDeclaredField("mViews");
            viewsField.setAccessible(true);
        } catch (Throwable ignored) {
        }
    }
}
