/*
 * Result of a withdrawal-ratio update: whether withdrawing is allowed, whether to show the
 * ratio-change dialog, and the old and new ratios. Only showDialog is primitive (false when
 * unset); the other getters can return null.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 提现比例更新结果 graphql schema type
 */
public class WUpdateTransferRatioResult {
    /**
     * 是否可提现
     */
    private Boolean transferEnabled;
    /**
     * 是否弹出比例变化对话框
     */
    private boolean showDialog;
    /**
     * 旧比例
     */
    private Integer oldRatio;
    /**
     * 新比例
     */
    private Integer newRatio;

    public final Boolean getTransferEnabled() {
        return transferEnabled;
    }

    public final boolean shouldShowDialog() {
        return showDialog;
    }

    public final Integer getOldRatio() {
        return oldRatio;
    }

    public final Integer getNewRatio() {
        return newRatio;
    }
}
