/*
 * Flips the picker's crop toggle between selected and unselected on each click and swaps the crop
 * indicator's background to the matching drawable.
 */
package ui.crop;

import android.content.Context;
import android.view.View;

import com.lingku.xuanshang.core.ui.imagepicker.PickerActivity;

import resources.ResourceHolder;

public final class CropToggleListener implements View.OnClickListener
{
	public final PickerActivity activity;
	public CropToggleListener(PickerActivity pickerActivity)
	{
		activity = pickerActivity;
	}
	@Override
	public final void onClick(View view) {
		ResourceHolder holder;
		String text;
		// The view parameter is reused to hold the indicator, which is what receives the new
		// background.
		if (activity.cropToggleView.isSelected())
		{
			activity.cropToggleView.setSelected(false);
			holder = ResourceHolder.get();
			view = activity.cropIndicatorView;
			text = "lkxs_crop_off";
		}
		else
		{
			activity.cropToggleView.setSelected(true);
			holder = ResourceHolder.get();
			
			view = activity.cropIndicatorView;
			text = "lkxs_crop_on";
		}
		
		// Looks up the drawable by name so the indicator matches the new toggle state
		view.setBackgroundResource(((Context) holder.context).getResources().getIdentifier(text, "drawable", (String) holder.packageName));
		
	}
}
