/*
 * Holds the two ratio numbers, ratioA and ratioB, with the list of ratio withdrawal tiers; any of
 * the three can be null when unset.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * 比例提现 graphql schema type
 */
public class WRatioTransfer {
    private Integer ratioA;
    private Integer ratioB;
    /**
     * 提现档位
     */
    private List<WRatioTransferItem> items;

    public final Integer getRatioA() {
        return ratioA;
    }

    public final Integer getRatioB() {
        return ratioB;
    }

    public final List<WRatioTransferItem> getItems() {
        return items;
    }
}
