/*
 * Wraps clicks so that a quick repeat on the same view is dropped; the last accepted click is kept
 * in shared static LastClick fields used by all instances.
 */
package app.ui.transfer;

import app.sound.SoundPlayer;

import android.view.View;

import com.elrerex.cgjnz.R;
import com.dravator.common.data.WCoreData;

import app.common.LastClick;

public abstract class DebouncedClickListener implements View.OnClickListener {
	public DebouncedClickListener(){}

	public abstract void onSingleClick();

	@Override
	public final void onClick(View v) {
		if (v != null) {
			int viewId = v.getId();
			long cur = System.currentTimeMillis();
			long diff = cur - LastClick.lastClickTime;
			// Only accepted clicks update the timestamp. For example, clicks at 0 and 600 ms on
			// the same view: the second is dropped, while one at 1200 ms passes.
			if (0 < diff && (diff < 1000L) && LastClick.lastClickId == viewId) {
			} else {
				LastClick.lastClickTime = cur;
				LastClick.lastClickId = viewId;
				SoundPlayer.playSound(WCoreData.get().getContext(), R.raw.click);
				onSingleClick();
			}
		}
	}
}
