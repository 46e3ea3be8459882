package app.dialog;

import android.app.Dialog;

public final class DialogHolder3 {
    public static Dialog dialog;
}
