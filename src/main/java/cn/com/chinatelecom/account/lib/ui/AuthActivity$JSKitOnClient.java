/*
 * Connects the auth web page to the native AuthActivity. The page calls these JavaScript-exposed
 * methods, which read the activity's package-visible fields (context, appId, appSecret, hasAt,
 * webView, loginList, authResult). Each method either returns a value, pushes JavaScript back into
 * the WebView through AuthActivityUtils.jsCallBack, or ends the activity through finishWithResult
 * or finishWithError. loginWay must be called before loginSuccess if the uploaded log is to carry
 * a login-way code, because loginSuccess reads the static AuthActivity.loginWay that loginWay
 * sets.
 */
package cn.com.chinatelecom.account.lib.ui;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;

import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.com.chinatelecom.account.lib.common.SignUtils;
import cn.com.chinatelecom.account.lib.core.AuthLogger;
import cn.com.chinatelecom.account.lib.model.AuthResultBean;
import cn.com.chinatelecom.account.lib.utils.AuthActivityUtils;
import cn.com.chinatelecom.account.lib.utils.NetworkUtils;
import cn.com.chinatelecom.account.lib.utils.PhoneInfoUtils;
import cn.com.chinatelecom.account.lib.utils.ScreenUtils;
import cn.com.chinatelecom.account.lib.utils.StateCodeDescription;
import cn.com.chinatelecom.account.lib.utils.ToastUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

class JSKitOnClient {
    /**
     * Owning activity; every bridge method reads or ends it through this reference.
     */
    final AuthActivity activity;

