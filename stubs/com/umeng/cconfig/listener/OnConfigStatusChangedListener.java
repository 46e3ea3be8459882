/* Stand-in for Umeng remote config's status callback (com.umeng.cconfig.listener.OnConfigStatusChangedListener). */
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onActiveComplete();

    void onFetchComplete();
}
