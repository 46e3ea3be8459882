/*
 * Handles the result of the transfer-ratio fetch on subscription. It stores the transfer-enabled
 * flag and the new ratio, and may then show a full-screen, non-cancelable dialog comparing the old
 * and new ratios as percentages. The dialog is kept in the static TransferRatioDialogHolder.dialog
 * field, so while one is showing, later results update stored values but do not open a second
 * dialog.
 */
package app.ui.transfer;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.ConfirmClickListener;
import app.dialog.TransferRatioDialogHolder;
import app.report.StringKeys;
import app.util.CommonUtils;

import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WUpdateTransferRatioResult;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.functions.Consumer;

import app.api.ApiResult;

import app.settings.DeviceSettings;

public final class TransferRatioDialogConsumer implements Consumer<Object> {
	public final AppBaseActivity activity;

	public TransferRatioDialogConsumer(AppBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(Object o) {
		// Any input that is not an ApiResult fails the cast with ClassCastException; on an error
		// nothing is stored.
		ApiResult apiResult = (ApiResult)o;
		if (apiResult.error != null) {
			return;
		}
		WUpdateTransferRatioResult transferUpdateResult = (WUpdateTransferRatioResult)apiResult.data;
		if (transferUpdateResult == null) {
			return;
		}
		Boolean enabled = transferUpdateResult.getTransferEnabled();
		DeviceSettings settings = DeviceSettings.getInstance();
		// getTransferEnabled must not be null here, since it is unboxed.
		boolean val = enabled;
		String key = DeviceSettings.getKey(StringKeys.get("", ""));
		WCoreData.get().saveBoolean(key, val);
		// The flag is saved before this check, so it is stored even when no dialog follows.
		if (!transferUpdateResult.shouldShowDialog()) {
			return;
		}
		Integer oldRatio = transferUpdateResult.getOldRatio();
		Integer newRatio = transferUpdateResult.getNewRatio();
		// The new ratio is stored before the old ratio is checked, so it is saved even when no
		// dialog is shown.
		WCoreData.get().saveInt(StringKeys.get("", ""), newRatio);
		if (oldRatio == null) {
			return;
		}
		AppBaseActivity baseActivity = activity;
		// Both texts are formatted through CommonUtils.toPercent, then a suffix taken from
		// StringKeys is added.
		String oldText = CommonUtils.toPercent(oldRatio) + StringKeys.get("", "");
		String newText = CommonUtils.toPercent(newRatio) + StringKeys.get("", "");
		// An existing dialog that is still on screen wins; this result is not shown to the user.
		Dialog dialog = TransferRatioDialogHolder.dialog;
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		View dialogView = View.inflate(baseActivity, R.layout.dialog_upgrade_transfer, null);
		// Neither a touch outside nor back closes the dialog, so only the shared
		// ConfirmClickListener below can close it.
		TransferRatioDialogHolder.dialog = new Dialog(baseActivity, R.style.LoginDialog);
		TransferRatioDialogHolder.dialog.setCanceledOnTouchOutside(false);
		TransferRatioDialogHolder.dialog.setContentView(dialogView);
		TransferRatioDialogHolder.dialog.setCancelable(false);
		// The window attributes are read after setContentView, and the width and height are
		// widened to fill the screen.
		WindowManager.LayoutParams window = TransferRatioDialogHolder.dialog.getWindow().getAttributes();
		window.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.height = WindowManager.LayoutParams.MATCH_PARENT;
		TransferRatioDialogHolder.dialog.getWindow().setAttributes(window);
		TransferRatioDialogHolder.dialog.show();
		// The views come from the inflated layout, so the texts can be set even after show().
		TextView oldText2 = dialogView.findViewById(R.id._TextViewOldRatio);
		TextView newText2 = dialogView.findViewById(R.id._TextViewNewRatio);
		oldText2.setText(oldText);
		newText2.setText(newText);
		View close = dialogView.findViewById(R.id._RelativeLayoutExec);
		View confirm = dialogView.findViewById(R.id._LottieAnimationViewExec);
		View bg = dialogView.findViewById(R.id._TextViewExec);
		// A single listener instance serves all three views, so they all act the same.
		ConfirmClickListener listener = new ConfirmClickListener();
		close.setOnClickListener(listener);
		confirm.setOnClickListener(listener);
		bg.setOnClickListener(listener);
	}
}
