/*
 * The constructor inflates the layout, attaches ItemAdapter and calls getData. getData loads the
 * tiers on an io thread, then on the main thread replaces items and selects the first. select
 * stores the index in the adapter, redraws and notifies listener. The two button setters route
 * both buttons to withdraw. withdraw reads platformSelectView, so that view must be set before
 * either button is pressed. items and adapter.selectedIndex are the shared state and are only
 * changed in main-thread callbacks.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.graphql.gen.types.WLargeAmountTransferItem;
import com.dravator.app.graphql.gen.types.WPayPlatform;
import com.dravator.app.sdk.ErrorMessages;
import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.AdUtils;
import app.api.ApiResult;
import app.dialog.AuthHelper;
import app.dialog.ErrorDialog;
import app.dialog.LoginDialog;
import app.transfer.LargeAmountDataLoader;
import app.transfer.PlaceholderCallback;
import app.transfer.PlaceholderListener;
import app.util.NumberFormatter;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.StringUtils;

/**
 * The large-amount withdrawal tiers (the twin of MusicTransferAmount1ListView): the server's tiers,
 * one selected; the WeChat / Alipay button withdraws the selected amount to the bound account.
 */
public class MusicTransferAmount2ListView extends RelativeLayout {
    /**
     * Filled only by getData. Read by the adapter for display and by withdraw for the amount.
     */
    public final ArrayList<WLargeAmountTransferItem> items = new ArrayList<>();
    public final ItemAdapter adapter = new ItemAdapter();
    public ItemSelectListener listener = new MusicTransferAmountListener(this);
    /**
     * Set through its setter. withdraw dereferences it without a check.
     */
    public MusicTransferPlatformSelectView platformSelectView;
    public TransferDescView descView;
    public TransferWeChatButtonView weChatButtonView;
    public TransferAlipayButtonView alipayButtonView;

    public interface ItemSelectListener {
        void onAmountSelected();
    }

    public MusicTransferAmount2ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_music_transfer_amount2_list, this);
        RecyclerView recyclerView = findViewById(R.id._RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Loading starts during construction, before the button and description views have been
        // set.
        getData();
    }

    public void set_TransferAlipayButtonView(TransferAlipayButtonView v) {
        alipayButtonView = v;
        // Both buttons call the same withdraw. The platform comes from platformSelectView, not
        // from which button was pressed.
        v.setListener(this::withdraw);
    }

    public void set_TransferWeChatButtonView(TransferWeChatButtonView v) {
        weChatButtonView = v;
        v.setListener(this::withdraw);
    }

    public void set_TransferDescView(TransferDescView v) {
        descView = v;
    }

    public void set_MusicTransferPlatformSelectView(MusicTransferPlatformSelectView v) {
        platformSelectView = v;
    }

    public final void getData() {
        // LargeAmountDataLoader runs on an io thread, and its result is handled on the main
        // thread, where items and the adapter may be touched.
        Flowable.create(new LargeAmountDataLoader(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    ApiResult result = (ApiResult) o;
                    if (result.error != null) {
                        // On error, confirming only closes the dialog and cancelling reloads. In
                        // both cases the earlier tiers stay as they were.
                        ErrorDialog.getInstance().show(getContext(), result.error, new ErrorDialog.ErrorCallback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                                getData();
                            }
                        });
                        return;
                    }
                    // Clear and addAll replace the list in place, keeping the final items instance
                    // that the adapter reads.
                    items.clear();
                    items.addAll((List<WLargeAmountTransferItem>) result.data);
                    // With an empty list, index 0 is not below size 0, so listener is not told and
                    // withdraw returns early.
                    select(0);
                });
    }

    public final void select(int index) {
        // The index is set before notifyDataSetChanged, so the rebinds mark the new row as
        // selected.
        adapter.selectedIndex = index;
        adapter.notifyDataSetChanged();
        if (index < items.size()) {
            listener.onAmountSelected();
        }
    }

    /** Withdraws the selected amount; first binds the chosen platform's account if there is none. */
    public final void withdraw() {
        // Covers an empty list, or an index left beyond the current items.
        if (adapter.selectedIndex >= items.size()) {
            return;
        }
        WPayPlatform platform = platformSelectView.getPayPlatform();
        // Any platform other than ALIPAY uses the WeChat open id.
        String account = WCoreData.get().getString(platform == WPayPlatform.ALIPAY ? "alipay_open_id" : "wechat_open_id");
        // With no bound account, it opens that platform's sign-in and stops. The user has to press
        // the button again after binding.
        if (StringUtils.isEmpty(account)) {
            if (platform == WPayPlatform.ALIPAY) {
                AuthHelper.showLoginDialog(getContext(), new PlaceholderCallback());
            } else {
                LoginDialog.show(getContext(), new PlaceholderListener());
            }
            return;
        }
        // Sends the amount as the server gave it. The row shows it divided by 100, so 1000 is
        // displayed as 10 but sent as "1000".
        String money = String.valueOf(items.get(adapter.selectedIndex).getAmount());
        // The loading indicator is hidden in the result handler, on both success and error.
        AdUtils.showLoading(getContext());
        // GcApi.transfer runs on an io thread. Its result comes back on the main thread.
        Flowable.create(emitter -> emitter.onNext(GcApi.transfer(money, account)), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    AdUtils.hideLoading();
                    ApiResult result = (ApiResult) o;
                    // Shows the error text when there is an error, and the transfer_requested
                    // string otherwise.
                    ToastUtils.show(result.error != null ? ErrorMessages.errorMessage(result.error)
                            : getContext().getString(R.string.transfer_requested));
                });
    }

    public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts at 0, which is past the end while items is empty.
         */
        public int selectedIndex;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transfer_amount2_item, parent, false);
            // A plain anonymous holder. Views are looked up on each bind instead of being cached.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView amount = holder.itemView.findViewById(R.id._TextViewAmount);
            // For example, an amount of 150 gives 1.5, formatted by NumberFormatter and put into
            // the transfer_amount_yuan text.
            amount.setText(getContext().getString(R.string.transfer_amount_yuan,
                    NumberFormatter.formatter.format(items.get(position).getAmount() / 100f)));
            // Recycled rows have their selected state reset on every bind, so only the row at
            // selectedIndex stays marked.
            holder.itemView.setSelected(position == selectedIndex);
            // The position is read at click time, so a row that has moved selects its current
            // index.
            holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
