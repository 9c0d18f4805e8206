/*
 * Static helpers for the passport API: they build request URLs, start the native signer from a
 * sign response, and wrap device, network, hashing, random-text and app-resource utilities. Each
 * wrapper forwards to one utility and returns its result unchanged.
 */
package com.melverel.util2;

import android.content.Context;
import android.text.TextUtils;

import com.android.jni.sig115;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.SignResponse;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HexUtil;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.Sha1Util;

public class AuthHelper {

    /**
     * Must match the version segment hard-coded in buildUrlWithHost; changing only one makes them
     * disagree.
     */
    public static String getVersion() {
        return "26.0.0";
    }

    /**
     * buildUrl and buildPassportUrl both pass a null host, so they return the same URL.
     */
    public static String buildUrl(String path) {
        MethodBeat.i(34072);
        String url = buildUrlWithHost(path, null);
        MethodBeat.o(34072);
        return url;
    }

    public static String buildPassportUrl(String path) {
        MethodBeat.i(34073);
        String url = buildUrlWithHost(path, null);
        MethodBeat.o(34073);
        return url;
    }

    /**
     * Joins the base host, the fixed app path, the version and path without checks, so path must
     * start with "/". A non-empty host is prefixed verbatim to the passport host name, so any dot
     * that separates them must be part of host.
     */
    public static String buildUrlWithHost(String path, String host) {
        MethodBeat.i(34074);
        StringBuilder url = new StringBuilder();

        if (TextUtils.isEmpty(host)) {
            url.append("https://passportapi.cloud.example");
        } else {
            url.append("https://").append(host).append("passportapi.cloud.example");
        }

        url.append("/app/1.0/qandroid");
        url.append("/").append("26.0.0");
        url.append(path);
        String sb = url.toString();
        MethodBeat.o(34074);
        return sb;

    }

    /**
     * Returns true only when the response is non-null, its state is true, it carries a sign, and
     * sig_init returns 0; in every other case the native call is skipped.
     */
    public static boolean initSignature(Context context, SignResponse response) {
        MethodBeat.i(34075);
        if (response != null && response.isState() && response.getSign() != null) {
            boolean sigInit = new sig115().sig_init(context, response.getSign()) == 0;
            MethodBeat.o(34075);
            return sigInit;
        } else {
            MethodBeat.o(34075);
            return false;
        }
    }

    public static String getDeviceId(Context context) {
        MethodBeat.i(34076);
        String deviceId = DisplayUtil.getDeviceId(context);
        MethodBeat.o(34076);
        return deviceId;
    }

    public static int getNetworkType(Context context) {
        MethodBeat.i(34077);
        int networkType = NetworkUtils.getNetworkType(context);
        MethodBeat.o(34077);
        return networkType;
    }

    /**
     * Returns Sha1Util.sha1 of the text, a one-way digest; LoginRequest sends it as passwd.
     */
    public static String encryptText(String text) {
        MethodBeat.i(34078);
        String encode = Sha1Util.sha1(text);
        MethodBeat.o(34078);
        return encode;
    }

    /**
     * Returns Md5Util.md5 of the text; it does not reverse encryptText.
     */
    public static String decryptText(String text) {
        MethodBeat.i(34079);
        String md5 = Md5Util.md5(text);
        MethodBeat.o(34079);
        return md5;
    }

    /**
     * Forwards to DisplayUtil.randomString; LoginRequest calls it with length 10 and all three
     * character classes enabled.
     */
    public static String randomString(int passwdLength, boolean haveUpperCase, boolean haveLowerCase, boolean haveNumeral) {
        MethodBeat.i(34080);
        String randomText = DisplayUtil.randomString(passwdLength, haveUpperCase, haveLowerCase, haveNumeral);
        MethodBeat.o(34080);
        return randomText;
    }

    public static String toHexString(byte[] data) {
        MethodBeat.i(34081);
        String toHexString = HexUtil.toHexString(data);
        MethodBeat.o(34081);
        return toHexString;
    }

    /**
     * Needs the application instance to exist; getAppName reads its resources through this
     * context.
     */
    public static Context getAppContext() {
        MethodBeat.i(34082);
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        MethodBeat.o(34082);
        return context;
    }

    public static String getAppName() {
        MethodBeat.i(34083);
        String string = getAppContext().getResources().getString(R.string.aph);
        MethodBeat.o(34083);
        return string;
    }
}
