package com.dravator.app.graphql.gen.types;

/**
 * 提现记录 graphql schema type
 */
public class WTransferRecord {
    /**
     * 金额 (分)
     */
    private Integer amount;
    /**
     * 时间 (毫秒)
     */
    private String time;
    /**
     * 状态
     */
    private WTransferStatus status;

    public final Integer getAmount() {
        return amount;
    }

    public final String getTime() {
        return time;
    }

    public final WTransferStatus getStatus() {
        return status;
    }
}
