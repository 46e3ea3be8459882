/*
 * Shows an ad-hosting dialog that, each time it opens, logs, sends an analytics event tagged with
 * its ad slot and then tries to load a native ad into a RelativeLayout found in its content. Two
 * checks on stored data in WCoreData can stop the ad load after the dialog is already visible.
 * Exceptions from showing, tracking or loading are printed instead of thrown, so a failure never
 * leaves show() with an exception.
 */
package app.ui.transfer;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.report.StringKeys;
import app.util.Defaults;

import com.elrerex.cgjnz.R;
import com.dravator.app.sdk.AdManager;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import app.analytics.AnalyticsManager;

import logging.Logger2;

import java.util.HashMap;

public final class AdDialog extends Dialog {
	public static final String TAG = StringKeys.get("", "");

	/**
	 * Kept separately from the Dialog's own context so it can be passed to the ad loader.
	 */
	public Context context;

	public RelativeLayout adContainer;

	/**
	 * May be null when the theme-id constructor is used; show() replaces null with a default key
	 * only just before loading.
	 */
	public String adSlot;

	public AdDialog(@NonNull Context context, String adSlot) {
		super(context, R.style.LoginDialog);
		this.context = context;
		this.adSlot = adSlot;
	}

	@Override
	public void dismiss() {
		// Dismissing a dialog whose window is already gone can throw; the exception is printed and
		// swallowed.
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void show() {
		try {
			super.show();
			int logLevel = Defaults.ZERO;
			Logger2.log(TAG, StringKeys.get("", ""));

			// The event is sent only for a non-null slot with analytics enabled, so a dialog built
			// with the theme-id constructor sends no event.
			if (adSlot != null) {
				AnalyticsManager analytics = AnalyticsManager.getInstance();
				if (AnalyticsManager.isEnabled()) {
					if (adSlot != null) {
						HashMap<String, Object> props = new HashMap<>();
						props.put(StringKeys.get("", ""), StringKeys.get("", ""));
						props.put(StringKeys.get("", ""), adSlot.toString());
						AnalyticsManager.getInstance().track(props);
					}
				}
			}


			// If reading the stored flag throws, the exception is ignored and the ad load goes
			// ahead.
			try {
				boolean isForeverDisabled = WCoreData.get().getBoolean(StringKeys.get("",""));
				Logger2.log(TAG,StringKeys.get("","") + isForeverDisabled);
				if (isForeverDisabled) {
					return;
				}
			} catch (Exception ignored) {
			}

			// Suppression is checked after the event is sent, so a suppressed ad is still counted
			// as shown.
			if (WCoreData.get().isAdSuppressed()) {
				Logger2.log(TAG, StringKeys.get(
						"", ""));
				return;
			}
			try {
                // If the content has no such container, nothing is loaded and no error is raised.
                if ((this.adContainer = (RelativeLayout) findViewById(R.id._RelativeLayoutAd)) != null) {
                    if (this.adSlot == null) {
                        this.adSlot = StringKeys.get("", "");
                    }
                    AdManager adManager = AdManager.getInstance();
					Context context = this.context;
                    RelativeLayout adContainer = this.adContainer;
					// The unit id is looked up by platform and ad type, here the GROMORE platform
					// and the NATIVE type.
					String gromoreNative = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.NATIVE);

                    AdManager.loadAd(context, adContainer, gromoreNative);
                    Logger2.log(TAG, StringKeys.get("", ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AdDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}
}
