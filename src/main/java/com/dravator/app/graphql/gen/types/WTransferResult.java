package com.dravator.app.graphql.gen.types;

/**
 * 提现结果 graphql schema type
 */
public class WTransferResult {
}
