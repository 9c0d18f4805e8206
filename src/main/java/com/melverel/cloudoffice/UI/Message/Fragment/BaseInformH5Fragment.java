package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.WebViewMessenger;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for fragments that host an H5 page in a WebView and exchange data with it through a
 * JavaScript bridge.
 */
public abstract class BaseInformH5Fragment extends MVPBaseFragment {

    @BindView(R.id.panel_linear_layout)
    KPSwitchPanelLinearLayout panelLinearLayout;
    @BindView(R.id.webview_post_apply)
    CustomWebView wv;
    @BindView(R.id.loading_view)
    View mLoading;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce mBottomEditMenus;
    JavascriptBridge jsInterface = new JavascriptBridge();
    WebViewMessenger webViewHelper = new WebViewMessenger();
    String gid;
    String tid;
    String fid;

    boolean cross;

    ProgressDialog progressDialog;

    @Override
    protected MvpPresenter createPresenter() {
        return createInformPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // On a fresh start the ids come from the arguments; after recreation they come from the
        // state saved in onSaveInstanceState, under the same keys.
        if (savedInstanceState == null) {
            gid = getArguments().getString("gid");
            tid = getArguments().getString("tid");
            fid = getArguments().getString("fid");
            cross = getArguments().getBoolean("cross");
        } else {
            gid = savedInstanceState.getString("gid");
            tid = savedInstanceState.getString("tid");
            fid = savedInstanceState.getString("fid");
            cross = savedInstanceState.getBoolean("cross");
        }
        WebUtils.configureWebView(wv, false);
        WebUtils.configureCache(wv, getActivity());
        // The page calls into Java under this name, so the name must match what the page script
        // uses.
        wv.addJavascriptInterface(jsInterface, "JSInterface2Java");
        wv.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(58801);
                Logger.debug("shouldOverrideUrlLoading url=" + url);
                onUrlOverridden(url);
                MethodBeat.o(58801);
                // Returning true keeps every navigation out of the WebView; subclasses handle it
                // in onUrlOverridden.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                MethodBeat.i(58802);
                // Callbacks can arrive after the activity is finishing, so the views are left
                // alone then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(58802);
                } else {
                    // Hardware layers are turned off on certain devices and used elsewhere only
                    // while the page loads.
                    if (WebUtils.isSpecialXiaomiDevice() || WebUtils.isSpecialSamsungDevice()) {
                        webView.setLayerType(View.LAYER_TYPE_NONE, null);
                    } else {
                        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    super.onPageStarted(webView, s, bitmap);
                    mLoading.setVisibility(View.VISIBLE);
                    MethodBeat.o(58802);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                MethodBeat.i(58803);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(58803);
                } else {
                    // The layer is dropped once loading ends, whatever type was used while
                    // loading.
                    webView.setLayerType(View.LAYER_TYPE_NONE, null);
                    super.onPageFinished(webView, s);
                    mLoading.setVisibility(View.GONE);
                    onPageLoaded();
                    MethodBeat.o(58803);
                }
            }
        });

        jsInterface.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String message) {
                MethodBeat.i(59460);
                // Bridge callbacks can come on a non-UI thread, so the menu is updated on the UI
                // thread when the fragment is still attached.
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        dismissReplaceDialogsOnUi(message);
                    });
                }
                MethodBeat.o(59460);
            }

            private void dismissReplaceDialogsOnUi(String message) {
                MethodBeat.i(59465);
                mBottomEditMenus.dismissReplaceDialogs(message);
                MethodBeat.o(59465);
            }

            @Override
            public void onReplyFailed(String message) {
                MethodBeat.i(59461);
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        showWarningOnUi(message);
                    });
                }
                MethodBeat.o(59461);
            }

            private void showWarningOnUi(String message) {
                MethodBeat.i(59464);
                mBottomEditMenus.showWarning(message);
                MethodBeat.o(59464);
            }

            @Override
            public void onWebReplyWarning(String message) {
                MethodBeat.i(59462);
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        showInfoOnUi(message);
                    });
                }
                MethodBeat.o(59462);
            }

            private void showInfoOnUi(String message) {
                MethodBeat.i(59463);
                mBottomEditMenus.showInfo(message);
                MethodBeat.o(59463);
            }
        });
        wv.setWebChromeClient(new CustomWebChromeClient(wv) {
                                  @Override
                                  public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                                      MethodBeat.i(58810);
                                      super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                                      // Each time the cache limit is reached, the quota is raised
                                      // to twice the requested size.
                                      quotaUpdater.updateQuota(requiredStorage * 2);
                                      MethodBeat.o(58810);
                                  }
                              }
        );
        KeyboardUtil.attach(getActivity(), panelLinearLayout, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                MethodBeat.i(59874);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(59874);
                } else {
                    // The 200 ms delay lets the layout settle before the page is told the keyboard
                    // state.
                    wv.postDelayed(() -> {
                        toggleKeyboardKeys(isShowing);
                    }, 200);
                    MethodBeat.o(59874);
                }
            }

            private void toggleKeyboardKeys(boolean isShowing) {
                MethodBeat.i(59875);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(59875);
                } else {
                    // Tells the page how much room the soft keyboard takes (0 when hidden)
                    String script = "javascript:toggleKeys("
                            + (isShowing ? KeyboardUtil.getKeyboardHeight(getActivity()) : 0) + ")";
                    // evaluateJavascript exists from KitKat on; older systems go through the
                    // messenger.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        wv.evaluateJavascript(script, null);
                    } else {
                        webViewHelper.sendMessage(wv, script);
                    }
                    MethodBeat.o(59875);
                }
            }
        });
        Logger.debug("createUrl url=" + getUrl());
        wv.loadUrl(getUrl());
        // The page pulls the group, topic and optional file ids through this listener.
        jsInterface.setOnGetInformInfoListener(() -> {
            return getInformInfoJson();
        });
        mBottomEditMenus.setOnDismissListener(dialog -> onMenuDismissed(dialog));
    }

    private void onMenuDismissed(DialogInterface dialog) {
        // Hides the keyboard 500 ms after the menu closes, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            hideKeyboard();
        }, 500);
    }

    private void hideKeyboard() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideInput(wv);
        }
    }

    public void onPageLoaded() {
        if (wv != null) {
            // Posted so the call runs after the finished page has been handed back to the WebView.
            wv.post(() -> {
                updateUserSetting();
            });
        }
    }

    private void updateUserSetting() {
        String url = "javascript:updateUserSetting()";
        wv.loadUrl(url);
    }

    public abstract String getUrl();

    public void onUrlOverridden(String url) {

    }

    private String getInformInfoJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", gid);
            // The first character of tid is dropped, for example "x123" becomes "123"; a null tid
            // throws here.
            jsonObject.put("tid", tid.substring(1, tid.length()));
            if (!TextUtils.isEmpty(fid)) {
                jsonObject.put("fid", fid);
            }
            Logger.debug("getInformInfo str=" + jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty string means the JSON could not be built.
        return "";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("gid", gid);
        outState.putString("tid", tid);
        outState.putString("fid", fid);
        outState.putBoolean("cross", cross);
        // Saved under the same keys that onActivityCreated reads back.
        super.onSaveInstanceState(outState);
    }

    protected TalkGroupPresenter createInformPresenter() {
        return new TalkGroupPresenter();
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sf;
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wv != null) {
            wv.resumeWebView();
            // Pushes user settings to the page again on every resume.
            wv.loadUrl("javascript:updateUserSetting()");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wv != null) {
            wv.pauseWebView();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the superclass tears down the view, while the field is
        // still bound.
        if (wv != null) {
            wv.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the register in onActivityCreated, so events can come
        // while the view is gone; hence the wv check below.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(FlagEvent event) {
        // Only a true flag reloads the page.
        if (event == null || !event.getFlag()) {
            return;
        }
        if (wv == null) {
            return;
        }
        wv.loadUrl(getUrl());
    }

    public void showProgress(String message) {
        // One dialog is created lazily and reused; if it is already showing, its message is not
        // changed.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideEditMenus() {
        if (mBottomEditMenus != null) {
            mBottomEditMenus.dismissMenu();
        }
    }



}
