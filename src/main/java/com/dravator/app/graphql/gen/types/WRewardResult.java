package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * 奖励结果 graphql schema type
 */
public class WRewardResult {
    /**
     * 奖励项
     */
    private List<WRewardItem> items;

    public final List<WRewardItem> getItems() {
        return items;
    }
}
