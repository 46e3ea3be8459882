/*
 * Shows a settings screen whose rows come from five decoded strings, placed in a list and shown by
 * a SettingsAdapter inside a vertical RecyclerView. getLayoutId names the layout, and initViews
 * wires the views. One click handler serves both the back arrow and the dismiss text. It reports
 * an event to AppStateManager first, then either closes the screen or launches an intent.
 */
package com.elrerex.cgjnz.app.ui.activity.music_settings;

import app.ad.AppStateManager;

import app.report.StringKeys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrerex.cgjnz.R;
import com.dravator.app.ui.base.AppBaseActivity;

import java.util.ArrayList;

public class MusicSettingsActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_music_settings;
    }

    @Override
    public final void initViews() {
        TextView dismissBtn = findViewById(R.id.settings_dismiss_btn_id);
        dismissBtn.setOnClickListener(this);

        ImageView backBtn = findViewById(R.id.nav_back);
        backBtn.setOnClickListener(this);

        // Five entries are added in a fixed order. The adapter receives this same list object, so
        // the row count and order come from these calls.
        items.add(StringKeys.decode("", ""));
        items.add(StringKeys.decode("", ""));
        items.add(StringKeys.decode("", ""));
        items.add(StringKeys.decode("", ""));
        items.add(StringKeys.decode("", ""));

        recyclerView = findViewById(R.id.rv_setting_id);

        SettingsAdapter adapter = new SettingsAdapter();
        // The adapter is configured through public fields instead of constructor arguments, and
        // both are set before setAdapter.
        adapter.context = this;
        adapter.items = items;
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The event is reported on every click before the id is checked, so it fires for either
        // button.
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));

        if (id == R.id.nav_back) {
            finish();
        } else if (id == R.id.settings_dismiss_btn_id) {
            // Any exception from startActivity is caught and dropped, so a failed launch leaves
            // this screen open with no message.
            try {
                startActivity(new Intent("", Uri.parse("")));
            } catch (Exception e) {
            }
        }
    }

    public RecyclerView recyclerView;

    /**
     * Filled once in initViews and shared by reference with the adapter.
     */
    public final ArrayList<String> items = new ArrayList<>();
}
