package com.dravator.app.graphql.gen.types;

/**
 * 反馈类型 graphql schema type
 */
public enum GCFeedbackType {
    BUG,
    OPINION
}
