/*
 * Builds the server's API URLs from a fixed base, string resources and a version segment, and
 * hands out one shared async and one shared sync HTTP client for GET and POST calls. Every URL
 * builder reads string resources through the application instance, so that instance must exist
 * before any call, and several builders also read the current account or group id. get and post
 * default to the async client, and each request first passes through getClient, which rewrites the
 * chosen client's cookie state from the current account. Because both clients are static and
 * shared, cookie and header changes made for one request stay on that client for later requests
 * until the next getClient call changes them.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

public class HttpUtils {

    /**
     * Both clients are shared by every request in the process; getClient changes their cookies and
     * headers in place instead of creating new clients.
     */
    private static AsyncHttpClient asyncClient = new AsyncHttpClient();
    private static SyncHttpClient syncClient = new SyncHttpClient();

    /**
     * Set once in the static block and applied to both clients.
     */
    public static final String userAgent;

    static {
        // 15000 ms timeout, then three retries with 30000 ms as the retry timeout; the sync client
        // gets the same settings, so the two differ only in threading.
        asyncClient.setTimeout(15 * 1000);
        asyncClient.setMaxRetriesAndTimeout(3, 30000);
        userAgent = WebUtils.getUserAgent();
        asyncClient.setUserAgent(userAgent);
        syncClient.setTimeout(15 * 1000);
        syncClient.setMaxRetriesAndTimeout(3, 30000);
        syncClient.setUserAgent(userAgent);
    }

    /**
     * The result is base + url_codeTAG resource + "1.0.0" + each resource string in order, with no
     * separator, so each resource must carry its own slashes; e.g. ids whose strings are "/a" and
     * "/b" give base+tag+"1.0.0/a/b". A null array or no ids yields just the prefix.
     */
    public static String buildApiUrl(int... resIds) {
        StringBuilder urlBuider = new StringBuilder();
        urlBuider.append("https://cloud.office.example/");
        urlBuider.append(YYWCloudOfficeApplication.getInstance().getString(R.string.url_codeTAG));
        urlBuider.append("1.0.0");
        if (resIds != null) {
            for (int resId : resIds) {
                urlBuider.append(YYWCloudOfficeApplication.getInstance().getString(resId));
            }
        }

        return urlBuider.toString();

    }

    /**
     * Uses the same prefix as buildApiUrl, then str wrapped in slashes, then one resource string;
     * e.g. str "42" and resource "x" end in "1.0.0/42/x". A null str becomes the text "null".
     */
    public static String buildPathUrl(int resId, String str){
        String s = YYWCloudOfficeApplication.getInstance().getString(R.string.url_codeTAG);
        String s1 = "/"+str+"/";
        String s2 = "https://cloud.office.example/";
        s2 = s2+s+"1.0.0"+s1+YYWCloudOfficeApplication.getInstance().getString(resId);
        return s2;
    }

    public static String buildVersionUrl(String code) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://cloud.office.example/");
        urlBuilder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.url_codeTAG));
        urlBuilder.append("1.0.0");
        // The code follows a single slash, so code itself should not start with one.
        urlBuilder.append("/").append(code);

        return urlBuilder.toString();
    }

    public static String buildAccountUrl(int resId){
        String s = YYWCloudOfficeApplication.getInstance().getString(R.string.url_codeTAG);
        // The group id comes from getAccount(), so a null account throws NullPointerException
        // here.
        String s1 = "/"+YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGid()+"/";
        String s2 = "https://cloud.office.example/";
        s2 = s2+s+"1.0.0"+s1+YYWCloudOfficeApplication.getInstance().getString(resId);
        return s2;
    }

    public static String buildUserUrl(int... resIds) {
        // Uses url_codeUSER instead of url_codeTAG and writes "/1" where the group id would go
        // when it is null or empty. Unlike buildApiUrl, an explicitly null array throws in the
        // loop.
        String gid = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGid();
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://cloud.office.example/");
        buffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.url_codeUSER)).
                append("1.0.0").
                append("/" + (TextUtils.isEmpty(gid) ? "1" : gid));

        for (int resId : resIds){
            buffer.append(YYWCloudOfficeApplication.getInstance().getString(resId));
        }

        return buffer.toString();
    }

    /**
     * Like buildUserUrl, but the caller's scheme takes the group id's place and is written
     * unchanged after a slash.
     */
    public static String buildResourceUrl(String scheme ,int... resIds){
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://cloud.office.example/");
        buffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.url_codeUSER)).
                append("1.0.0").
                append("/" + scheme);
        for (int resId : resIds){
            buffer.append(YYWCloudOfficeApplication.getInstance().getString(resId));
        }
        return buffer.toString();
    }

    public static String buildCurrentUserUrl(int... resIds) {
        // The group id comes from the application object instead of the account object.
        return buildUserPathUrl(YYWCloudOfficeApplication.getInstance().getCurrentGid(), resIds);
    }

    public static String buildUserPathUrl(String path, int... resIds) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://cloud.office.example/");
        urlBuilder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.url_codeTAG));
        urlBuilder.append("1.0.0");
        // The path follows a slash; the resource strings are then appended with no separator, and
        // a null array is tolerated.
        urlBuilder.append("/").append(path);

        if (resIds != null) {
            for (int resId : resIds) {
                urlBuilder.append(YYWCloudOfficeApplication.getInstance().getString(resId));
            }
        }

        return urlBuilder.toString();
    }

    public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler response) {
        getWithClientChoice(context, url, params, false, response);
    }


    /**
     * When sync is true, the shared SyncHttpClient runs the request on the calling thread; in both
     * cases the result goes to the response handler.
     */
    public static void getWithClientChoice(Context context, String url, RequestParams params, boolean sync, AsyncHttpResponseHandler response) {
        AsyncHttpClient client = getClient(params, sync, context);
        client.get(context, url, params, response);
    }

    public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler response) {

        postWithClientChoice(context, url, params, false, response);
    }

    public static void postWithClientChoice(Context context, String url, RequestParams params, boolean sync, AsyncHttpResponseHandler response) {
        AsyncHttpClient client = getClient(params, sync, context);
        client.post(context, url, params, response);
    }

    /**
     * Takes the async path through getClient, so cookies are prepared exactly as for get.
     */
    public static void getWithExtra(Context context, String url, RequestParams params, String extra, AsyncHttpResponseHandler response) {
        AsyncHttpClient client = getClient(params, false, context);
        client.get(context, url, params, response);
    }


    /**
     * With no account, the chosen client's cookies are wiped so no earlier session goes along;
     * with an account, its stored cookie is installed. params must be non-null even when there are
     * no parameters, so pass an empty RequestParams instead.
     */
    public static AsyncHttpClient getClient(RequestParams params, boolean sync, Context context) {
        if (params == null) {
            throw new IllegalArgumentException("parameter (map) is null!");
        }

        AsyncHttpClient client;
        if (YYWCloudOfficeApplication.getInstance().getAccount() == null) {
            Logger.info("account is null!");
            client = sync ? syncClient : asyncClient;
            clearServerCookie(client);
        }else if (sync) {
            addServerCookie(syncClient, context);
            client = syncClient;
        } else {
            addServerCookie(asyncClient, context);
            // Enables redirects, relative redirects and circular redirects, on the async client
            // only.
            asyncClient.setEnableRedirects(true, true, true);
            client = asyncClient;
        }
        return client;
    }

    /**
     * Returns the shared async client with whatever cookie state the last getClient call left on
     * it; nothing is prepared here.
     */
    public static AsyncHttpClient getAsyncClient() {
        return asyncClient;
    }

    private static void clearServerCookie(AsyncHttpClient client) {
        // Removes both the explicit Cookie header and any stored cookies by switching to a new,
        // empty in-memory store.
        client.removeHeader("Cookie");
        client.setCookieStore(new BasicCookieStore());
    }

    private static void addServerCookie(AsyncHttpClient client, Context context) {

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        if (account != null) {
            String servercookie = account.getCookie();
            // An account with no stored cookie is handled like no account: the client is cleared,
            // not left holding an earlier cookie.
            if (TextUtils.isEmpty(servercookie)) {
                Log.e("HttpUtils", "error:addServerCookie servercookie null");
                clearServerCookie(client);
            } else {
                // The raw cookie string is stored as a single cookie named "Cookie" in a
                // context-backed persistent store and is also sent as a Cookie header.
                PersistentCookieStore cookieStore = new PersistentCookieStore(context);

                cookieStore.addCookie(new BasicClientCookie("Cookie", servercookie));
                client.setCookieStore(cookieStore);
                client.addHeader("Cookie", servercookie);
            }
        }
    }
}
