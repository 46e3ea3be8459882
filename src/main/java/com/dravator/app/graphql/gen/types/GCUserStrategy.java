package com.dravator.app.graphql.gen.types;

/**
 * 用户策略 graphql schema type
 */
public class GCUserStrategy {
    /**
     * 策略指令码
     */
    private Integer instruction;

    public final Integer getInstruction() {
        return instruction;
    }
}
