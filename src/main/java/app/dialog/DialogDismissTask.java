package app.dialog;

/** Closes the dialog kept in {@link DialogHolder} (the game's wrong-answer hint). */
public final class DialogDismissTask implements Runnable {
    @Override
    public void run() {
        if (DialogHolder.dialog != null && DialogHolder.dialog.isShowing()) {
            DialogHolder.dialog.dismiss();
        }
    }
}
