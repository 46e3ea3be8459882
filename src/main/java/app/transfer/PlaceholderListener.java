package app.transfer;

import app.dialog.LoginDialog;

/** The WeChat binding opened from the withdrawal list: nothing waits for its end. */
public final class PlaceholderListener implements LoginDialog.LoginCallback {
}
