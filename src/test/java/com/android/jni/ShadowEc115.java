package com.android.jni;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native request cipher (libec115), which cannot be had on this host. robolectric.properties
 * instruments com.android.jni, so loading the library does nothing and the other native calls answer null; Encode
 * hands the request on unciphered, as {k_ec, body}, so BaseApiRequest can send it. Decode stays null, so responses
 * are read as they come (BaseApiRequest.decodeResponse). GetToken, the upload token, joins what it is given, which
 * the stand-in doesn't check. The push connection's frames (TcpPushPresenterImpl) are plain text that the server
 * stand-in's push area reads: MsgFirstReqEncode (the login) and MsgNormalReqEncode (the sync request) give one line of
 * their fields by the native's parameter names, the text (cid) last; MsgDecode hands a frame's body on as it came.
 */
@Implements(ec115.class)
public class ShadowEc115 {

    @Implementation
    protected Object[] Encode(Context context, String msg, int dataType) {
        return new Object[]{"", msg.getBytes(StandardCharsets.UTF_8)};
    }

    @Implementation
    protected byte[] GetToken(Context context, int cidLen, long timestamp, String cid, long type, String msg) {
        return (cidLen + "_" + timestamp + "_" + cid + "_" + type + "_" + msg).getBytes(StandardCharsets.UTF_8);
    }

    @Implementation
    protected byte[] MsgFirstReqEncode(Context context, int cidLen, long len, int mode, int nonceLen, int magicLen, String cid) {
        return ("MsgFirstReq cid_len=" + cidLen + " len=" + len + " mode=" + mode + " nonce_len=" + nonceLen
                + " magic_len=" + magicLen + " cid=" + cid + "\n").getBytes(StandardCharsets.UTF_8);
    }

    @Implementation
    protected byte[] MsgNormalReqEncode(Context context, int cidLen, int magicLen, String cid) {
        return ("MsgNormalReq cid_len=" + cidLen + " magic_len=" + magicLen + " cid=" + cid + "\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    @Implementation
    protected byte[] MsgDecode(Context context, byte[] msg, byte[] key) {
        return key;
    }
}
