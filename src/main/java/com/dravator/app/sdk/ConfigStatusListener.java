/*
 * Reacts to remote-config status changes. When a fetch completes, it asks the remote-config
 * instance to activate the fetched values. When activation completes, it has the task's Umeng read
 * the config, except in debug builds.
 */
package com.dravator.app.sdk;

import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import logging.Logger2;

public final class ConfigStatusListener implements OnConfigStatusChangedListener {
    public final InitTask task;

    public ConfigStatusListener(InitTask task) {
        this.task = task;
    }

    @Override
    public final void onActiveComplete() {
        Logger2.log("Umeng", "onActiveComplete");
        if (!Logger2.isDebug()) {
            task.umeng.getConfig();
        }
    }

    @Override
    public final void onFetchComplete() {
        Logger2.log("Umeng", "onFetchComplete");
        UMRemoteConfig.getInstance().activeFetchConfig();
    }
}
