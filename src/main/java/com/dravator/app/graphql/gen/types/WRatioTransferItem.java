/*
 * One ratio tier. amount is a primitive int, so it reads 0 when unset, while label may be null.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 比例提现档位 graphql schema type
 */
public class WRatioTransferItem {
    /**
     * 档位金额
     */
    private int amount;
    /**
     * 标签
     */
    private String label;

    public final int getAmount() {
        return amount;
    }

    public final String getLabel() {
        return label;
    }
}
