package callback;

import app.error.ErrorInfo;

/** Told when the ad SDK has started, or why it could not. */
public interface AdCallback {
    void onSuccess();

    void onFailure(ErrorInfo error);
}
