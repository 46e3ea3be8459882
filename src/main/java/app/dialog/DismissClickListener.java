/*
 * Hides DialogContainer's dialog on click; the field must already be set.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        DialogContainer.dialog.dismiss();
    }

}
