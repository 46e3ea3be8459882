/*
 * Builds a full-screen, non-cancelable reward dialog from a list of reward items, showing one row
 * for each reward type it recognises. Its confirm button dismisses the dialog, applies the rewards
 * to the game, starts a stats flow and may open the lottery dialog. The dialog lives in a static
 * field, so each call replaces the one before.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.graphql.gen.types.WRewardType;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;

import java.util.ArrayList;

import app.report.StringKeys;
import app.ui.transfer.DebouncedClickListener;
import app.util.NumberFormatter;
import app.util.CommonUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stats.StatsConsumer;
import stats.StatsSource;

/**
 * Shows the whole reward after the extra video (the first reward and the extra one added up, as
 * RewardCallback sums them); its button hands the reward to the game like RewardDialog's claim link.
 */
public final class RewardResultDialog {
    public static Dialog dialog;

    public static void showRewardResultDialog(final Context context, final ArrayList<WRewardItem> items) {
        View view = View.inflate(context, R.layout.dialog_reward_result1, null);
        dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(view);
        // Back presses and outside taps do nothing, leaving the confirm button as the only way
        // out.
        dialog.setCancelable(false);
        // Width and height set to MATCH_PARENT so the dialog fills the window.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        View layout1 = view.findViewById(R.id.layout1);
        View layout2 = view.findViewById(R.id.layout2);
        // Both rows start hidden and become visible only if an item of their type is in the list,
        // so an empty list shows no rows.
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        for (WRewardItem item : items) {
            // Types compare case-insensitively against the enum names; when two items share a
            // type, the later one's text wins.
            if (item.getType().equalsIgnoreCase(WRewardType.AMOUNT1.name())) {
                layout1.setVisibility(View.VISIBLE);
                // Integer.parseInt throws NumberFormatException for a non-numeric value, which
                // nothing here catches; the value and a stored total go to
                // CommonUtils.percentOfTotal, and the result is formatted by NumberFormatter
                // before a suffix is appended.
                float percent = CommonUtils.percentOfTotal(Integer.parseInt(item.getValue()), WCoreData.get().getInt(StringKeys.get("", "")));
                ((TextView) view.findViewById(R.id.hud_featured_playlist_name1)).setText(NumberFormatter.formatter.format(percent) + StringKeys.get("", ""));
            } else if (item.getType().equalsIgnoreCase(WRewardType.AMOUNT2.name())) {
                layout2.setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.hud_featured_playlist_name2)).setText(item.getValue());
            }
        }

        view.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                dialog.dismiss();
                // Any exception from applyRewards is dropped, so the stats flow and lottery check
                // still run.
                try {
                    MusicGameActivity.applyRewards(items);
                } catch (Exception ignored) {
                }
                // StatsSource emits on the io scheduler and StatsConsumer receives on the main
                // thread; with DROP, values emitted before the consumer requests them are
                // discarded.
                Flowable.create(new StatsSource(), BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StatsConsumer());
                for (WRewardItem item : items) {
                    // Only the first lottery item matters: return leaves both the loop and the
                    // click handler after opening one LotteryDialog.
                    if (WRewardType.LOTTERY.name().equalsIgnoreCase(item.getType())) {
                        LotteryDialog.show(context);
                        return;
                    }
                }
            }
        });
    }
}
