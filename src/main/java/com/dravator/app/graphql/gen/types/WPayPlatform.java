package com.dravator.app.graphql.gen.types;

/**
 * 支付平台 graphql schema type
 */
public enum WPayPlatform {
    WECHAT,
    ALIPAY
}
