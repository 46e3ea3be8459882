// Stand-in for the customer-service SDK's screen (com.dravator.sdk.kf.activity.KFActivity), an outside
// SDK that is not available here. A plain screen: a title and a button that closes it.
package com.dravator.sdk.kf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KFActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("Customer service");
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(title);
        root.addView(close);
        setContentView(root);
    }
}
