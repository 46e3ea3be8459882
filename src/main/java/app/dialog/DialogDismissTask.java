package app.dialog;

/** Closes the dialog kept in {@link HintDialogHolder} (the game's wrong-answer hint). */
public final class DialogDismissTask implements Runnable {
    @Override
    public void run() {
        if (HintDialogHolder.dialog != null && HintDialogHolder.dialog.isShowing()) {
            HintDialogHolder.dialog.dismiss();
        }
    }
}
