package com.dravator.app.graphql.gen.types;

/**
 * 游戏策略项 graphql schema type
 */
public class WGameStrategyItem {
    /**
     * 策略指令码
     */
    private Integer instruction;

    public final Integer getInstruction() {
        return instruction;
    }
}
