/*
 * Stand-in for the old WeChat SDK's SendAuth (com.tencent.mm.sdk.modelmsg.SendAuth), which no registry
 * serves: the sign-in request, with its scope and state.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        public Req() {
        }

        @Override
        public int getType() {
            return 1;
        }
    }
}
