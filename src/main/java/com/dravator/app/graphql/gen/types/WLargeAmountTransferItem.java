/*
 * One large-amount withdrawal tier, filled by Gson in LargeAmountDataLoader. Because the fields
 * are Integers, any missing from the JSON stay null, so a getter's result needs a null check
 * before unboxing.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 大额提现档位 graphql schema type
 */
public class WLargeAmountTransferItem {
    /**
     * 金额 (分)
     */
    private Integer amount;
    private Integer limit;
    private Integer fallback;
    private Integer threshold;

    public final Integer getAmount() {
        return amount;
    }

    public final Integer getLimit() {
        return limit;
    }

    public final Integer getFallback() {
        return fallback;
    }

    public final Integer getThreshold() {
        return threshold;
    }
}
