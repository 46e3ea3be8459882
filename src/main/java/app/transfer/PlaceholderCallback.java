package app.transfer;

import app.dialog.AuthHelper;

/** The Alipay binding opened from the withdrawal list: nothing waits for its end. */
public final class PlaceholderCallback implements AuthHelper.AuthCallback {
}
