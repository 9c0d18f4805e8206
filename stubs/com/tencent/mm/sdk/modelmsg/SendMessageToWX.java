/*
 * Stand-in for the old WeChat SDK's SendMessageToWX (com.tencent.mm.sdk.modelmsg), which no registry
 * serves: the share request (message, scene 0 = chat, 1 = moments).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;

        public Req() {
        }

        @Override
        public int getType() {
            return 2;
        }
    }
}
