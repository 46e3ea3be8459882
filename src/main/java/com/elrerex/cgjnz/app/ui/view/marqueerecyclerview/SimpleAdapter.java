/*
 * Adapter that inflates one row per item and fills it with a newly generated ID and a random
 * number on every bind, ignoring the items' contents. The items list only sets how many rows
 * exist.
 */
package com.elrerex.cgjnz.app.ui.view.marqueerecyclerview;

import app.report.StringKeys;

import app.util.RandomIdGenerator;
import app.util.RandomHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrerex.cgjnz.app.R;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter {
    public List<String> items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_activity_list_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holder.titleText = v.findViewById(R.id.txtTitle);
        holder.countText = v.findViewById(R.id.txtJoinCount);
        return holder;
    }

    // 不可用的构造方法
    public SimpleAdapter() {
        // throw null raises a NullPointerException, so this constructor never produces an
        // instance; the int constructor is the usable one.
        throw null;
    }

    @Override
    public final int getItemCount() {
        // items must be assigned before the adapter is attached, or this throws on a null list.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        String userId = StringKeys.toDisplayString(RandomIdGenerator.generateId());
        // nextInt(95) yields 0 to 94, so the amount ranges from 5 to 99. A row shows new values
        // each time it is rebound.
        int amount = RandomHolder.random.nextInt(95) + 5;
        vh.titleText.setText(StringKeys.join("", "") + userId + StringKeys.join("", ""));
        String title = amount + StringKeys.join("", "");
        vh.countText.setText(title);
    }

    public SimpleAdapter(int i) {}

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
