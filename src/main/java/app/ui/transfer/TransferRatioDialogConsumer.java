package app.ui.transfer;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.ConfirmClickListener;
import app.dialog.TransferRatioDialogHolder;
import app.report.StringKeys;
import app.util.CommonUtils;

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
		boolean val = enabled;
		String key = DeviceSettings.getKey(StringKeys.get("", ""));
		WCoreData.get().saveBoolean(key, val);
		if (!transferUpdateResult.shouldShowDialog()) {
			return;
		}
		Integer oldRatio = transferUpdateResult.getOldRatio();
		Integer newRatio = transferUpdateResult.getNewRatio();
		WCoreData.get().saveInt(StringKeys.get("", ""), newRatio);
		if (oldRatio == null) {
			return;
		}
		AppBaseActivity baseActivity = activity;
		String oldText = CommonUtils.toPercent(oldRatio) + StringKeys.get("", "");
		String newText = CommonUtils.toPercent(newRatio) + StringKeys.get("", "");
		Dialog dialog = TransferRatioDialogHolder.dialog;
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		View dialogView = View.inflate(baseActivity, 2131427464, null);
		TransferRatioDialogHolder.dialog = new Dialog(baseActivity, 2131820557);
		TransferRatioDialogHolder.dialog.setCanceledOnTouchOutside(false);
		TransferRatioDialogHolder.dialog.setContentView(dialogView);
		TransferRatioDialogHolder.dialog.setCancelable(false);
		WindowManager.LayoutParams window = TransferRatioDialogHolder.dialog.getWindow().getAttributes();
		window.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.height = WindowManager.LayoutParams.MATCH_PARENT;
		TransferRatioDialogHolder.dialog.getWindow().setAttributes(window);
		TransferRatioDialogHolder.dialog.show();
		TextView oldText2 = dialogView.findViewById(2131231136);
		TextView newText2 = dialogView.findViewById(2131231128);
		oldText2.setText(oldText);
		newText2.setText(newText);
		View close = dialogView.findViewById(2131231017);
		View confirm = dialogView.findViewById(2131230942);
		View bg = dialogView.findViewById(2131231107);
		ConfirmClickListener listener = new ConfirmClickListener();
		close.setOnClickListener(listener);
		confirm.setOnClickListener(listener);
		bg.setOnClickListener(listener);
	}
}
