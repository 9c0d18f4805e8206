package com.melverel.cloudoffice.UI.Task.View;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.FolderActivity;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Shows the page's fullscreen video view over the top activity's decor view, and answers
 * JavaScript alert and confirm with native dialogs.
 */
public class CustomWebChromeClient extends WebChromeClient {
    private static final int sdkVersion;
    private static final FrameLayout.LayoutParams fullScreenLayoutParams;
    private int originalOrientation;
    private WebView webView;
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private TitleListener titleListener;

    private VideoView videoView;

    static {
        MethodBeat.i(83547);
        sdkVersion = Build.VERSION.SDK_INT;
        // The container and custom view fill the decor view.
        fullScreenLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        MethodBeat.o(83547);
    }

    public CustomWebChromeClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        MethodBeat.i(83536);
        Logger.debug("CustomWebView", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        boolean result = super.onConsoleMessage(consoleMessage);
        MethodBeat.o(83536);
        return result;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        MethodBeat.i(83537);
        super.onProgressChanged(view, newProgress);
        MethodBeat.o(83537);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        MethodBeat.i(83538);
        // Returning true means the page waits for the JsResult to be confirmed or cancelled by the
        // dialog.
        showDialog(view.getContext(), message, result, false);
        MethodBeat.o(83538);
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        MethodBeat.i(83539);
        super.onReceivedTitle(view, title);
        if (titleListener != null) {
            titleListener.onTitleReceived(title);
        }
        MethodBeat.o(83539);
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        MethodBeat.i(83540);
        showDialog(view.getContext(), message, result, true);
        MethodBeat.o(83540);
        return true;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        MethodBeat.i(83541);
        // if a view already exists then immediately terminate the new one
        if (view == null) {
            MethodBeat.o(83541);
            return;
        } else if (customView != null && callback != null) {
            callback.onCustomViewHidden();
            MethodBeat.o(83541);
            return;
        }
        try {
            view.setKeepScreenOn(true);
        } catch (SecurityException e) {
            Logger.error("WebView is not allowed to keep the screen on");
        }

        // Add the custom view to its container.
        Activity activity = AppManager.getInstance().getTopActivity();
        // Landscape is requested before the read below, so originalOrientation holds the landscape
        // value, not the prior one.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        originalOrientation = activity.getRequestedOrientation();
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // A black container keeps the page from showing around a video that does not fill the
        // screen.
        customViewContainer = new FrameLayout(activity.getApplicationContext());
        customViewContainer.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.black));
        customView = view;
        customViewContainer.addView(customView, fullScreenLayoutParams);
        decor.addView(customViewContainer, fullScreenLayoutParams);

        setFullscreen(true, true);      // Hide the status bar.

        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            View focusedChild = frameLayout.getFocusedChild();
            if (focusedChild instanceof VideoView) {
                videoView = (VideoView) focusedChild;
                // One listener class handles both cases; completion hides the custom view, errors
                // return false so the player's default handling still runs.
                videoView.setOnErrorListener(new VideoCompletionListener());
                videoView.setOnCompletionListener(new VideoCompletionListener());
            }
        }
        customViewCallback = callback;
        MethodBeat.o(83541);
    }

    @Override
    public void onHideCustomView() {
        MethodBeat.i(83542);
        // Does nothing unless onShowCustomView stored both the view and its callback.
        if (customView == null || customViewCallback == null) {
            MethodBeat.o(83542);
            return;
        }

        Logger.debug("onHideCustomView");

        try {
            customView.setKeepScreenOn(false);
        } catch (SecurityException e) {
            Logger.error("WebView is not allowed to keep the screen on");
        }

        setFullscreen(false, false);

        Activity activity = AppManager.getInstance().getTopActivity();
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();

        if (decor != null) {
            decor.removeView(customViewContainer);
        }

        // The callback is called only below KITKAT; any throw from it is swallowed so cleanup
        // still runs.
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Throwable ignored) {
            }
        }

        customViewContainer = null;
        customView = null;

        if (videoView != null) {
            videoView.setOnErrorListener(null);
            videoView.setOnCompletionListener(null);
            videoView = null;
        }

        // Always returns to portrait, whatever orientation the activity had before.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MethodBeat.o(83542);
    }

    protected void showDialog(Context context, String message, final JsResult result, final boolean hasNegative) {
        MethodBeat.i(83543);
        // A null context or empty message shows no dialog, and the JsResult is then cancelled
        // at once so the page does not wait.
        if (context == null || TextUtils.isEmpty(message)) {
            result.cancel();
            MethodBeat.o(83543);
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.c0_, (dialog1, which) -> confirm(result, dialog1, which));

            if (hasNegative) {
                builder.setNegativeButton(R.string.a6l, (dialog, which) -> cancel(result, dialog, which));
            }

            // In FolderActivity any dismiss cancels the result; elsewhere the dialog cannot be
            // cancelled, so only its buttons end it.
            if (context instanceof FolderActivity) {
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        MethodBeat.i(83560);
                        result.cancel();
                        MethodBeat.o(83560);
                    }
                });
            } else {
                builder.setCancelable(false);
            }
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(83543);
    }

    private static void confirm(JsResult result, DialogInterface dialog, int which) {
        MethodBeat.i(83546);
        result.confirm();
        MethodBeat.o(83546);
    }

    private static void cancel(JsResult result, DialogInterface dialog, int which) {
        MethodBeat.i(83545);
        result.cancel();
        MethodBeat.o(83545);
    }

    /**
     * Acts on the current top activity, which must be the one whose decor holds the custom view.
     */
    private void setFullscreen(boolean fullscreen, boolean forceLandscape) {
        MethodBeat.i(83544);
        Activity a = AppManager.getInstance().getTopActivity();
        Window window = a.getWindow();
        View decor = window.getDecorView();
        if (fullscreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (forceLandscape) {
                // The immersive flags also hide the navigation bar; they are set only when
                // forceLandscape is true.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        MethodBeat.o(83544);
    }

    private class VideoCompletionListener implements MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            MethodBeat.i(83772);
            onHideCustomView();
            MethodBeat.o(83772);
        }
    }

    public interface TitleListener {
        void onTitleReceived(String title);
    }

}
