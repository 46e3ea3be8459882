/*
 * Marks the agreement checkbox as selected once the user accepts the agreement through
 * AgreementChecker.
 */
package app.dialog;

import android.widget.ImageView;

public final class AgreementAcceptor implements AgreementChecker.AgreementCallback {
    public final ImageView checkBox;

    public AgreementAcceptor(ImageView checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAgree() {
        this.checkBox.setSelected(true);
    }
}
