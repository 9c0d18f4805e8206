/*
 * Supplies Cookie and User-Agent headers for the current account in two forms: set directly on an
 * HttpURLConnection, or returned as a map for code that passes headers separately. Both methods
 * read the user again on each call, so they reflect whoever is signed in at that moment. With no
 * user, neither header is added.
 */
package com.melverel.cloudoffice.Download.New.transfer2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ApiUrls;

import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * 公共请求头注入工具类
 */
public class HttpHeaderProvider {

    /**
     * 为 HttpURLConnection 应用公共请求头（Cookie + User-Agent）
     * 必须在 connect() 之前调用
     *
     * @param conn 即将发起请求的连接
     */
    public static void applyHeaders(HttpURLConnection conn) {
        MethodBeat.i(92125);
        // A null connection is ignored rather than raising an exception.
        if (conn == null) {
            MethodBeat.o(92125);
            return;
        }
        AccountManager2 account =
                YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account != null) {
            conn.setRequestProperty("Cookie", account.buildCookieHeader());
            conn.setRequestProperty("User-Agent", ApiUrls.baseUrl);
        }
        MethodBeat.o(92125);
    }

    /**
     * 构建公共请求头 Map
     */
    public static HashMap<String, String> buildHeaders() {
        MethodBeat.i(92126);
        // A new map is built on every call, so callers may add to it freely; without a signed-in
        // user it comes back empty.
        HashMap<String, String> headers = new HashMap<>();
        AccountManager2 account =
                YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account != null) {
            headers.put("Cookie", account.buildCookieHeader());
            headers.put("User-Agent", ApiUrls.baseUrl);
        }
        MethodBeat.o(92126);
        return headers;
    }
}
