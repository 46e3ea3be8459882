/*
 * One reward entry. type holds a WRewardType name as text, and value alone has a setter, so it can
 * be rewritten after the item is built.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 奖励项 graphql schema type
 */
public class WRewardItem {
    /**
     * 奖励类型 (WRewardType 的名字)
     */
    private String type;
    /**
     * 奖励数值
     */
    private String value;

    public final String getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
