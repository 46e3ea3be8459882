package com.dravator.app.graphql.gen.types;

/**
 * 每日任务 graphql schema type
 */
public class WDayTask {
    /**
     * 任务的奖励目标 (WRewardTarget 的名字)
     */
    private String rewardTarget;
    /**
     * 奖励是否已领取
     */
    private Boolean received;

    public final String getRewardTarget() {
        return rewardTarget;
    }

    public final Boolean getReceived() {
        return received;
    }
}
