/*
 * Flips a settings row's toggle. It reports an event to AppStateManager, inverts the icon's
 * selected state, then stores that new state under a decoded key, which SettingsAdapter reads on
 * the next bind.
 */
package com.elrerex.cgjnz.app.ui.activity.music_settings;

import app.ad.AppStateManager;

import app.report.StringKeys;

import app.ui.transfer.DebouncedClickListener;

import com.dravator.common.data.WCoreData;

public final class ToggleClickListener extends DebouncedClickListener {
    public final SettingsAdapter.ItemHolder holder;

    public ToggleClickListener(SettingsAdapter.ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSingleClick() {
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        holder.iconView.setSelected(!holder.iconView.isSelected());
        // Saves after the flip, so the stored value is the new state; for example, a selected icon
        // becomes unselected and false is saved.
        WCoreData.get().saveBoolean(StringKeys.decode("", ""), holder.iconView.isSelected());
    }
}