    JSKitOnClient(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    /**
     * Parses data as JSON. A result of -5000 only shows the optional msg as a toast and keeps the
     * activity open. Any other result closes it through finishWithError with that code, and a
     * missing key gives 0 because optInt defaults to 0. Malformed JSON is printed, and the
     * activity stays open.
     */
    @JavascriptInterface
    public void methodWithJsonPara(String data) {
        MethodBeat.i(10595);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (-5000 == jsonObject.optInt("result")) {
                if (!TextUtils.isEmpty(jsonObject.optString("msg"))) {
                    ToastUtils.show(this.activity.context, jsonObject.optString("msg"));
                }
                MethodBeat.o(10595);
                return;
            }
            this.activity.finishWithError(jsonObject.optInt("result"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(10595);
    }

    /**
     * Signs appSecret with the activity context, then returns the JSON text built from appId,
     * hasAt and that signature. hasAt is null when the launching intent lacked the hasat extra.
     */
    @JavascriptInterface
    public String getClientInitData() {
        MethodBeat.i(10596);
        String sign = SignUtils.sign(this.activity.context, this.activity.appSecret);
        String info = AuthActivityUtils.initDataJsonObject(this.activity.context, this.activity.appId, this.activity.hasAt, sign);
        MethodBeat.o(10596);
        return info;
    }

    /**
     * Runs GatewayLoginTask on a new thread so the bridge call returns at once; the task receives
     * this bridge and, through it, the activity.
     */
    @JavascriptInterface
    public void gatewayLogin() {
        MethodBeat.i(10597);
        new Thread(new GatewayLoginTask(this)).start();
        MethodBeat.o(10597);
    }

    /**
     * Delivers the activity's authResult if one is held at this moment and finishes. Otherwise it
     * sends a -71001 payload to the page's gatewayLoginCallBack with a delay argument of 300.
     * authResult is cleared in both cases, so a repeated call cannot deliver the same result
     * twice.
     */
    @JavascriptInterface
    public void autoLoginSuccess() {
        MethodBeat.i(10598);
        if (this.activity.authResult != null) {
            this.activity.finishWithResult(this.activity.authResult);
        } else {
            JSONObject jsCallbackObject = AuthActivityUtils.getJsCallbackObject(-71001, "", "", StateCodeDescription.getCodeDescription(-71001), NetworkUtils.getNetworkInfo(this.activity.context), false, PhoneInfoUtils.getPhoneInfo(this.activity.context));
            // An empty string goes inside the quotes when the callback object could not be built.
            String js = "javascript:autoLogin.gatewayLoginCallBack('"
                    + (jsCallbackObject != null ? jsCallbackObject.toString() : "") + "'"
                    + ")";
            AuthActivityUtils.jsCallBack(this.activity.context, js, this.activity.webView, 300);
        }
        this.activity.authResult = null;
        MethodBeat.o(10598);
    }

    @JavascriptInterface
    public String getClassName() {
        return "JSKitOnClient";
    }

    /**
     * Stores the page's loginWay in the static field shared by all activity instances. A missing
     * key stores an empty string; bad JSON leaves the previous value in place.
     */
    @JavascriptInterface
    public void loginWay(String data) {
        MethodBeat.i(10599);
        try {
            AuthActivity.loginWay = new JSONObject(data).optString("loginWay");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(10599);
    }

    /**
     * Decodes data with appSecret and then takes one of three paths. It can deliver a result,
     * report an openId that is already logged in back to the page, or finish with -7005.
     */
    @JavascriptInterface
    public void loginSuccess(String data) {
        MethodBeat.i(10600);
        JSONObject jsonObject = null;
        String way = "";
        // Maps the stored way to the code sent with the log: sms gives 4, account gives 3, and
        // anything else gives an empty string.
        if (TextUtils.equals(AuthActivity.loginWay, "sms")) {
            way = "4";
        }
        if (TextUtils.equals(AuthActivity.loginWay, "account")) {
            way = "3";
        }
        // Empty data skips decoding, which leaves jsonObject null and leads to the -7005 branch.
        if (!TextUtils.isEmpty(data)) {
            jsonObject = AuthActivityUtils.parseDataString(data, this.activity.appSecret);
        }
        boolean shouldLogin = true;
        AuthResultBean authResultBean = null;
        if (jsonObject != null) {
            authResultBean = AuthActivityUtils.parse(jsonObject);
            // A successful result whose openId is already in loginList is not delivered. Instead
            // the page is told checkUserLogin('true'), and the activity stays open.
            if (authResultBean != null && authResultBean.result == 0 && AuthActivityUtils.existToken(this.activity.loginList, authResultBean.openId)) {
                AuthActivityUtils.jsCallBack(this.activity.context, "javascript:checkUserLogin('true')", this.activity.webView, 300);
                shouldLogin = false;
            }
        } else {
            AuthLogger.upload(this.activity.context, this.activity.appId, this.activity.appSecret, "loginSuccess", way, Integer.toString(-7005), "", "", "", "", "", "", "", "", "1");
            this.activity.finishWithError(-7005);
            shouldLogin = false;
        }
        if (shouldLogin) {
            AuthLogger.upload(this.activity.context, this.activity.appId, this.activity.appSecret, "loginSuccess", way, "0", "", authResultBean == null ? "" : authResultBean.desenPhone, "", "", "", "", "", "", "1");
            // When an appSecret is present, a result of 0 must carry an accessToken. Without one
            // the activity finishes with -7005, even though the success log was already uploaded.
            if (authResultBean != null && !TextUtils.isEmpty(this.activity.appSecret) && authResultBean.result == 0 && TextUtils.isEmpty(authResultBean.accessToken)) {
                this.activity.finishWithError(-7005);
                MethodBeat.o(10600);
                return;
            }
            // authResultBean can be null here when parse yields null; it is passed on as is.
            AuthLogger.recordLoginResult(this.activity.context, authResultBean, this.activity.appSecret);
            this.activity.finishWithResult(AuthResultBean.toAuthResultModel(authResultBean));
        }
        MethodBeat.o(10600);
    }

    @JavascriptInterface
    public String isNetworkAvailable(String str) {
        MethodBeat.i(10601);
        if (NetworkUtils.isNetworkAvailable(this.activity.context)) {
            MethodBeat.o(10601);
            return "true";
        }
        MethodBeat.o(10601);
        return "false";
    }

    @JavascriptInterface
    public void redirectJs(String data) {
        String toUrl;
        MethodBeat.i(10602);
        // getString throws when toUrl is missing, so nothing is loaded. For a relative target,
        // everything in startUrl up to and including the last slash is kept: a startUrl ending in
        // /a/index.html with toUrl login.html gives a url ending in /a/login.html. If startUrl is
        // empty, the target is passed unchanged.
        try {
            toUrl = new JSONObject(data).getString("toUrl");
            // 相对地址按起始页所在目录补全
            if (toUrl != null && !toUrl.startsWith("http")) {
                if (!TextUtils.isEmpty(AuthActivity.startUrl)) {
                    toUrl = AuthActivity.startUrl.substring(0, AuthActivity.startUrl.lastIndexOf('/') + 1) + toUrl;
                }
            }
            AuthActivityUtils.jsCallBack(this.activity.context, toUrl, this.activity.webView, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(10602);
    }

    @JavascriptInterface
    public void callClientKeyBoard(String text) {
        MethodBeat.i(10603);
        // Focuses the WebView before the keyboard is toggled, so typed input goes to the page.
        this.activity.webView.requestFocus(130);
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
            inputMethodManager.toggleSoftInput(0, 2);
            inputMethodManager.isActive();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(10603);
    }

    @JavascriptInterface
    public void hideClientKeyBoard() {
        MethodBeat.i(10604);
        ScreenUtils.hideSoftInput(this.activity.context);
        MethodBeat.o(10604);
    }

    /**
     * Returns the usable height in dp: screen height minus status bar height, converted from
     * pixels and truncated. For example, 1920 px minus 60 px at density 3 gives 620.
     */
    @JavascriptInterface
    public int getScreenHeight() {
        MethodBeat.i(10605);
        int height = (int) ScreenUtils.px2dp(this.activity.context, ScreenUtils.getScreenHeight(this.activity) - ScreenUtils.getStatusBarHeight(this.activity));
        MethodBeat.o(10605);
        return height;
    }

    /**
     * Finishes and passes a null result with the flag true to CtAuth, whereas finishWithResult and
     * finishWithError pass false.
     */
    @JavascriptInterface
    public void basicLoginCallBack() {
        MethodBeat.i(10606);
        this.activity.finish();
        CtAuth.setLoginResult(null, true);
        MethodBeat.o(10606);
    }
}
