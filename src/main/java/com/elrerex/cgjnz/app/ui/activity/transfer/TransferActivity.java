/*
 * Hosts a MusicTransferView and gives it a listener that holds this activity. It then selects the
 * index read from the launching intent.
 */
package com.elrerex.cgjnz.app.ui.activity.transfer;

import app.report.StringKeys;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.view.MusicTransferView;
import com.dravator.app.ui.base.AppBaseActivity;

public class TransferActivity extends AppBaseActivity {
    public static final String EXTRA_SELECT_INDEX = StringKeys.decode("", "");

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public final void initViews() {
        // A missing extra yields 0, so index 0 is the default selection. Callers pass the index
        // under EXTRA_SELECT_INDEX.
        int select = getIntent().getIntExtra(EXTRA_SELECT_INDEX, 0);

        transferView = findViewById(R.id.transfer_view_id);
        // The listener is attached before setSelect, so it is already in place when the selection
        // is applied.
        transferView.setListener(new TransferViewListener(this));
        transferView.setSelect(select);
    }

    public MusicTransferView transferView;

    /**
     * Keeps only a back-reference to the activity and overrides no methods.
     */
    public static final class TransferViewListener implements MusicTransferView.TransferListener {
        public final TransferActivity activity;

        public TransferViewListener(TransferActivity activity) {
            this.activity = activity;
        }
    }
}
