/*
 * Bridge between native code and a WebView page. The abstract @JavascriptInterface methods are
 * entry points that page scripts can call, and subclasses implement them. The concrete helpers
 * work the other way: they load javascript: URLs that run named page functions such as toggleKeys,
 * getApplyInfo, setTags and saveSuccess. Some helpers post the load to the WebView's queue and
 * others load it directly, so the direct ones must be called on the UI thread. The only shared
 * state is text, which atMember sets and callJs reads as the name of the page function to call
 * back.
 */
package com.melverel.cloudoffice.UI.Calendar.util;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CalendarWebBridge extends JavascriptBridge {

    @JavascriptInterface
    public abstract void setCalendarType();

    @JavascriptInterface
    public abstract void setCalenderData();

    @JavascriptInterface
    public abstract void setRelatedMembers();

    @JavascriptInterface
    public abstract void setRemindInfo();

    @JavascriptInterface
    public abstract void setRepeatInfo();

    @JavascriptInterface
    public abstract void setParticipants();

    @Override
    @JavascriptInterface
    public abstract String getReplayData();

    @Override
    @JavascriptInterface
    public abstract void putApply(String result);

    @Override
    @JavascriptInterface
    public abstract void selectTags(String json);


    /**
     * Page function name recorded by atMember; callJs does nothing while it is null or empty.
     */
    private String text;

    /**
     * 选择@，记录之后回调的 JS 函数名
     */
    @JavascriptInterface
    public void atMember(String st, boolean info, String name) {
        // Overwrites any earlier name, so a later callJs answers the most recent atMember call.
        this.text = name;

    }


    /**
     * 检查是否有数据的回调
     */
    @Override
    @JavascriptInterface
    public abstract void checkHasDataCallback(int isUpdate);

    public void toggleKeys2(WebView webView) {
        if (null != webView)
            webView.loadUrl("javascript:toggleKeys()");
    }

    public void loadCalendarData(WebView webView) {
        if (null != webView)
            webView.loadUrl("javascript:setCalendarData()");
    }

    public void showApplyInfo(WebView webView, String selectImagePath) {

        // Stays empty when no path is given or JSON building fails, which yields getApplyInfo()
        // with no argument; the path /a.jpg yields getApplyInfo({"images":"/a.jpg"}).
        String json = "";
        if (!TextUtils.isEmpty(selectImagePath)) {
            JSONObject object = new JSONObject();
            try {
                object.put("images", selectImagePath);
                json = object.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (webView != null) {
            // Copied into a local because json is reassigned, and a lambda can capture only
            // effectively final variables.
            String newMsg = json;
            webView.post(() -> loadApplyInfo(webView, newMsg));
        }

    }

    /**
     * json is appended raw, so it must be a JavaScript expression or empty.
     */
    private static void loadApplyInfo(WebView webView, String json) {
        webView.loadUrl("javascript:getApplyInfo(" + json + ")");
    }


    public void insertAt2(WebView webView) {
        if (webView != null) {
            webView.post(() -> insertAtCursor(webView));
        }
    }

    private static void insertAtCursor(WebView webView) {
        webView.loadUrl("javascript:insertAt()");
    }

    public void callJs(WebView webView, String operate) {
        // Both the recorded function name and operate must be non-empty, or nothing is loaded.
        if (!TextUtils.isEmpty(this.text) && !TextUtils.isEmpty(operate)) {
            if (webView != null) {
                // text becomes the function name and operate its unquoted argument: text onAt with
                // operate 1 gives javascript:onAt(1), so a string argument must carry its own
                // quotes.
                webView.loadUrl(buildJsCall(text, operate));
            }
        }
    }

    /**
     * Subclasses may override this to change how the javascript: URL is formed.
     */
    protected String buildJsCall(String operate, String msg) {
        return "javascript:" + operate + "(" + msg + ")";
    }

    private static void loadTags(WebView webView) {
        // void(...) makes the URL evaluate to undefined whatever getTags returns.
        webView.loadUrl("javascript:void(getTags());");
    }


    public void fetchTags(WebView wvContent) {
        if (wvContent != null) {
            wvContent.post(() -> loadTags(wvContent));
        }
    }

    public void setTags2(WebView webView, String tags) {
        if (TextUtils.isEmpty(tags)) {
            // Null or empty tags become an empty string, so setTags still receives a quoted
            // literal, "".
            tags = "";
        }
        // JSONObject.quote escapes and wraps the text, so a"b is passed as "a\"b" and stays one
        // JavaScript string literal.
        String cmd = "javascript:void(setTags(" + JSONObject.quote(tags) + "));";
        if (null != webView) {
            webView.post(() -> runScript(webView, cmd));
        }
    }

    private static void runScript(WebView webView, String cmd) {
        webView.loadUrl(cmd);
    }


    public void checkHasData2(WebView webView) {
        if (null != webView) {
            webView.loadUrl("javascript:checkHasData()");
        }
    }

    public void notifySaveSuccess(WebView webView) {
        if (null != webView)
            webView.loadUrl("javascript:saveSuccess()");
    }

    public void setAppInsertImage(WebView webView, String imgUrl, boolean blQRcode) {
        if (null != webView) {
            webView.post(() -> insertImage(webView, imgUrl, blQRcode));
        }
    }

    private static void insertImage(WebView webView, String imgUrl, boolean blQRcode) {
        // imgUrl is quoted as a JSON string, while blQRcode is spliced in as true or false: a.png
        // with true gives setAppInserImage("a.png",true).
        webView.loadUrl("javascript:setAppInserImage(" + JSONObject.quote(imgUrl) + "," + blQRcode + ")");
    }
}
