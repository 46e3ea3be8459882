/*
 * Forwards each click to PickerActivity.onViewClick, passing the clicked view along.
 */
package ui.crop;

import android.view.View;

import com.lingku.xuanshang.core.ui.imagepicker.PickerActivity;

public final class CropOffClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view) {
		PickerActivity.onViewClick(view);
	}
}
