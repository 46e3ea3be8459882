/*
 * Saves whatever OAID the SDK returns under "umeng_oaid", including null, with no check.
 */
package com.dravator.app.sdk;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.dravator.common.data.WCoreData;

public final class OaidListener implements OnGetOaidListener {

    @Override
    public final void onGetOaid(String oaid) {
        WCoreData.get().saveString("umeng_oaid", oaid);
    }
}
