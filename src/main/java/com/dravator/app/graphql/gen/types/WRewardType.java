package com.dravator.app.graphql.gen.types;

/**
 * 奖励类型 graphql schema type
 */
public enum WRewardType {
    AMOUNT1,
    AMOUNT2,
    LOTTERY
}
