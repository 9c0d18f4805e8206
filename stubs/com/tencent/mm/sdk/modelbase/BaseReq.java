/*
 * Stand-in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase.BaseReq), which no registry
 * serves (the served OpenSDK moved to com.tencent.mm.opensdk): a request to the WeChat app, with its
 * transaction tag and open id.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();
}
