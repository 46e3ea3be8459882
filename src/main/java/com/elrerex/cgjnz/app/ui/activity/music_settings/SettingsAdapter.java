/*
 * Lists setting titles in a RecyclerView. A debounced tap on any row passes its title to
 * Navigator. One row, whose title equals a decoded key, also shows a toggle icon: its selected
 * state comes from a stored boolean that defaults to true, and ToggleClickListener flips it. The
 * adapter reads the public context and items fields directly, so both must be set before the list
 * binds.
 */
package com.elrerex.cgjnz.app.ui.activity.music_settings;

import app.report.StringKeys;

import app.ui.Navigator;

import app.ui.transfer.DebouncedClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrerex.cgjnz.R;
import com.dravator.common.data.WCoreData;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the adapter's own context field rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_music_setting, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        String item = items.get(position);
        itemHolder.titleView.setText(item);

        if (StringKeys.decode("", "").equals(item)) {
            itemHolder.iconView.setVisibility(View.VISIBLE);
            itemHolder.iconView.setSelected(WCoreData.get().getBooleanOrDefault(StringKeys.decode("", ""), true));
            itemHolder.iconView.setOnClickListener(new ToggleClickListener(itemHolder));
        } else {
            // Rows are recycled, so the icon is hidden here explicitly. Otherwise a reused toggle
            // row would keep showing it.
            itemHolder.iconView.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, capturing this position's title, so a recycled
        // holder navigates to its current item.
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                Navigator.navigate(context, item);
            }
        };
        itemHolder.titleView.setOnClickListener(listener);
        // Both the title and the whole row take the same listener, so a tap anywhere on the row
        // navigates.
        itemHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item);
            iconView = itemView.findViewById(R.id.iv_item);
        }
    }

    public Context context;
    public List<String> items;
}
