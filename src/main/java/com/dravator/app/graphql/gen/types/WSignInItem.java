/*
 * One day of sign-in. signed is a Boolean, so getSigned can return null and needs a check before
 * unboxing, unlike WSignInInfo.signedToday.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 签到项 graphql schema type
 */
public class WSignInItem {
    /**
     * 签到项 id
     */
    private String id;
    /**
     * 是否已签到
     */
    private Boolean signed;
    /**
     * 奖励
     */
    private String reward;

    public final String getId() {
        return id;
    }

    public final Boolean getSigned() {
        return signed;
    }

    public final String getReward() {
        return reward;
    }
}
