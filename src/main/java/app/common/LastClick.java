package app.common;

/** The last click that {@link app.ui.transfer.DebouncedClickListener} let through: its time and view id. */
public final class LastClick {
    public static long lastClickTime;
    public static int lastClickId;
}
