/*
 * Wraps the login click listener as a WxConfig so that LoginDialog can store it in ConfigHolder.
 */
package app.dialog;

import app.ui.transfer.DebouncedClickListener;
import app.wx.WxConfig;

public final class LoginListener implements WxConfig {
    public final DebouncedClickListener callback;

    public LoginListener(DebouncedClickListener callback) {
        this.callback = callback;
    }
}
