/*
 * Casts the emitted object to ApiResult and calls hideLoading before either branch, so the dialog
 * closes on failure too. An error only shows its message. Success shows
 * R.string.transfer_requested, starts a fresh stats fetch and calls the list view's static reload.
 */
package app.transfer;

import com.dravator.app.sdk.ErrorMessages;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.view.MusicTransferAmount1ListView;

import app.ad.AdUtils;
import app.api.ApiResult;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stats.StatsConsumer;
import stats.StatsSource;

/**
 * The withdrawal's result: hides the loading dialog and tells the user; after a withdrawal the
 * balances are fetched again and the tier list reloaded.
 */
public final class TransferResultConsumer implements Consumer<Object> {
    public final MusicTransferAmount1ListView listView;

    public TransferResultConsumer(MusicTransferAmount1ListView listView) {
        this.listView = listView;
    }

    @Override
    public void accept(Object o) {
        ApiResult result = (ApiResult) o;
        AdUtils.hideLoading();
        if (result.error != null) {
            ToastUtils.show(ErrorMessages.errorMessage(result.error));
            return;
        }
        ToastUtils.show(listView.getContext().getString(R.string.transfer_requested));
        // The stats request runs on an io thread and its result reaches StatsConsumer on the main
        // thread; DROP discards items the consumer can't take yet.
        Flowable.create(new StatsSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatsConsumer());
        MusicTransferAmount1ListView.reload(listView);
    }
}
