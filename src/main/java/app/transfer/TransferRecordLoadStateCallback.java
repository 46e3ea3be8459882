package app.transfer;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.elrerex.cgjnz.app.ui.view.TransferRecordView;

/** Loads the next page of withdrawal records when the list reaches its end (or on retry). */
public final class TransferRecordLoadStateCallback implements TrailingLoadStateAdapter.OnTrailingListener {
    public final TransferRecordView view;

    public TransferRecordLoadStateCallback(TransferRecordView view) {
        this.view = view;
    }

    @Override
    public void onLoad() {
        view.setPage(view.getPage() + 1);
        TransferRecordView.reload(view);
    }

    @Override
    public void onFailRetry() {
        TransferRecordView.reload(view);
    }

    @Override
    public boolean isAllowLoading() {
        return !view.getRefreshLayout().isRefreshing();
    }
}
