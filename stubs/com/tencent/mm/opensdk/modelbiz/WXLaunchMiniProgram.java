/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the request that opens a WeChat
 * mini-program. Only the members the app uses.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXLaunchMiniProgram {
    public static final class Req extends BaseReq {
        public String userName;
        public int miniprogramType;
    }
}
