package com.zbar.lib.result;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.log.Logger;

/**
 * Chooses the ResultHandler for a decoded scan string.
 */
public final class ResultHandlerManager {

    public static ResultHandler create(Activity activity, String content) {

        MethodBeat.i(33479);

        if (!TextUtils.isEmpty(content)) {
            // Turns literal backslash-r-backslash-n pairs in the text into real newlines before
            // classifying.
            content = content.replaceAll("\\\\r\\\\n", "\n").trim();
        }
        Logger.log("ResultHandlerManager", "扫面二维码返回数据--------" + content);

        final int type = getResultType(content);

        switch (type) {

            // Type numbers here must match the values getResultType returns; type 6 and -1 fall
            // through to the plain text handler.
            case 7:
                ResultHandler vCardResultHandler = new VCardResultHandler(activity, content);
                MethodBeat.o(33479);
                return vCardResultHandler;
            case 0:
            case 2:
                ResultHandler imageResultHandler = new ImageResultHandler(activity, content, type);
                MethodBeat.o(33479);
                return imageResultHandler;
            case 8:
                ResultHandler plainResultHandler = new PlainResultHandler(activity, content);
                MethodBeat.o(33479);
                return plainResultHandler;
            case 9:
                // Rewrites a MECARD into vCard-like lines: every semicolon, including the one
                // added after BEGIN:VCARD, becomes a newline.
                String vCard = content.replace("MECARD:", "BEGIN:VCARD;").concat("END:VCARD").replaceAll(";", "\n");
                ResultHandler _vCardResultHandler = new VCardResultHandler(activity, vCard);
                MethodBeat.o(33479);
                return _vCardResultHandler;
            case 10:
                ResultHandler resultHandler = new NetdiskResultHandler(activity, content);
                MethodBeat.o(33479);
                return resultHandler;
            case 11:
                ResultHandler joinGroupResultHandler = new JoinGroupResultHandler(activity, content);
                MethodBeat.o(33479);
                return joinGroupResultHandler;
            case 12:
                ResultHandler paymentResultHandler = new PaymentResultHandler(activity, content);
                MethodBeat.o(33479);
                return paymentResultHandler;
            default:
                ResultHandler textHandler = new TextResultHandler(activity, content);
                MethodBeat.o(33479);
                return textHandler;
        }
    }

    /**
     * 返回扫描结果类型(http url, userid, plain text , net disk,join group,vcard)
     */
    public static int getResultType(String content) {
        MethodBeat.i(33480);
        if (!TextUtils.isEmpty(content)) {
            String temp = content.toLowerCase();
            // Any string starting with "http" matches, which covers https as well.
            if (temp.startsWith("http") || temp.startsWith("https")) {
                if (temp.contains("office.example/scan")) {

                    MethodBeat.o(33480);
                    return 2;
                } else if (temp.contains("http://c.office.example/?ct=card&ac=show")) {

                    MethodBeat.o(33480);
                    return 8;
                } else if (temp.matches("([Hh]+[Tt]+[Pp]+[Ss]?://)vip\\.office(rc)?\\.example/\\?ct=order&ac=renewal_apply_qrcode&renewal_type=add(.*)")) {

                    MethodBeat.o(33480);
                    return 12;
                } else {

                    MethodBeat.o(33480);
                    return 0;
                }
            } else if (temp.startsWith("userid:")) {
                MethodBeat.o(33480);
                return 6;
            } else if (temp.startsWith("begin:vcard") && temp.endsWith("end:vcard")) {

                MethodBeat.o(33480);
                return 7;
            } else if (temp.startsWith("mecard")) {
                MethodBeat.o(33480);
                return 9;
            } else if (temp.startsWith("off.disk://feedback")) {

                MethodBeat.o(33480);
                return 10;
            } else if (temp.startsWith("join_table:")) {

                MethodBeat.o(33480);
                return 11;
            }
        }
        MethodBeat.o(33480);
        return -1;
    }
}
