// Stand-in for the play-to-earn wall SDK's screen (com.dravator.sdk.tj91.fun.sw.WSWSWActivity), an outside SDK that is not available here. A plain page with its name.
package com.dravator.sdk.tj91.fun.sw;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WSWSWActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Play-to-earn wall");
        setContentView(title);
    }
}
