package com.melverel.cloudoffice.View;

import android.os.Message;
import android.webkit.WebView;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射向 WebView 内部的 mWebViewCore 发送消息
 */
public class WebViewMessenger {
    Object webViewCore;
    Method sendMessageMethod;
    boolean reflectionFailed;

    /**
     * The WebView's internal mProvider is tried first. If that lookup fails, mWebViewCore is
     * searched on WebView itself.
     */
    private void initReflection(WebView webView) {
        MethodBeat.i(94080);
        Object webViewClassic = webView;
        Class cls = WebView.class;

        try {
            Field provider = WebView.class.getDeclaredField("mProvider");
            provider.setAccessible(true);
            webViewClassic = provider.get(webView);
            try {
                cls = webViewClassic.getClass();
            } catch (Throwable ignore) {
            }
        } catch (Throwable ignore) {
        }

        try {
            Field webViewCoreField = cls.getDeclaredField("mWebViewCore");
            webViewCoreField.setAccessible(true);
            webViewCore = webViewCoreField.get(webViewClassic);

            if (webViewCore != null) {
                sendMessageMethod = webViewCore.getClass().getDeclaredMethod("sendMessage", Message.class);
                sendMessageMethod.setAccessible(true);
            }
        } catch (Throwable t) {
            // After a failure, reflection is never tried again for this instance.
            reflectionFailed = true;
        }
        MethodBeat.o(94080);
    }

    public void sendMessage(WebView webView, String message) {
        MethodBeat.i(94081);
        // Reflection runs lazily and at most until it succeeds or fails. The first WebView passed
        // decides the core used for every later call.
        if (sendMessageMethod == null && !reflectionFailed) {
            initReflection(webView);
        }

        if (sendMessageMethod != null) {
            // The message what code is 194 and the string is carried as obj. Errors from invoke
            // are ignored.
            Message msg = Message.obtain(null, 194, message);
            try {
                sendMessageMethod.invoke(webViewCore, msg);
            } catch (Throwable e) {
            }
        }
        MethodBeat.o(94081);
    }
}
