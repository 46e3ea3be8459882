/*
 * Marks the given agreement icon as selected once AgreementChecker reports that the user agreed.
 */
package app.dialog;

import android.widget.ImageView;

public final class AgreementToggleListener implements AgreementChecker.AgreementCallback {

    public final ImageView owner;

    public AgreementToggleListener(ImageView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAgree() {
        owner.setSelected(true);
    }

}
