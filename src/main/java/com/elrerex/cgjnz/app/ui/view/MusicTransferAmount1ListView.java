/*
 * Shows a list of transfer amount tiers and starts a transfer when a row's check icon is clicked.
 * The constructor inflates the layout, wires the adapter and its listener, registers for lifecycle
 * data changes and calls getData. getData runs TransferDataLoader on an IO thread and handles its
 * ApiResult on the main thread: on success it refills the shared items list and picks a selected
 * index, and on error it shows a dialog whose cancel reloads. The adapter sets each row's icons
 * from stored amounts. The check icon's handler runs a chain of guards before subscribing
 * PaymentParamsSubscriber, and it reads platformSelectView, so that setter must have been called
 * first.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.elrerex.cgjnz.R;

import app.report.StringKeys;

import app.transfer.PlaceholderCallback;
import app.transfer.PlaceholderListener;
import app.transfer.TransferResultConsumer;
import app.transfer.PaymentParamsSubscriber;

import app.device.ActivityLifecycleHelper;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.app.graphql.gen.types.WPayPlatform;
import com.dravator.app.graphql.gen.types.WRatioTransfer;
import com.dravator.app.graphql.gen.types.WRatioTransferItem;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.wnesdk.WNESdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.CommonUtils;

import app.util.NumberFormatter;
import app.ui.transfer.AdDialog;
import app.ui.transfer.DebouncedClickListener;
import app.ad.AdUtils;
import app.dialog.AuthHelper;
import app.dialog.DismissDialogAction;
import app.dialog.ActionHolder;
import app.dialog.ErrorDialog;
import app.dialog.LoginDialog;
import util.StringUtils;
import app.util.ToastUtils;
import logging.Logger2;
import app.error.ErrorInfo;
import app.api.ApiResult;
import app.analytics.AnalyticsManager;
import app.settings.DeviceSettings;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicTransferAmount1ListView extends RelativeLayout implements ActivityLifecycleHelper.ObserverCallback {
    public final static int DEFAULT_INDEX = 0;
    /**
     * Owned by this view and handed by reference to the adapter, so getData refills this same list
     * in place instead of replacing it.
     */
    public final ArrayList<WRatioTransferItem> items = new ArrayList<>();
    public final TransferItemAdapter adapter;
    public MusicTransferPlatformSelectView platformSelectView;
    public TransferDescView descView;
    public final RecyclerView recyclerView;

    static {
        StringKeys.decode("", "");
    }

    public MusicTransferAmount1ListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.music_transfer_amount1_list_view, this);
        recyclerView = findViewById(R.id.is_list);
        // The adapter stores this list reference, not a copy, so it sees every later change once
        // notified.
        adapter = new TransferItemAdapter(context, items);
        // getData later casts adapter.listener back to MusicTransferAmount1ListListener, so it
        // must stay of that type.
        adapter.listener = new MusicTransferAmount1ListListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Each lifecycle data change rebinds every row, so rows re-read the stored amounts they
        // display.
        ActivityLifecycleHelper.register(this::onDataChanged);

        // Loading starts in the constructor, before the parent view has called any of the set_
        // methods below.
        getData();
    }

    /**
     * Installs a listener whose callback has an empty body, so the Alipay button has no effect on
     * this list.
     */
    public void set_TransferAlipayButtonView(TransferAlipayButtonView v) {
        v.setListener(new AmountAlipayButtonListener());
    }

    public void set_TransferWeChatButtonView(TransferWeChatButtonView v) {
        v.setListener(new AmountWeChatButtonListener());
    }

    /**
     * Read by the check icon click handler; a click before this is set hits a null reference.
     */
    public void set_MusicTransferPlatformSelectView(MusicTransferPlatformSelectView v) {
        this.platformSelectView = v;
    }

    public void set_TransferDescView(TransferDescView v) {
        this.descView = v;
    }

    private void getData() {
        // The loader emits one ApiResult; DROP discards items the subscriber is not ready for, and
        // observeOn delivers the result on the main thread so views can be touched.
        Flowable.create(new TransferDataLoader(), BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    ApiResult ar = (ApiResult) o;
                    if (ar.error == null) {
                        Logger2.log(StringKeys.decode("", ""), StringKeys.decode("", ""));

                        // On success the loader stores a WRatioTransfer in data, so this cast
                        // matches the type it produces.
                        WRatioTransfer result = (WRatioTransfer) ar.data;
                        Integer ratioA = result.getRatioA();
                        // Both ratios are persisted under decoded keys for other screens to read;
                        // a null Integer here would fail on unboxing.
                        WCoreData.get().saveInt(StringKeys.decode("", ""), ratioA);
                        Integer ratioB = result.getRatioB();
                        WCoreData.get().saveInt(StringKeys.decode("", ""), ratioB);
                        List<WRatioTransferItem> list = result.getItems();

                        boolean low_rate = DeviceSettings.getInstance().isEnabled();
                        int myAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
                        int thePos = 0;
                        if (low_rate) {
                            for (int i = 0; i < list.size(); i++) {
                                if (myAmount == list.get(i).getAmount()) {
                                    thePos = i;
                                    break;
                                }
                            }
                            if (thePos + 1 < list.size()) {
                                WRatioTransferItem wRatioTransferItem = list.get(thePos + 1);
                            }
                        }

                        // Clearing and adding in place keeps the adapter's list reference valid.
                        items.clear();
                        items.addAll(list);

                        // Selects the first tier at or above the stored amount; with tiers 1000,
                        // 3000, 5000 and a stored 2000 the index becomes 1. When no tier
                        // qualifies, selectedIndex keeps its earlier value, which starts at 0.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getAmount() >= myAmount) {
                                adapter.selectedIndex = i;
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();

                        if (adapter.listener != null) {
                            MusicTransferAmount1ListListener musicTransferAmount1ListListener = (MusicTransferAmount1ListListener) adapter.listener;
                            TransferDescView transferDescView = musicTransferAmount1ListListener.listView.descView;
                        }
                    } else {
                        ErrorInfo error = ar.error;
                        // Cancelling the error dialog retries the whole load through reload;
                        // confirming does nothing.
                        ErrorDialog.getInstance().show(getContext(), error, new ErrorDialog.ErrorCallback() {
                            @Override
                            public void onCancel() {
                                reload(MusicTransferAmount1ListView.this);
                            }

                            @Override
                            public void onConfirm() {

                            }
                        });
                    }
                }
            });
    }

    /**
     * Static entry point that lets outside callers rerun the private getData on a given view.
     */
    public static void reload(MusicTransferAmount1ListView musicTransferAmount1ListView) {
        musicTransferAmount1ListView.getData();
    }

    @Override
    public final void onDataChanged(int type) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // ==========
    // adapter
    // ==========
    public interface AdapterListener {}

    /**
     * Inner class, so it can read the outer view's platformSelectView, items and getContext
     * directly.
     */
    public final class TransferItemAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final List<WRatioTransferItem> items;
        public AdapterListener listener;
        /**
         * Set by getData; the click handler transfers the tier at this index, not necessarily the
         * row whose icon was clicked.
         */
        public int selectedIndex;

        public TransferItemAdapter(Context context, List<WRatioTransferItem> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.music_transfer_amount1_list_item, parent, false);

            // The holder's fields are filled here, not in its constructor, so every holder must
            // come from this method.
            ItemViewHolder holder = new ItemViewHolder(v);
            holder.titleView = v.findViewById(R.id.mti_title);
            holder.amountView = v.findViewById(R.id.mti_amount);
            holder.subtitleView = v.findViewById(R.id.mti_subtitle);
            holder.checkIcon = v.findViewById(R.id.level_check_icon);
            holder.unselectedIcon = v.findViewById(R.id.level_unselected_icon);
            holder.lockIcon = v.findViewById(R.id.level_lock_icon);
            holder.animationView = v.findViewById(R.id.level_lock_icon_animation);
            return holder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
            ItemViewHolder holder = (ItemViewHolder) h;
            WRatioTransferItem item = items.get(position);
            // The decoded first argument of replaceAll is treated as a regular expression, not
            // literal text.
            holder.titleView.setText(String.valueOf(CommonUtils.toPercent(item.getAmount())).replaceAll(StringKeys.decode("", ""), "") + StringKeys.decode("", ""));
            int itemAmount = item.getAmount();
            int myAmount = WCoreData.getInstance().getInt(StringKeys.decode("", ""));
            int myRealAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
            NumberFormat formatter = NumberFormatter.formatter;
            // The percentage from percentOfTotal is formatted, parsed back to float, divided by
            // 1000 and multiplied by the tier amount; a percentage formatted as 50 on a tier of
            // 2000 gives 50 / 1000 * 2000 = 100. Formatting first rounds the percentage to the
            // formatter's precision.
            String amount = formatter.format(Double.valueOf(formatter.format(CommonUtils.percentOfTotal(myAmount, myRealAmount))).floatValue() / 1000f * itemAmount * 1f).replaceAll(StringKeys.decode("", ""), "");
            holder.amountView.setText(amount);
            holder.subtitleView.setText(item.getLabel() + StringKeys.decode("", ""));
            // Three icon states: a stored real amount above the tier shows only the check; an
            // equal one shows the check, plus the animation when myAmount exceeds 3000; a lower
            // one shows the unselected and lock icons. With myRealAmount 3000, tier 3000 and
            // myAmount 5000, the check and the animation both show.
            if (myRealAmount > itemAmount) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.unselectedIcon.setVisibility(View.INVISIBLE);
                holder.lockIcon.setVisibility(View.INVISIBLE);
                holder.animationView.setVisibility(View.INVISIBLE);
            } else {
                if (myRealAmount == itemAmount) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                    holder.unselectedIcon.setVisibility(View.INVISIBLE);
                    holder.lockIcon.setVisibility(View.INVISIBLE);

                    if (myRealAmount == itemAmount && myAmount > 3000) {
                        holder.animationView.setVisibility(View.VISIBLE);
                    } else {
                        holder.animationView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.checkIcon.setVisibility(View.INVISIBLE);
                    holder.unselectedIcon.setVisibility(View.VISIBLE);
                    holder.lockIcon.setVisibility(View.VISIBLE);
                    holder.animationView.setVisibility(View.INVISIBLE);
                }
            }
            // A new listener is set on every bind, replacing the one left by the row's previous
            // item, so it always closes over the current item.
            holder.checkIcon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick() {
                    // First guard: a stored amount above this row's tier shows a toast and stops.
                    int selTransAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
                    if (selTransAmount > item.getAmount()) {
                        ToastUtils.show(StringKeys.decode("", ""));
                        return;
                    }

                    // Alipay needs a stored login name and WeChat a stored open id; each missing
                    // value opens its own login flow. Any other platform skips both checks.
                    WPayPlatform payPlatform = platformSelectView.getPayPlatform();
                    if (payPlatform == WPayPlatform.ALIPAY) {
                        String aliLoginName = WCoreData.get().getString(StringKeys.decode("", ""));
                        if (StringUtils.isEmpty(aliLoginName)) {
                            AuthHelper.showLoginDialog(getContext(), new PlaceholderCallback());
                            return;
                        }
                    } else if (payPlatform == WPayPlatform.WECHAT) {
                        String wxOpenId = WCoreData.get().getString(StringKeys.decode("", ""));
                        if (StringUtils.isEmpty(wxOpenId)) {
                            LoginDialog.show(getContext(), new PlaceholderListener());
                            return;
                        }
                    }

                    // Each following guard shows a toast and returns. The device check runs only
                    // when a stored boolean flag is set, and it also sends an analytics event
                    // before stopping.
                    if (WCoreData.get().isHighRisk()) {
                        ToastUtils.show(StringKeys.decode("", ""));
                        return;
                    }
                    if (!WNESdk.getInstance().verify()) {
                        ToastUtils.show(StringKeys.decode("", ""));
                        return;
                    }
                    if (WCoreData.get().getBoolean(StringKeys.decode("", ""))) {
                        if (!AdUtils.isDeviceSafe()) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(StringKeys.decode("", ""), StringKeys.decode("", ""));
                            AnalyticsManager.getInstance().track(map);
                            ToastUtils.show(StringKeys.decode("", ""));
                            return;
                        }
                    }

                    // From here the selected tier is used, not the clicked row; an empty list
                    // stops silently.
                    int pos = adapter.selectedIndex;
                    if (items.size() == 0) {
                        return;
                    }
                    WRatioTransferItem whichItem = items.get(pos);
                    if (whichItem == null) {
                        return;
                    }
                    // Only a current amount equal to the selected tier goes on to the threshold
                    // check and the transfer. A higher one and a lower one each show a toast and
                    // stop.
                    int curAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
                    if (curAmount > whichItem.getAmount()) {
                        ToastUtils.show(StringKeys.decode("", ""));
                        return;
                    }
                    if (whichItem.getAmount() == curAmount) {
                        int requiredAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
                        // The stored threshold defaults to 3000 and is scaled by 100. With the
                        // default, 300000 is required; a stored 250000 then shows the tip, whose
                        // number is 300000 / 10000 = 30 after formatting.
                        int amountShouldBe = WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 3000);
                        amountShouldBe = amountShouldBe * 100;
                        if (requiredAmount < amountShouldBe) {
                            // show the tip dialog once; it covers the whole window
                            Context context = getContext();
                            String tip = StringKeys.decode("", "") + NumberFormatter.formatter.format((amountShouldBe / 10000f)) + StringKeys.decode("", "");
                            // ActionHolder.listener is a static shared dialog; while one is
                            // showing, further clicks return without opening a second.
                            Dialog shownDialog = ActionHolder.listener;
                            if (shownDialog != null && shownDialog.isShowing()) {
                                return;
                            }
                            View dialogView = View.inflate(context, R.layout.dialog_transfer_hint, null);
                            (ActionHolder.listener = new AdDialog(context, StringKeys.decode("", ""))).setCanceledOnTouchOutside(false);
                            ActionHolder.listener.setContentView(dialogView);
                            ActionHolder.listener.setCancelable(false);
                            WindowManager.LayoutParams attributes = ActionHolder.listener.getWindow().getAttributes();
                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                            ActionHolder.listener.getWindow().setAttributes(attributes);
                            ActionHolder.listener.show();
                            View firstButton = dialogView.findViewById(R.id._RelativeLayoutExec);
                            View secondButton = dialogView.findViewById(R.id._ImageViewBgExec);
                            View thirdButton = dialogView.findViewById(R.id._TextViewExec);
                            // One DismissDialogAction instance handles all four views.
                            DismissDialogAction dismissAction = new DismissDialogAction();
                            ((ImageView) dialogView.findViewById(R.id._ImageViewClose)).setOnClickListener(dismissAction);
                            firstButton.setOnClickListener(dismissAction);
                            secondButton.setOnClickListener(dismissAction);
                            thirdButton.setOnClickListener(dismissAction);
                            ((TextView) dialogView.findViewById(R.id._TextViewContent)).setText("" + tip);
                            return;
                        }
                    } else {
                        ToastUtils.show(StringKeys.decode("", ""));
                        return;
                    }
                    // All guards passed: a loading indicator is shown and payment parameters for
                    // the chosen platform are fetched on an IO thread. TransferResultConsumer then
                    // gets the result on the main thread along with this view.
                    AdUtils.showLoading(getContext());
                    Flowable.create(new PaymentParamsSubscriber(payPlatform), BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TransferResultConsumer(MusicTransferAmount1ListView.this));
                }
            });
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

    }

    /**
     * Its fields are public and unset until onCreateViewHolder assigns them.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView amountView;
        public TextView subtitleView;
        public ImageView checkIcon;
        public ImageView unselectedIcon;
        public ImageView lockIcon;

        public LottieAnimationView animationView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
