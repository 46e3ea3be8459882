package com.dravator.app.sdk;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.dravator.common.data.WCoreData;

public final class OaidResultListener implements OnGetOaidListener {

    @Override
    public final void onGetOaid(String oaid) {
        if (oaid != null) {
            WCoreData.get().saveString("umeng_oaid", oaid);
        }
    }
}
