/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the base of a request the app sends to
 * the WeChat app. Only the members the app uses.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
