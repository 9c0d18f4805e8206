/*
 * Stand-in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase.BaseReq), which no registry
 * serves (the served OpenSDK moved to com.tencent.mm.opensdk): a request to the WeChat app. a_3 is the
 * transaction tag, b the open id, under the names the callers use.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String a_3;
    public String b;

    public abstract int getType();
}
