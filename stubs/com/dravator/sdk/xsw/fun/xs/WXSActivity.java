// Stand-in for the task wall SDK's screen (com.dravator.sdk.xsw.fun.xs.WXSActivity), an outside SDK that is not available here. A plain page with its name.
package com.dravator.sdk.xsw.fun.xs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WXSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Task wall");
        setContentView(title);
    }
}
