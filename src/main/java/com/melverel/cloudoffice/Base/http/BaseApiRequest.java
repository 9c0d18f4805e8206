/*
 * Builds, sends and post-processes HTTP calls for subclasses, which supply the raw endpoint
 * through detach(). A request first collects parameters; sendRequest then stamps the time, loads
 * or clears the data-center prefix, and sends a GET or POST through the shared HttpClient, either
 * synchronously or queued. When encryption is on, the query string goes through the shared ec115
 * codec, and the current account's cookie or a substitute value rides along. The URL helpers join
 * a base host, a version segment, an org id and resource paths, while buildUrl and the host
 * helpers rewrite scheme, test domain and data-center host from configured settings. Replies are
 * decrypted and have their message field rewritten, handleErrorCode turns server codes into
 * logout, group, upgrade or redirect flows, and two overridable delegate chains turn bodies into
 * result objects (null by default).
 */
package com.melverel.cloudoffice.Base.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.jni.ec115;
import com.melverel.wechat.auth.HostFallbackRetry;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.SsoCheckRequest;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.helper.CacheHelper;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Upgrade.activity.UpdateVersionActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.util.CompanyCache;
import com.melverel.cloudoffice.UI.user.contact.service.ContactManagerAuthorityService;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;
import com.melverel.net.HttpClient;
import com.melverel.client.Callback;
import com.melverel.client.Response;
import com.melverel.a.http.NetRequest;
import com.melverel.a.http.OrderedParams;
import com.melverel.a.http.RequestParams;
import com.melverel.util.IoUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApiRequest {

    /**
     * Supplies the raw endpoint URL; buildUrl is its only caller here, but buildUrl runs from
     * sendGet, sendPost, getBaseHost and the 601 branch, so this can be invoked several times for
     * one request.
     */
    public abstract String detach();

    /**
     * Read from settings once per instance at construction. prepareRequest forces it off when
     * enabled is false. It selects k_ec encoding in sendGet/sendPost, the scheme handling in
     * buildUrl and the version segment in appendAppVersion.
     */
    protected boolean encrypted = SettingManager.getInstance().getConfigureSettings().isEncryptEnabled();
    protected RequestParams params;
    private boolean dynamicIdcEnabled = true;
    /**
     * filterResponse blanks the message of 746 and 90106 replies only when both this and
     * suppressMessage are true.
     */
    protected boolean suppressMessage746 = true;
    /**
     * Reset to false and recomputed by refreshIdc at the start of every resolveIdc call, so a
     * value set through setFixedIdc does not outlast the next resolve.
     */
    private boolean fixedIdcEnabled = false;
    /**
     * In filterResponse the 745 message is blanked when this is false; the default true leaves it
     * as the server sent it.
     */
    protected boolean suppressMessage745 = true;
    /**
     * 为 false 时 746 错误的提示语照常显示（不清空）
     */
    protected boolean suppressMessage = true;
    protected Context context;
    protected int retryCount = 1;
    /**
     * Wall-clock milliseconds captured by prepareRequest when a send begins.
     */
    protected long requestTime;
    /**
     * Filled from the company cache by loadIdc or nulled by clearIdc during prepareRequest; getIdc
     * maps null and "default_idc" to an empty prefix, so before the first send no prefix is
     * applied.
     */
    private String idc;
    private boolean logEnabled = true;
    /**
     * Static, so every request instance shares one codec. Encode returns an array whose element 0
     * becomes the k_ec value and whose element 1 becomes the POST body.
     */
    public static ec115 ecCodec = new ec115();
    /**
     * Gates the 748 and 93036 reactions in handleErrorCode and also the blanking of 748 messages
     * in filterResponse.
     */
    private boolean resetOnError748 = true;
    /**
     * Gates the 90106, 746 and 93037 reactions in handleErrorCode.
     */
    private boolean resetOnError746 = true;
    /**
     * Host taken from the main or alternate configured host by refreshIdc; resolveIdc returns it
     * while fixed mode is on.
     */
    private String host;
    /**
     * Starts as the default host from ApiUrls; here it serves only as a non-empty check that
     * decides whether the X-Req-Id header is added.
     */
    protected String deviceId = ApiUrls.getInstance().getDefaultHost();
    /**
     * Org segment last written by buildApiUrl or buildHeaderUrl. handleErrorCode uses it as the
     * account tag, so the URL must be built before a reply for that org is handled.
     */
    protected String clientId;
    /**
     * When non-null, checkViewAttached sends this value as the Cookie header in place of the
     * current user's cookie.
     */
    private String customBaseUrl;
    /**
     * 0 by default; buildHeaderUrl sets it to 1, after which refreshIdc reads the alternate
     * configured host instead of the main one.
     */
    private int idcMode = 0;
    protected boolean debugMode = false;
    /**
     * 为 false 时本请求不加密
     */
    protected boolean enabled = true;

    /**
     * Parameters are read at send time and also feed the cache key of getEncryptedUrl/cacheUrl, so
     * they must be set before either is used.
     */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, int value) {
        params.putInt(key, value);
    }

    public void putParam(String key, long value) {
        params.putLong(key, value);
    }

    public void putParam(String key, double value) {
        params.putDouble(key, value);
    }

    public void putParams(Map<String, String> paramMap) {
        // A null or empty map is ignored; otherwise each entry goes through the String overload.
        if (paramMap == null || paramMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isClear746() {
        return resetOnError746;
    }

    public void setClear746(boolean clear746) {
        this.resetOnError746 = clear746;
    }

    public boolean isClear748() {
        return resetOnError748;
    }

    public void setClear748(boolean clear748) {
        this.resetOnError748 = clear748;
    }

    /**
     * 746/748 错误时是否清除登录状态
     */
    public void setClearEnabled(boolean enabled) {
        setClear746(enabled);
        setClear748(enabled);
    }

    public void setCustomBaseUrl(String customBaseUrl) {
        // Shares one field with setSsoInfo, so calling either replaces the other's value.
        this.customBaseUrl = customBaseUrl;
    }

    /**
     * 单点登录信息，请求时代替当前账号的 Cookie 发出
     */
    public void setSsoInfo(String ssoInfo) {
        setCustomBaseUrl(ssoInfo);
    }

    public BaseApiRequest(Context context) {
        this(new RequestParams(), context);
    }

    public BaseApiRequest(RequestParams params, Context context) {
        this.params = params;
        this.context = context;
    }

    protected String getEncryptedUrl() {
        // k_ec is dropped first so the cache key is the base host plus the remaining query string,
        // the same key cacheUrl writes; a stale token would otherwise change the key.
        if (params.has("k_ec")) {
            params.remove("k_ec");
        }
        String path = getBaseHost() + params.toQueryString();
        CacheHelper cache = new CacheHelper();
        return cache.get(path);
    }

    /**
     * Stores under the same key getEncryptedUrl reads; both strip k_ec before building it, and any
     * change to one key format must be mirrored in the other.
     */
    protected void cacheUrl(String cacheUrl) {
        if (params.has("k_ec")) {
            params.remove("k_ec");
        }
        String path = getBaseHost() + params.toQueryString();
        CacheHelper cache = new CacheHelper();
        cache.put(path, cacheUrl);
    }

    protected void handleRedirect(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Publishes this request as the application's appConfig before AccountUtil shows the
            // account-exception screen for the URL; an empty URL does nothing.
            YYWCloudOfficeApplication.getInstance().appConfig = this;
            AccountUtil.getInstance().showAccountException(context, url);
        }
    }

    /**
     * Returns the server code when it is one of the handled codes, and Integer.MIN_VALUE for empty
     * or non-JSON input, unknown codes and the early-exit branches. A reply without a code reads
     * as 0 via optInt and falls to the default branch.
     */
    protected final int handleErrorCode(String response) {
        if (TextUtils.isEmpty(response)) {
            return Integer.MIN_VALUE;
        }
        final AccountManager2 accountInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // Captured once so every branch acts on the org whose URL this request built.
        final String tag = this.clientId;
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code");
            switch (code) {
                // Full internal logout, gated by the 746 flag rather than a flag of its own.
                case 90106:
                    if (resetOnError746) {
                        AccountUtil.getInstance().logoutInternal(context, tag, null, true);
                    }
                    break;
                // 93036 uses the 748 flag, while 746 and 93037 below use the 746 flag; both run
                // the same leave-then-rejoin pair.
                case 93036:
                    if (resetOnError748) {
                        AccountUtil.handleGroupLeave(context, tag);
                        AccountUtil.ensureGroupJoin(context, tag);
                    }
                    break;
                case 746:
                case 93037:
                    if (resetOnError746) {
                        AccountUtil.handleGroupLeave(context, tag);
                        AccountUtil.ensureGroupJoin(context, tag);
                    }
                    break;
                case 601:
                    final String buildUrl = buildUrl();
                    // Replies from these three endpoints return MIN_VALUE with no side effects, so
                    // a 601 from the logout-related calls cannot start another logout.
                    if (buildUrl.endsWith(YYWCloudOfficeApplication.getInstance().getString(R.string.qw))
                            || buildUrl.endsWith("/logout/index") || buildUrl.endsWith(YYWCloudOfficeApplication.getInstance().getString(R.string.bg0))) {
                        return Integer.MIN_VALUE;
                    }
                    // In-flight calls are cancelled before the logout so they do not keep
                    // reporting 601.
                    HttpClient.getInstance().cancelAll();
                    // The class-wide lock plus the check-and-set of process state from 0 to 1 lets
                    // only the first concurrent 601 run the SSO check and logout; a second reply
                    // arriving meanwhile sees 1 and just returns 601.
                    synchronized (BaseNetworkTask.class) {
                        if (YYWCloudOfficeApplication.getInstance().getProcessState() == 0) {
                            String message = jsonObject.optString("message");
                            YYWCloudOfficeApplication.getInstance().setProcessState(1);
                            // Runs synchronously inside the lock, so the caller blocks until the
                            // SSO check returns; a successful reply with a non-empty message
                            // replaces the server's message for the logout hint.
                            ExpiringResponse expiringResponse = (ExpiringResponse) new SsoCheckRequest(context, null).execute();
                            if (expiringResponse.isSuccess() && !TextUtils.isEmpty(expiringResponse.getMessage())) {
                                message = expiringResponse.getMessage();
                            }
                            AccountUtil.getInstance().logoutWithHint(context, message);
                        }
                    }
                    break;
                // Returned as 404 with no action, which lets callers tell it apart from unhandled
                // codes.
                case 404:
                    break;
                case 701:
                    Activity activity = AppManager.getInstance().getTopActivity();
                    // If the upgrade screen is already on top, nothing is relaunched but 701 is
                    // still returned.
                    if (activity != null && activity.getClass().equals(UpdateVersionActivity.class)) {
                        break;
                    }
                    // Marks the process state, tears down the session, then opens the upgrade
                    // screen with the reply's message, update_url and update_desc.
                    YYWCloudOfficeApplication.getInstance().setProcessState(1);
                    resetSession();
                    UpdateVersionActivity.launch(YYWCloudOfficeApplication.getInstance().getApplicationContext(), jsonObject.optString("message"), jsonObject.optString("update_url"), jsonObject.optString("update_desc"));
                    break;
                case 745:
                    // With a user in at least one group, an account-switch event is posted only
                    // when this request's org tag is among the app's tags, and MIN_VALUE is
                    // returned; with no groups the join screen opens and 745 is returned; with no
                    // user MIN_VALUE is returned.
                    if (accountInfo != null) {
                        if (accountInfo.getGroups().size() > 0) {
                            List<String> tags = YYWCloudOfficeApplication.getInstance().getTags();
                            if (tags != null) {
                                if (tags.contains(clientId)) {
                                    AccountSwitchEvent.post(false, AccountUtil.getAccountInfo(clientId));
                                    AnrTraceCopier.log(2, "需要-执行了网络底层的移除组织");
                                }
                            }
                            return Integer.MIN_VALUE;
                        } else {
                            JoinGroupActivity.start(context);
                        }
                    } else {
                        return Integer.MIN_VALUE;
                    }
                    break;
                case 748:
                    // Marks the org expired and shows the no-authority notice on the main screen
                    // for the captured tag.
                    if (resetOnError748) {
                        AccountUtil.markGroupExpired(context, tag);
                        AccountUtil.showNoAuthorityOnMain(context, tag);
                    }
                    break;
                case 911:
                    // Only a non-empty data.url triggers handleRedirect; a missing data object or
                    // url still returns 911.
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String url = data.optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            this.handleRedirect(url);
                        }
                    }
                    break;
                default:
                    return Integer.MIN_VALUE;
            }
            return code;
        } catch (JSONException e) {
            return Integer.MIN_VALUE;
        }
    }

    private void resetSession() {
        // Order: stop the TCP link, reset contact authority, cancel HTTP calls (an exception there
        // is printed and ignored so teardown continues), then close every activity.
        TcpConnectionManager.getInstance().unregister(YYWCloudOfficeApplication.getInstance());
        ContactManagerAuthorityService.reset();
        try {
            HttpClient.getInstance().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppManager.getInstance().finishAllActivities();
    }

    /**
     * With decryption on, a null or empty decode result falls back to reading the raw bytes as
     * UTF-8; without it a null body becomes an empty string. Either way the text then passes
     * through filterResponse.
     */
    protected String decodeResponse(byte[] response, boolean shouldDecrypt) {
        String data;
        if (shouldDecrypt) {
            byte[] decrypted = ecCodec.Decode(context, response);
            if (decrypted != null && decrypted.length > 0) {
                data = IoUtils.decodeUtf8(decrypted);
            } else {
                data = IoUtils.decodeUtf8(response);
            }
        } else {
            data = response == null ? "" : IoUtils.decodeUtf8(response);
        }
        return filterResponse(data);
    }

    /**
     * Rewrites only the top-level message field; the rules run in order and a later match
     * overrides an earlier one, so a blanked message wins over the formatted one.
     */
    protected String filterResponse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return jsonStr;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int code = jsonObject.optInt("code");
            String newMessage = null;
            String sCode = String.valueOf(code);
            // Example: code 50012345 has 8 digits and starts with 5, so the message becomes
            // R.string.z3 formatted with the code; 5001234 has 7 digits and is left alone.
            if (sCode.length() >= 8 && sCode.startsWith("5")) {
                newMessage = formatResString(R.string.z3, code);
            }
            if ((code == 746 || code == 90106) && suppressMessage746 && suppressMessage) {
                newMessage = "";
            }
            if (code == 748 && resetOnError748) {
                newMessage = "";
            }
            if (code == 745 && !suppressMessage745) {
                newMessage = "";
            }
            // A null newMessage means no rule matched, and the original text is returned byte for
            // byte instead of being re-serialized.
            if (newMessage != null) {
                jsonObject.put("message", newMessage);
            } else {
                return jsonStr;
            }
            return jsonObject.toString();
        } catch (Exception e) {
        }
        return jsonStr;
    }

    protected void sendRequest(Callback callback, boolean httpGet, HttpMethod token, String s, boolean tld) {
        // prepareRequest must run first: it settles the encryption flag and the data-center prefix
        // that buildUrl and the codec read.
        this.prepareRequest();
        if (token == HttpMethod.Get) {
            this.sendGet(callback, httpGet, s, tld);
        } else {
            this.sendPost(callback, httpGet, s, tld);
        }
    }

    /**
     * Encodes the current query string with the current user's account name parsed as a decimal
     * int, or 0 when no user is signed in.
     */
    private Object[] getView() {
        AccountManager2 accountInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        String data = params.toQueryString();
        int ec = accountInfo == null ? 0 : Integer
                .parseInt(accountInfo.getAccountName());
        return ecCodec.Encode(context, data, ec);
    }

    /**
     * The boolean chooses synchronous execution on the calling thread, with the callback invoked
     * directly, versus queuing on HttpClient; s and tld form the X-Req-Id header.
     */
    protected void sendGet(Callback callback, boolean httpGet, String s, boolean tld) {
        String url = buildUrl();
        NetRequest httpRequest = null;
        httpRequest = new NetRequest()
                .setSourceClass(BaseApiRequest.this.getClass())
                .setUrl(url)
                .setCookie(checkViewAttached())
                .setMethod("GET").setUserAgent(ApiUrls.baseUrl);
        if (!TextUtils.isEmpty(deviceId)) {
            // Example: s "abc" with tld true gives "abc-1", with tld false "abc-0".
            httpRequest.addHeader("X-Req-Id", s + "-" + (tld ? "1" : "0"));
        }
        if (encrypted) {
            // An encrypted GET carries the k_ec token and still sends the plain parameters
            // alongside it.
            Object[] values = getView();
            httpRequest.addParam("k_ec", values[0] + "");
            httpRequest.addParams(params.getStringParams());
        } else {
            httpRequest.addParams(params.getStringParams());
        }
        if (httpGet) {
            Response response = null;
            response = HttpClient.getInstance().executeGet(httpRequest);
            if (callback != null) {
                callback.onResponse(response);
            }
        } else {
            HttpClient.getInstance().enqueueGet(httpRequest, callback);
        }

    }

    private String checkViewAttached() {
        // The custom value takes precedence; otherwise the current user's cookie header, or null
        // when nobody is signed in.
        if (customBaseUrl != null) {
            return customBaseUrl;
        } else {
            AccountManager2 accountInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (accountInfo != null) {
                return accountInfo.buildCookieHeader();
            }
            return null;
        }
    }


    /**
     * Same contract as sendGet. When encrypted, the codec output supplies both a URL token and the
     * request body; parameters, cookie, user agent and file parts are added in both modes.
     */
    protected void sendPost(Callback callback, boolean httpPost, String s, boolean tld) {
        NetRequest httpRequest = null;
        if (!encrypted) {
            String url = buildUrl();
            httpRequest = new NetRequest()
                    .setSourceClass(BaseApiRequest.this.getClass())
                    .setUrl(url);
        } else {
            Object[] values = getView();
            String k = "k_ec=";
            String url = buildUrl();
            String qs = "?";
            // Chooses the separator for k_ec: a URL that already contains a query after position 0
            // gets "&", otherwise "?". Example: "…/list?a=1" becomes "…/list?a=1&k_ec=…".
            if (url.lastIndexOf("?") > 0) {
                qs = "&";
            }
            String queryStr = buildUrl() + qs + k + values[0];
            httpRequest = new NetRequest()
                    .setSourceClass(BaseApiRequest.this.getClass())
                    .setUrl(queryStr)
                    .setBody((byte[]) values[1]);
        }
        // OrderedParams keeps its insertion order; any other RequestParams supplies its string
        // map.
        httpRequest.addParams(params instanceof OrderedParams ? ((OrderedParams) params).getOrderedParams() : params.getStringParams());
        httpRequest.setCookie(checkViewAttached())
                .setMethod("POST").setUserAgent(ApiUrls.baseUrl).addFiles(params.getFileParams());
        if (!TextUtils.isEmpty(deviceId)) {
            httpRequest.addHeader("X-Req-Id", s + "-" + (tld ? "1" : "0"));
        }
        if (httpPost) {
            Response response = null;
            response = HttpClient.getInstance().executePost(httpRequest);
            if (callback != null) {
                callback.onResponse(response);
            }
        } else {
            HttpClient.getInstance().enqueuePost(httpRequest, callback);
        }

    }

    private void prepareRequest() {
        // Turning encryption off here is sticky: encrypted stays false on this instance for later
        // sends as well.
        this.requestTime = System.currentTimeMillis();
        if (!enabled) {
            encrypted = false;
        }
        // Dynamic mode loads the company's data-center id from cache; otherwise any earlier id is
        // cleared so no prefix leaks into URLs.
        if (this.useDynamicIdc()) {
            this.loadIdc();
        } else {
            this.clearIdc();
        }
    }

    protected String getResString(int resId) {
        return YYWCloudOfficeApplication.getInstance().getString(resId);
    }

    protected String formatResString(int resId, Object arg) {
        return YYWCloudOfficeApplication.getInstance().getString(resId, arg);
    }

    public boolean useDynamicIdc() {
        // Always false against the test server, whatever the instance flag says.
        return this.dynamicIdcEnabled && !SettingManager.getInstance().getConfigureSettings().isTestServer();
    }

    public void setDynamicIdc(boolean dynamicIdc) {
        this.dynamicIdcEnabled = dynamicIdc;
    }

    public String getIdc() {
        return (this.idc == null || "default_idc".equals(this.idc)) ? "" : this.idc;
    }

    protected String rewriteHost(String url) {
        // Prefixes the url's host with the currently resolved data-center host, which may be
        // empty.
        String host = resolveIdc();
        return replaceHost(url, host);
    }

    protected static String replaceHost(String url, String host) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!TextUtils.isEmpty(host)) {
            String[] parse = url.split("://");
            if (parse.length == 2) {
                String m = parse[1];
                final String p = parse[0];
                if (!TextUtils.isEmpty(m) && !(m.startsWith(host))) {
                    final String[] hosts = HostFallbackRetry.HOSTS;
                    for (String h : hosts) {
                        if (m.substring(0, 2).equals(h)) {
                            m = m.substring(2, m.length());
                            break;
                        }
                    }
                    url = p + "://" + host + m;
                }
            }
        }
        return url;
    }

    protected boolean isFixedIdc() {
        // Like useDynamicIdc, this is always false against the test server.
        return this.fixedIdcEnabled && !SettingManager.getInstance().getConfigureSettings().isTestServer();
    }

    protected void setFixedIdc(boolean fixedIdc) {
        this.fixedIdcEnabled = fixedIdc;
    }

    protected String resolveIdc() {
        // Refreshes the configured host before choosing: a fixed configured host wins, then the
        // dynamic company id, else an empty prefix.
        this.refreshIdc();
        String host = "";
        if (isFixedIdc()) {
            host = this.host;
        } else if (this.useDynamicIdc()) {
            host = this.getIdc();
        }
        return host;
    }

    private boolean isConfigHostEnabled() {
        return SettingManager.getInstance().getConfigureSettings().isCustomHostEnabled();
    }

    private boolean isConfigAltHostEnabled() {
        return SettingManager.getInstance().getConfigureSettings().isCustomAltHostEnabled();
    }

    private String getConfigHost() {
        String host = SettingManager.getInstance().getConfigureSettings().getCustomHost();
        if (host != null) {
            host = host.trim();
        }
        return host;
    }

    private String getConfigAltHost() {
        String altHost = SettingManager.getInstance().getConfigureSettings().getCustomAltHost();
        if (altHost != null) {
            altHost = altHost.trim();
        }
        return altHost;
    }

    private void refreshIdc() {
        // Fixed mode is cleared first and only re-enabled by a non-empty trimmed configured host.
        // Mode 0 reads the main host, and only while dynamic mode is on; mode 1 reads the
        // alternate host without that condition.
        this.setFixedIdc(false);
        if (this.idcMode != 1) {
            if (this.useDynamicIdc() && this.isConfigHostEnabled()) {
                String host = this.getConfigHost();
                if (!TextUtils.isEmpty(host)) {
                    this.setFixedIdc(true);
                    this.host = host;
                }
            }
        } else if (this.isConfigAltHostEnabled()) {
            String altHost = this.getConfigAltHost();
            if (!TextUtils.isEmpty(altHost)) {
                this.setFixedIdc(true);
                this.host = altHost;
            }
        }
    }

    private void loadIdc() {
        // Stored as-is; getIdc later filters null and "default_idc".
        this.idc = CompanyCache.getInstance().resolveCompanyId();
    }

    private void clearIdc() {
        this.idc = null;
    }

    public final String buildUrl() {
        // Without rewriting, the subclass URL is returned as it is. Plain requests get the
        // test-domain swap and, off the test server, a scheme choice; encrypted requests only get
        // the test-domain swap. applyUrlFilter runs last.
        String url = this.detach();
        if (!this.shouldRewriteUrl()) {
            return url;
        }
        if (!this.encrypted) {
            url = toTestDomain(url);
            if (!SettingManager.getInstance().getConfigureSettings().isTestServer()) {
                // Trace: useHttps true and a signed-in account with SSL off (or force-http set)
                // turns https into http; an account with SSL on, no account, or useHttps false
                // turns http into https.
                boolean https = this.useHttps();
                if (https) {
                    AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                    https = account != null && !account.isSslEnabled();
                }
                boolean forceHttp = SettingManager.getInstance().getConfigureSettings().isForceHttp();
                if (https || forceHttp) {
                    if (url.startsWith("https://")) {
                        url = url.replace("https://", "http://");
                    }
                } else {
                    if (url.startsWith("http://")) {
                        url = url.replace("http://", "https://");
                    }
                }
            }
        } else {
            if (SettingManager.getInstance().getConfigureSettings().isTestServer() && !TextUtils.isEmpty(url)) {
                url = toTestDomain(url);
            }
        }
        return this.applyUrlFilter(url);
    }

    /**
     * Returns null only when given null. On the test server it swaps the production domain string
     * for the test one and, if allowed, downgrades https to http.
     */
    @Nullable
    private String toTestDomain(String url) {
        if (SettingManager.getInstance().getConfigureSettings().isTestServer() && !TextUtils.isEmpty(url)) {
            url = url.replace("115.com", "115rc.com");
            if (url.startsWith("https://") && this.allowHttpFallback()) {
                url = url.replace("https://", "http://");
            }
        }
        return url;
    }

    public final String getBaseHost() {
        final String baseUrl = this.buildUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        final String host = this.resolveIdc();
        if (TextUtils.isEmpty(host)) {
            return baseUrl;
        }
        final String[] parse = baseUrl.split("://");
        if (parse.length == 2) {
            final String p = parse[0];
            final String m = parse[1];
            return p + "://" + (m.startsWith(host) ? m.substring(host.length()) : m);
        }
        return baseUrl;
    }

    private void appendAppVersion(StringBuffer sb) {
        // The version path segment differs between encrypted and plain requests, so it must be
        // chosen after the final encryption flag is known.
        if (encrypted) {
            sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr5));
        } else {
            sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        }
    }

    protected String buildPath(String baseUrl, int... resIds) {
        // The second argument is passed as the client id, not a URL; an empty one means the
        // current user's org and "-1" means no org segment.
        return this.buildApiUrl(this.getBaseUrl(), baseUrl, resIds);
    }

    protected String getString(int resId) {
        return getResString(resId);
    }

    protected String getResourceText(int resId) {
        return getResString(resId);
    }

    /**
     * 当前组织下的接口地址
     */
    public String buildKey(int... resIds) {
        // Passes an empty client id, so the URL targets the current user's org code.
        return buildPathFromIds(resIds);
    }

    protected String getTenantString(int resId) {
        // Single-resource shortcut for the current user's org.
        return buildPathFromIds(resId);
    }

    /**
     * clientId 指定的组织下的接口地址
     */
    public String formatString(String clientId, int... resIds) {
        // Targets the given org and records it as clientId for later error handling.
        return buildPath(clientId, resIds);
    }

    protected String buildApiUrl(int... resIds) {
        // Goes through buildUrlFromIds with "-1", so no org segment is written and clientId keeps
        // its earlier value.
        return buildUrlFromIds(resIds);
    }

    protected String buildPathFromIds(int... resIds) {
        return this.buildPath("", resIds);
    }

    protected synchronized String buildHeaderUrl(String clientId, int... resIds) {
        // Switches this instance to the alternate-host mode and turns dynamic mode off for good,
        // so later prepareRequest calls clear the company id.
        this.idcMode = 1;
        this.setDynamicIdc(false);
        StringBuffer sb = new StringBuffer();
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
            String host = YYWCloudOfficeApplication.getInstance().getCurrentUser().getMsgPrefix();
            // The user's message prefix host is rewritten through rewriteHost before the version
            // segment.
            host = this.resolveHost(host);
            sb.append(host);
            sb.append("/");
        }
        appendAppVersion(sb);
        sb.append("26.0.0");
        sb.append("/");
        if (!TextUtils.isEmpty(clientId)) {
            if (!clientId.equals("-1")) {
                sb.append(clientId);
                this.clientId = clientId;
            }
        } else {
            // An empty client id falls back to the current user code, with no "1" default here,
            // unlike buildApiUrl.
            sb.append(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            this.clientId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        if (resIds != null) {
            for (int resId : resIds) {
                // Resource paths are appended verbatim, with no slash normalization.
                String path = YYWCloudOfficeApplication.getInstance().getString(resId);
                sb.append(path);
            }
        }
        return sb.toString();
    }

    protected String buildUrlFromIds(int... resIds) {
        return this.buildApiUrl(this.getBaseUrl(), "-1", resIds);
    }

    /**
     * Synchronized because it writes clientId. Layout: base host, version segment, fixed version,
     * "/", optional org, then resource paths.
     */
    protected synchronized String buildApiUrl(String baseHost, String clientId, int... resIds) {
        StringBuffer sb = new StringBuffer();
        sb.append(baseHost);
        appendAppVersion(sb);
        sb.append("26.0.0");
        sb.append("/");
        if (!TextUtils.isEmpty(clientId)) {
            if (!clientId.equals("-1")) {
                sb.append(clientId);
                this.clientId = clientId;
            }
        } else {
            String code = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            // With no current user code the org segment defaults to "1".
            if (TextUtils.isEmpty(code)) {
                code = "1";
            }
            sb.append(code);
            this.clientId = code;
        }
        if (resIds != null) {
            for (int id : resIds) {
                String path = this.getResString(id);
                // Keeps exactly one slash between pieces. Example: after "…/1", "list" becomes
                // "/list"; after "…/" (the "-1" case), "/list" becomes "list".
                if (sb.charAt(sb.length() - 1) == '/') {
                    if (path.startsWith("/")) {
                        path = path.substring(1);
                    }
                } else if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                sb.append(path);
            }
        }
        return sb.toString();
    }

    protected String getBaseUrl() {
        // The test server uses http plus the R.string.bd9 host, otherwise https plus the
        // R.string.bd6 host, with any data-center prefix placed in front and a trailing "/".
        boolean forceHttps = SettingManager.getInstance().getConfigureSettings().isTestServer();
        StringBuilder url = new StringBuilder();
        url.append(forceHttps ? "http://" : "https://");
        final String idc = this.resolveIdc();
        if (!TextUtils.isEmpty(idc)) {
            url.append(idc);
        }
        url.append(this.getResString(forceHttps ? R.string.bd9 : R.string.bd6))
                .append("/");
        return url.toString();
    }

    private String resolveHost(String host) {
        return rewriteHost(host);
    }

    protected String applyUrlFilter(String url) {
        // Hook for subclasses; the final step of buildUrl.
        return url;
    }

    protected boolean useHttps() {
        // When this returns true, an account with SSL off makes buildUrl downgrade https to http;
        // false forces https off the test server unless force-http is set.
        return true;
    }

    protected boolean allowHttpFallback() {
        // Consulted only on the test server, where it lets toTestDomain downgrade https to http.
        return true;
    }

    protected boolean shouldRewriteUrl() {
        // Returning false makes buildUrl return the detach() URL with no domain, scheme or filter
        // rewriting.
        return true;
    }

    /**
     * 回复成功时的结果；子类按各自的叫法覆盖下面其中一个方法（先覆盖的先用）
     * parseEntity、parseJson、buildEntity、parseResult 声明 throws E，好让别的子类（JsonApiTask 等）以 throws JSONException 声明同名方法
     */

    protected Object onSuccess(int statusCode, String response) {
        // Start of the success chain; each link only forwards, so a subclass overriding any one
        // link receives every success reply that reaches it, and links after the override run only
        // if it calls super.
        return parseSuccess(statusCode, response);
    }

    protected Object parseSuccess(int statusCode, String response) {
        return parseResponse(statusCode, response);
    }

    protected Object parseResponse(int statusCode, String response) {
        return parseSuccessResponse(statusCode, response);
    }

    protected Object parseSuccessResponse(int statusCode, String response) {
        return parseSuccessResult(statusCode, response);
    }

    protected Object parseSuccessResult(int statusCode, String response) {
        return parseSuccessEntity(statusCode, response);
    }

    protected Object parseSuccessEntity(int statusCode, String response) {
        return buildSuccessResult(statusCode, response);
    }

    protected Object buildSuccessResult(int statusCode, String response) {
        return buildQueryModel(statusCode, response);
    }

    protected Object buildQueryModel(int statusCode, String response) {
        return buildTextResult(statusCode, response);
    }

    protected Object buildTextResult(int statusCode, String response) {
        return parseSettings(statusCode, response);
    }

    protected Object parseSettings(int statusCode, String response) {
        return parseEntity(statusCode, response);
    }

    protected <E extends Exception> Object parseEntity(int statusCode, String response) throws E {
        return parseData(statusCode, response);
    }

    protected Object parseData(int statusCode, String response) {
        return parseJsonResult(statusCode, response);
    }

    protected Object parseJsonResult(int statusCode, String response) {
        return parseJson(statusCode, response);
    }

    protected <E extends Exception> Object parseJson(int statusCode, String response) throws E {
        return createEntry(statusCode, response);
    }

    protected Object createEntry(int statusCode, String response) {
        return handleSuccess(statusCode, response);
    }

    protected Object handleSuccess(int statusCode, String response) {
        return createStatusResult(statusCode, response);
    }

    protected Object createStatusResult(int statusCode, String response) {
        return createError(statusCode, response);
    }

    protected Object createError(int statusCode, String response) {
        return parseModel(statusCode, response);
    }

    protected Object parseModel(int statusCode, String response) {
        return onParseSuccess(statusCode, response);
    }

    protected Object onParseSuccess(int statusCode, String response) {
        return createModel(statusCode, response);
    }

    protected Object createModel(int statusCode, String response) {
        return parseBody(statusCode, response);
    }

    protected Object parseBody(int statusCode, String response) {
        // Last link of the success chain; from here success joins the shared tail at
        // createResponse.
        return createResponse(statusCode, response);
    }

    /**
     * 请求失败时的结果；子类按各自的叫法覆盖下面其中一个方法（先覆盖的先用）
     */

    protected Object onFailureResult(int statusCode, String response) {
        // Start of the failure chain; overriding a success-only link does not affect failures,
        // which end at null unless a failure link or the shared tail is overridden.
        return parseFailureResponse(statusCode, response);
    }

    protected Object parseFailureResponse(int statusCode, String response) {
        return parseFailure(statusCode, response);
    }

    protected Object parseFailure(int statusCode, String response) {
        return parseFailResult(statusCode, response);
    }

    protected Object parseFailResult(int statusCode, String response) {
        return createErrorResult(statusCode, response);
    }

    protected Object createErrorResult(int statusCode, String response) {
        return createErrorEntity(statusCode, response);
    }

    protected Object createErrorEntity(int statusCode, String response) {
        return createErrorData(statusCode, response);
    }

    protected Object createErrorData(int statusCode, String response) {
        return createFailure(statusCode, response);
    }

    protected Object createFailure(int statusCode, String response) {
        return buildErrorResult(statusCode, response);
    }

    protected Object buildErrorResult(int statusCode, String response) {
        return buildFailureResult(statusCode, response);
    }

    protected Object buildFailureResult(int statusCode, String response) {
        return buildStatusResult(statusCode, response);
    }

    protected Object buildStatusResult(int statusCode, String response) {
        return buildResult(statusCode, response);
    }

    protected Object buildResult(int statusCode, String response) {
        return buildModel(statusCode, response);
    }

    protected Object buildModel(int statusCode, String response) {
        return createSettings(statusCode, response);
    }

    protected Object createSettings(int statusCode, String response) {
        return handleFailure(statusCode, response);
    }

    protected Object handleFailure(int statusCode, String response) {
        return buildEntity(statusCode, response);
    }

    protected <E extends Exception> Object buildEntity(int statusCode, String response) throws E {
        return createEntryWithFields(statusCode, response);
    }

    protected Object createEntryWithFields(int statusCode, String response) {
        return buildError(statusCode, response);
    }

    protected Object buildError(int statusCode, String response) {
        return newErrorResult(statusCode, response);
    }

    protected Object newErrorResult(int statusCode, String response) {
        return createResultUnchecked(statusCode, response);
    }

    protected Object createResultUnchecked(int statusCode, String response) {
        // Last link of the failure chain, joining the shared tail.
        return createResponse(statusCode, response);
    }

    /**
     * 成功、失败两条链共用的末段
     */

    protected Object createResponse(int statusCode, String response) {
        // Overriding here or below catches both success and failure results.
        return createResult(statusCode, response);
    }

    protected Object createResult(int statusCode, String response) {
        return parseResult(statusCode, response);
    }

    protected <E extends Exception> Object parseResult(int statusCode, String response) throws E {
        return parseError(statusCode, response);
    }

    protected Object parseError(int statusCode, String response) {
        return buildRawResult(statusCode, response);
    }

    protected Object buildRawResult(int statusCode, String response) {
        // Default end of both chains: with no override a request's result is null.
        return null;
    }
}
