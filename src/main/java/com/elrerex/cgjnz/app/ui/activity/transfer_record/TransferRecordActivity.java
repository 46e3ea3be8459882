/*
 * Displays a TransferRecordView and gives it a NavigationHandler bound to this activity. The view
 * is looked up as a local and is not kept in a field.
 */
package com.elrerex.cgjnz.app.ui.activity.transfer_record;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.view.TransferRecordView;
import com.dravator.app.ui.base.AppBaseActivity;

public class TransferRecordActivity extends AppBaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public final void initViews() {
        TransferRecordView transferRecordView = findViewById(R.id.transfer_record_view_id);
        transferRecordView.setListener(new NavigationHandler(this));
    }

    /**
     * Stores the owning activity so the record view's listener has a path back to it. No callback
     * methods are overridden here.
     */
    public static final class NavigationHandler implements TransferRecordView.NavigationListener {
        public final TransferRecordActivity activity;

        public NavigationHandler(TransferRecordActivity activity) {
            this.activity = activity;
        }
    }
}
