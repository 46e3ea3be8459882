/*
 * Fills a title and a text line with a random pick from JSON stored in WCoreData: an array of
 * objects, each holding a group key and a list of strings. Objects that share a key are merged
 * into one list in itemsByGroup. A random group then becomes the title, and a random string from
 * that group becomes the content. A JSON error is printed and leaves both views as they were
 * inflated.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.report.StringKeys;
import com.dravator.app.R;
import com.dravator.common.data.WCoreData;

import app.util.RandomHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZQXMJView extends RelativeLayout {
    public final TextView titleView;
    public final TextView contentView;
    public final HashMap<String, List<String>> itemsByGroup = new HashMap<>();

    public ZQXMJView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_zqxmj, this);
        titleView = findViewById(R.id.text1);
        contentView = findViewById(R.id.desc_view);
        String indexDesc;
        try {
            // The JSON is parsed once, at construction; later changes to the stored string do not
            // reach an existing instance.
            indexDesc = WCoreData.get().getString(StringKeys.text("", ""));
            JSONArray jsonArray = new JSONArray(indexDesc);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String key = jsonObject.getString(StringKeys.text("", ""));
                JSONArray values = jsonObject.getJSONArray(StringKeys.text("", ""));

                // A repeated key appends to the list already stored, so two objects with the same
                // key and values [x] and [y] yield one list [x, y].
                List<String> group = itemsByGroup.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    itemsByGroup.put(key, group);
                }
                for (int j = 0; j < values.length(); j++) {
                    group.add(values.getString(j));
                }
            }
            // Pick a random group, then a random entry within it
            int rv = RandomHolder.random.nextInt(itemsByGroup.size());
            // HashMap has no index access, so keySet is walked until the counter matches the
            // random index; the order is HashMap's own, not the order in the JSON.
            int i = 0;
            for (String titleS : itemsByGroup.keySet()) {
                if (rv == i) {
                    titleView.setText(titleS);
                    List<String> group = itemsByGroup.get(titleS);
                    contentView.setText(group.get(RandomHolder.random.nextInt(group.size())));
                    break;
                }
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
