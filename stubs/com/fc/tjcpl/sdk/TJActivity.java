/* Stand-in for the CPL task SDK's task screen (com.fc.tjcpl.sdk.TJActivity): a plain screen with its text. */
package com.fc.tjcpl.sdk;

import android.app.Activity;

public class TJActivity extends Activity {
    public String text;
}
