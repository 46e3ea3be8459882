/*
 * Main screen: on each app launch it bumps counters in WCoreData. It also shows the start of the
 * account, opens the game, help and money screens, and shows an intro dialog two seconds after
 * setup unless a stored flag says it was already handled. Back needs two presses within two
 * seconds to finish. A static field points at the most recently created instance, and every resume
 * refreshes the transfer ratio through the base class.
 */
package com.elrerex.cgjnz.app.ui.activity.main;

import com.elrerex.cgjnz.app.R;

import app.util.ToastUtils;

import app.ad.AppStateManager;
import app.device.AppHandlers;
import app.device.DateFormats;
import app.report.StringKeys;
import app.reward.DialogCloseListener;
import app.reward.IntroDialogHolder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.kf.activity.KFActivity;

public class HomeActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Starts at 0, so the first back press always counts as more than 2000 ms since the last one.
     */
    public long lastBackPressTime;
    public TextView accountText;
    public static HomeActivity instance;

    @Override
    public final void onAppLaunch(int from) {
        super.onAppLaunch(from);

        // The flag key is suffixed with DateFormats.currentTimestamp(), so the counter rises at
        // most once for each distinct suffix value, however many launches share it.
        if (!WCoreData.get().getBooleanOrDefault((StringKeys.decode("", "") + DateFormats.currentTimestamp()), false)) {
            WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 0) + 1);

            WCoreData.get().saveBoolean((StringKeys.decode("", "") + DateFormats.currentTimestamp()), true);
        }

        // Once the rewarded-video count for today reaches 10, a second counter is bumped, again
        // guarded so each suffix value adds at most one.
        if (WCoreData.get().getTodayAdCount(AdType.REWARDED_VIDEO) >= 10) {
            if (!WCoreData.get().getBooleanOrDefault((StringKeys.decode("", "") + DateFormats.currentTimestamp()), false)) {
                WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 0) + 1);
                WCoreData.get().saveBoolean((StringKeys.decode("", "") + DateFormats.currentTimestamp()), true);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public final void initViews() {
        accountText = findViewById(R.id.account_text);
        String account = WCoreData.get().getString(StringKeys.decode("", ""));
        try {
            // Shows only the first 8 characters; a null or shorter value throws, and the catch
            // leaves the layout's own text in place.
            accountText.setText(account.substring(0, 8));
        } catch (Exception ignored) {}

        ImageView gameImage = findViewById(R.id.game_image);
        gameImage.setOnClickListener(this);

        ImageView helpImage = findViewById(R.id.help_image);
        helpImage.setOnClickListener(this);

        ImageView moneyImage = findViewById(R.id.money_image);
        moneyImage.setOnClickListener(this);

        // The stored flag is set inside the delayed task even when a dialog is already showing, so
        // the intro is offered only until the first run of that task.
        if (!WCoreData.get().getBoolean(StringKeys.decode("", ""))) {
            AppHandlers.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // IntroDialogHolder.dialog is static and shared, so a dialog that is still
                    // showing is reused instead of stacking a second one.
                    if (IntroDialogHolder.dialog == null || !IntroDialogHolder.dialog.isShowing()) {
                        LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
                        View view = inflater.inflate(R.layout.activity_draw_dialog_resource, null);
                        IntroDialogHolder.dialog = new Dialog(HomeActivity.this, R.style.DialogTheme);
                        IntroDialogHolder.dialog.setCanceledOnTouchOutside(true);
                        IntroDialogHolder.dialog.setContentView(view);
                        IntroDialogHolder.dialog.setCancelable(false); // 必须点击按钮才能关闭
                        // Stretches the window to the full screen in both directions before show()
                        // is called.
                        WindowManager.LayoutParams layoutParams = IntroDialogHolder.dialog.getWindow().getAttributes();
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        IntroDialogHolder.dialog.getWindow().setAttributes(layoutParams);
                        IntroDialogHolder.dialog.show();
                        view.findViewById(R.id.close_image).setOnClickListener(new DialogCloseListener());
                    }

                    WCoreData.get().saveBoolean(StringKeys.decode("", ""), true);
                }
            }, 2000);
        }
    }

    @Override
    public final void onBackPressed() {
        // Example: a press at t shows the toast, a second press at t+1500 ms finishes, but one at
        // t+2500 ms shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.show(StringKeys.decode("", ""));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        Intent intent = null;
        // The event is reported before the id is checked, so it fires on every click, including
        // ids that match no branch.
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        if (id == R.id.game_image) {
            intent = new Intent(HomeActivity.this, MusicGameActivity.class);
        } else if (id == R.id.help_image) {
            // Help starts its screen at once and returns, so it skips the shared startActivity at
            // the end.
            intent = new Intent(getContext(), KFActivity.class);
            getContext().startActivity(intent);
            return;
        } else if (id == R.id.money_image) {
            intent = new Intent(getActivity(), H5Activity.class);
            // The money screen gets two extras, a fixed value and a stored value, both under
            // decoded keys.
            intent.putExtra(StringKeys.decode("", ""), StringKeys.decode("", ""));
            String noncesalt = WCoreData.get().getString(StringKeys.decode("", ""));
            intent.putExtra(StringKeys.decode("", ""), noncesalt);
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the static reference already exists while the base class's
        // creation runs.
        instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On every resume the ratio is cached first and then synced, so a return from the game or
        // web screens picks up changes.
        AppBaseActivity.cacheTransferRatio();
        syncTransferRatio();
    }
}
