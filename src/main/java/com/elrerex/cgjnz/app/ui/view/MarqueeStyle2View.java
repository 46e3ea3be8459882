/*
 * Inflates a recycler-based marquee, fills a SimpleAdapter with 66 lines, each built from a
 * generated display ID and an amount from 5 to 99, and installs a looping LooperLayoutManager. It
 * then restarts auto-scroll directly through the recycler's public fields: any queued task is
 * removed, and if autoRun is set, a task is created once and posted after 16 ms.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.report.StringKeys;
import app.util.RandomHolder;
import app.util.RandomIdGenerator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.view.marqueerecyclerview.LooperLayoutManager;
import com.elrerex.cgjnz.app.ui.view.marqueerecyclerview.MarqueeRecyclerView;
import com.elrerex.cgjnz.app.ui.view.marqueerecyclerview.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarqueeStyle2View extends RelativeLayout {
    /**
     * 跑马灯
     */
    public final MarqueeRecyclerView recycler;

    /**
     * 适配器
     */
    public final SimpleAdapter adapter;

    public MarqueeStyle2View(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 数据源
        List<String> items = new ArrayList<>();

        inflate(context, R.layout.view_marquee_style2, this);

        recycler = (MarqueeRecyclerView) findViewById(R.id.recycler);
        // autoRun must be true here, or the restart block at the end posts no scroll task.
        recycler.setAutoRun(true);

        adapter = new SimpleAdapter(0);
        adapter.items = items;
        recycler.setAdapter(adapter);

        LooperLayoutManager layoutManager = new LooperLayoutManager();
        layoutManager.loop = true;
        recycler.setLayoutManager(layoutManager);

        items.clear();
        // 10 * 6 + 6 gives 66 entries.
        for (int i = 0; i < 10 * 6 + 6; i++) {
            String text = StringKeys.toDisplayString(RandomIdGenerator.generateId());
            int amount = RandomHolder.random.nextInt(95) + 5;
            items.add(String.format(StringKeys.getText("", ""), text, amount));
        }
        adapter.notifyDataSetChanged();

        // 重新开始滚动
        MarqueeRecyclerView marquee = recycler;
        // Removing the pending task first means this restart does not queue a second copy of it.
        if (marquee.attached) {
            marquee.attached = false;
            marquee.removeCallbacks(marquee.autoScrollTask);
        }
        if (marquee.autoRun) {
            if (marquee.autoScrollTask == null) {
                marquee.autoScrollTask = new MarqueeRecyclerView.AutoScrollTask(marquee);
            }
            marquee.attached = true;
            // 16 ms is about one frame at 60 Hz.
            marquee.postDelayed(marquee.autoScrollTask, 16L);
        }
    }
}
