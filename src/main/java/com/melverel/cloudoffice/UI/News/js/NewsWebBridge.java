package com.melverel.cloudoffice.UI.News.js;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class NewsWebBridge extends JavascriptBridge {
    /**
     * The owner sets this once the WebView is torn down, so toasts queued before then are dropped
     * instead of shown over another screen.
     */
    private boolean webViewDestroyed = false;


    public void setWebViewDestroyed(boolean webViewDestroyed) {
        this.webViewDestroyed = webViewDestroyed;
    }

    /**
     * 确认信息采集完毕
     */
    @JavascriptInterface
    public void newsInfoCollectComplete(String json, String callbackMethd) {
        NewsTypeEvent.post(2, null);
    }

    /**
     * 显示toast
     */
    @Override
    @JavascriptInterface
    public void showToast(String callbackMethd, int type, String msg) {
        // Toasts must be shown from the main thread, so the call is re-posted there; the destroyed
        // check also runs there, at display time.
        new Handler(Looper.getMainLooper()).post(() -> displayToast(msg, type, callbackMethd));
    }

    private void displayToast(String msg, int type, String callbackMethd) {
        Logger.error("toast", "showToast msg = " + msg + "\nisWebViewDestroy = " + webViewDestroyed);

        // An empty or null message, or a torn-down WebView, shows nothing, but the log line above
        // still records the attempt.
        if (TextUtils.isEmpty(msg) || webViewDestroyed) {
            return;
        }
        switch (type) {
            case 1:
                ToastUtils.showIconTextWithType(YYWCloudOfficeApplication.getInstance(), R.mipmap.toast_type_one_icon, msg, 1);
                break;
            case 2:
                ToastUtils.showIconTextWithType(YYWCloudOfficeApplication.getInstance(), R.mipmap.toast_type_two_icon, msg, 2);
                break;
            case 3:
                ToastUtils.showIconTextWithType(YYWCloudOfficeApplication.getInstance(), R.drawable.toast_type_three_icon, msg, 3);
                break;
            // Any type other than 1, 2 or 3, including 0 and negatives, is passed on with its code
            // and the callback name.
            default:
                ToastUtils.showErrorWithCode(YYWCloudOfficeApplication.getInstance(), callbackMethd, type, msg);
                break;
        }
    }
}
