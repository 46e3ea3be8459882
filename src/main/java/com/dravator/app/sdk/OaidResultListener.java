/*
 * Receives the OAID lookup result, saves a non-null value under "umeng_oaid" in WCoreData, and
 * then passes the value on to the wrapped callback, null included.
 */
package com.dravator.app.sdk;

import analytics.OaidCallback;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.dravator.common.data.WCoreData;

public final class OaidResultListener implements OnGetOaidListener {
    public final OaidCallback callback;

    public OaidResultListener(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGetOaid(String oaid) {
        if (oaid != null) {
            WCoreData.get().saveString("umeng_oaid", oaid);
        }
        callback.onOaid(oaid);
    }
}
