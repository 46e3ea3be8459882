// Stand-in for the search-task SDK's task list screen
// (com.dravator.sdk.task.search.v1.activity.search_task_list.SearchTaskListActivity), an outside SDK
// that is not available here. A plain screen that closes itself.
package com.dravator.sdk.task.search.v1.activity.search_task_list;

import android.app.Activity;
import android.os.Bundle;

public class SearchTaskListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
