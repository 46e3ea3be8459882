/*
 * Sign-in state: its id, whether today is signed, and the per-day items. signedToday is a
 * primitive boolean, so it reads false when unset, while signId and items may be null.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * 签到信息 graphql schema type
 */
public class WSignInInfo {
    /**
     * 签到 id
     */
    private String signId;
    /**
     * 今天是否已签到
     */
    private boolean signedToday;
    /**
     * 每天的签到项
     */
    private List<WSignInItem> items;

    public final String getSignId() {
        return signId;
    }

    public final boolean isSignedToday() {
        return signedToday;
    }

    public final List<WSignInItem> getItems() {
        return items;
    }
}
