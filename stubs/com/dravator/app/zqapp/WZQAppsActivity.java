// Stand-in for the money-making apps list SDK's screen (com.dravator.app.zqapp.WZQAppsActivity), an outside SDK that is not available here. A plain page with its name.
package com.dravator.app.zqapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WZQAppsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Money-making apps");
        setContentView(title);
    }
}
