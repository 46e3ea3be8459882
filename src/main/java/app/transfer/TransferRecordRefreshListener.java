package app.transfer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrerex.cgjnz.app.ui.view.TransferRecordView;

/** Pull to refresh: the withdrawal records from the first page again. */
public final class TransferRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TransferRecordView view;

    public TransferRecordRefreshListener(TransferRecordView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        view.setPage(1);
        TransferRecordView.reload(view);
    }
}
