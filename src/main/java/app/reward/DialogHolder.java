package app.reward;

import android.app.Dialog;

public final class DialogHolder {
    public static Dialog dialog;
}
