/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the base of an answer the WeChat app
 * sends back to the app's WXEntryActivity. Only the members the app uses.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
    public String transaction;

    /** Writes this answer into the extras of the intent that starts WXEntryActivity. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_baseresp_errcode", errCode);
        bundle.putString("_wxapi_baseresp_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
        transaction = bundle.getString("_wxapi_baseresp_transaction");
    }
}
