/*
 * Stand-in for the old WeChat SDK's SendAuth (com.tencent.mm.sdk.modelmsg.SendAuth), which no registry
 * serves: the sign-in request. Req.c is the scope, Req.d the state, under the names the callers use.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String c;
        public String d;

        public Req() {
        }

        @Override
        public int getType() {
            return 1;
        }
    }
}
