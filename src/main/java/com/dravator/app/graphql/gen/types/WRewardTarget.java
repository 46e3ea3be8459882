/*
 * The nine reward targets, whose names WDayTask.rewardTarget stores as text.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 奖励目标 graphql schema type
 */
public enum WRewardTarget {
    WGAME_SUCCESS,
    WGAME_SURPRISE_RP,
    WGAME_ADD_WEIGHTED_SCORING,
    WGAME_SIGN_AMOUNT2,
    WGAME_DAY_TASK_RV_5,
    WGAME_DAY_TASK_RV_10,
    WGAME_DAY_TASK_RV_20,
    WGAME_DAY_TASK_RV_30,
    WGAME_DAY_TASK_RV_40
}
