/*
 * Shows a seven-day sign-in row with a sign button. The constructor registers for data-change
 * callbacks, then loads sign-in info through SignInSource on an io thread and delivers it on the
 * main thread, where it stores today's flag in WCoreData and fills each day cell. onDataChanged
 * reads a flag from WCoreData to set the button and status text. A click on the button or the
 * status text logs an event and, unless the dialog kept in ListenerHolder.listener is showing,
 * builds a full-screen AdDialog that hosts a MusicStyle2SIgnView.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.ad.AppStateManager;
import app.api.ApiResult;
import app.device.ActivityLifecycleHelper;
import app.dialog.ListenerHolder;
import app.dialog.StyleSignListener;
import app.settings.DeviceSettings;
import app.report.StringKeys;
import app.ui.transfer.AdDialog;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.app.graphql.gen.types.WSignInInfo;
import com.dravator.app.graphql.gen.types.WSignInItem;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：音乐1签到 控制器的视图组件
 */
public class MusicStyle1SignView extends RelativeLayout implements  View.OnClickListener , ActivityLifecycleHelper.ObserverCallback{
    /**
     * 默认索引值
     */
    public final static int DEFAULT_INDEX = 0;

    /**
     * 容器（第1天-第7天）
     */
    public final ArrayList<MusicStyle1SignItemView> dayItems = new ArrayList<>();

    public final TextView statusText;  // 状态值
    public final View signButton;  // 签到按键

    /**
     * The seven day cells, ordered day 1 to day 7 in dayItems so that list index i matches server
     * item i.
     */
    public final MusicStyle1SignItemView day1View;
    public final MusicStyle1SignItemView day2View;
    public final MusicStyle1SignItemView day3View;
    public final MusicStyle1SignItemView day4View;
    public final MusicStyle1SignItemView day5View;
    public final MusicStyle1SignItemView day6View;
    public final MusicStyle1SignItemView day7View;

    /**
     * Boxed; it starts false and is replaced by isSignedToday on each successful load.
     */
    public Boolean signed = false;  // 是否已签到

    public MusicStyle1SignView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_style1_sign, this);

        // 签到按键
        signButton = findViewById(R.id.signButton);

        statusText = (TextView) findViewById(R.id.status_text);

        signButton.setOnClickListener(this);
        statusText.setOnClickListener(this);


        day1View = (MusicStyle1SignItemView) findViewById(R.id.day1Sign);
        day2View = (MusicStyle1SignItemView) findViewById(R.id.day2Sign);
        day3View = (MusicStyle1SignItemView) findViewById(R.id.day3Sign);
        day4View = (MusicStyle1SignItemView) findViewById(R.id.day4Sign);
        day5View = (MusicStyle1SignItemView) findViewById(R.id.day5Sign);
        day6View = (MusicStyle1SignItemView) findViewById(R.id.day6Sign);
        day7View = (MusicStyle1SignItemView) findViewById(R.id.day7Sign);
        // 第1天-第7天
        dayItems.add(day1View);
        dayItems.add(day2View);
        dayItems.add(day3View);
        dayItems.add(day4View);
        dayItems.add(day5View);
        dayItems.add(day6View);
        dayItems.add(day7View);

        // Registers before loading, so a data-change callback can reach this view from
        // construction onward.
        ActivityLifecycleHelper.register(this);

        getData();
    }


    /**
     * 获取数据
     */
    private void getData() {
        // The source emits one item, and a lambda subscriber requests without limit, so DROP
        // discards nothing. With no error consumer given, an exception from the source goes to
        // RxJava's global error handler.
        Flowable.create(new SignInSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // The emitted item must be an ApiResult, or this cast throws
                    // ClassCastException.
                    ApiResult apiResult = (ApiResult) result;
                    // 失败
                    if (apiResult.error != null) {
                        // On error nothing is updated, and the cells keep their layout defaults.
                        return;
                    }

                    WSignInInfo signInInfo = (WSignInInfo) apiResult.data;

                    signed = signInInfo.isSignedToday();

                    //保存本次签到状态
                    DeviceSettings.getInstance();
                    // Stores today's flag in WCoreData so it outlasts this view.
                    WCoreData.get().saveBoolean(StringKeys.getText("", ""), signed);

                    //防止越界
                    List<WSignInItem> items = signInInfo.getItems();
                    // Cells are filled only when the server returns exactly seven items; six items
                    // or an empty list leave every cell unchanged.
                    if (items.size() > 0 && items.size() == dayItems.size()) {
                        for (int i = 0; i < items.size(); i++) {
                            final WSignInItem info = items.get(i);
                            MusicStyle1SignItemView signDayView = dayItems.get(i);
                            // Day numbers start at 1, so index 0 becomes day 1.
                            signDayView.setDay(i + 1);
                            dayItems.get(i).setData(info);
                        }
                    }
                });
    }

    @Override public final void onDataChanged(int type) {
        DeviceSettings.getInstance();
        // Reads a flag from WCoreData; only the status text depends on it.
        boolean todaySigned = WCoreData.get().getBoolean(StringKeys.getText("", ""));
        if (todaySigned) {
            signButton.setBackground(getContext().getDrawable(R.mipmap.bg_button_style_500));
            statusText.setText(StringKeys.getText("", ""));
        } else {
            signButton.setBackground(getContext().getDrawable(R.mipmap.bg_button_style_500));
            statusText.setText(StringKeys.getText("", ""));
        }
    }

    @Override public final void onClick(View v) {

        // 埋点
        AppStateManager.getInstance().handleEvent(StringKeys.getText("", ""));

        int id = v.getId();

        // Both views run the same dialog logic, so either one opens sign-in.
        if (id == R.id.signButton || id == R.id.status_text) {

            Context context = getContext();

            Dialog dialog = ListenerHolder.listener;
            // ListenerHolder.listener is static and shared, so while one dialog is showing,
            // further clicks open no second one.
            if (dialog == null || !dialog.isShowing()) {

                // 加载布局
                View view =  View.inflate(context, R.layout.dialog_sign, null);

                (ListenerHolder.listener = new AdDialog(context, StringKeys.getText("", "")))
                        .setCanceledOnTouchOutside(false);
                ListenerHolder.listener.setContentView(view);
                // The dialog does not close on the back key or an outside touch, only when code
                // dismisses it.
                ListenerHolder.listener.setCancelable(false);
                WindowManager.LayoutParams lp;
                // The window attributes are read, set to fill the screen, and written back; this
                // relies on the content view set just above.
                lp = ListenerHolder.listener.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                ListenerHolder.listener.getWindow().setAttributes(lp);
                ListenerHolder.listener.show();

                // dialog_sign must contain signDialogView of type MusicStyle2SIgnView; each new
                // dialog gets a new StyleSignListener.
                MusicStyle2SIgnView signDialogView = view.findViewById(R.id.signDialogView);
                StyleSignListener listener = new StyleSignListener();

                signDialogView.setListener(listener);
            }
        }
    }
}
