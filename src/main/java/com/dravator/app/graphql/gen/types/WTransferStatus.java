package com.dravator.app.graphql.gen.types;

/**
 * 提现状态 graphql schema type
 */
public enum WTransferStatus {
    PROCESSING,
    SUCCESS,
    FAILURE
}
