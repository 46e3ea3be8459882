/*
 * Links ErrorDialog to the auth flow: cancelling restarts startAuth with the original activity and
 * callback; confirming does nothing.
 */
package app.dialog;

public final class AuthRetryCallback implements ErrorDialog.ErrorCallback {

    public final AuthStartHandler owner;

    public AuthRetryCallback(AuthStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {

    }

    @Override
    public final void onCancel() {
        AuthHelper.startAuth(owner.activity, owner.callback);
    }

}
