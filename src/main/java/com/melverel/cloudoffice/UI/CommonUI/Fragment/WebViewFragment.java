/*
 * Shows a web page given by URL in a CustomWebView, keeps links to the start page's host inside
 * the view and passes any other link to an outside app. newInstance stores the URL under the key
 * url. onActivityCreated reads it back, applies the settings, registers a PdfDownloadBridge under
 * the script name JSInterface2Java whose clicks go to DownloadEvent.postEvent, installs the
 * clients and loads the page. The other lifecycle methods pause and resume the view's timers, save
 * and restore its history across recreation, and destroy the view when the fragment's view goes
 * away.
 */
package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.event.DownloadEvent;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.utils.PdfDownloadBridge;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.wv_content)
    CustomWebView wvContent;

    public static WebViewFragment newInstance(String url) {
        MethodBeat.i(74175);
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewFragment.setArguments(bundle);
        MethodBeat.o(74175);
        return webViewFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74176);
        super.onActivityCreated(savedInstanceState);
        // Neither the arguments nor the url are checked, so the fragment must be created through
        // newInstance with a non-null URL.
        String url = getArguments().getString("url");
        configWebSettings();
        // The bridge is added before the first loadUrl below, so the page's scripts can reach it
        // from that first load on.
        initJsBridge();
        wvContent.setWebChromeClient(new CustomWebChromeClient(wvContent));
        // The host is read once from the start URL and captured by the client below. It is null
        // for a URL without a host, and then every navigation takes the outside-app branch.
        final String startHost = Uri.parse(url).getHost();
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法，同站url在当前的webView中跳转，其他网站交给系统浏览器打开
                MethodBeat.i(74484);
                Uri target = Uri.parse(url);
                // If the start host is H, a link whose host is H in any letter case loads in this
                // view. A link with any other host is sent out as an ACTION_VIEW intent, and when
                // no app can take it the exception is swallowed and the tap does nothing.
                if (startHost != null && startHost.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                MethodBeat.o(74484);
                // Returning true in both branches tells the WebView the navigation was handled
                // here, so it does not also load the URL by itself.
                return true;
            }
        });
        wvContent.loadUrl(url);
        MethodBeat.o(74176);
    }

    private void initJsBridge() {
        MethodBeat.i(74177);
        PdfDownloadBridge pdfDownloadBridge = new PdfDownloadBridge();
        wvContent.addJavascriptInterface(pdfDownloadBridge, "JSInterface2Java");
        pdfDownloadBridge.setClickListener(DownloadEvent::postEvent);
        MethodBeat.o(74177);
    }


    private void configWebSettings() {
        MethodBeat.i(74178);
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);// 禁止访问文件数据
        settings.setBuiltInZoomControls(true);// 启用内置缩放
        settings.setSupportZoom(true);// 支持缩放
        settings.setDisplayZoomControls(false);//不显示webview缩放按钮
        settings.setSaveFormData(false);// 不保存填写历史
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置布局方式
        // With LOAD_NO_CACHE every load goes to the network instead of the HTTP cache, so the page
        // does not load offline.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings
                .setDefaultTextEncodingName("UTF-8");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);  // 打开本地缓存提供JS调用
        settings.setJavaScriptEnabled(true);
        MethodBeat.o(74178);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wh;
    }

    @Override
    public void onResume() {
        MethodBeat.i(74179);
        super.onResume();
        if (wvContent != null) {
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one,
            // so the two calls in onResume and onPause must stay paired.
            wvContent.resumeTimers();
        }
        MethodBeat.o(74179);
    }

    @Override
    public void onPause() {
        MethodBeat.i(74180);
        super.onPause();
        if (wvContent != null) {
            wvContent.pauseTimers();
        }
        MethodBeat.o(74180);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(74181);
        // The view is cleared and destroyed while the bound field is still set, before
        // super.onDestroyView. A destroyed WebView cannot be used again, so a recreated view needs
        // a fresh instance from the layout.
        if (wvContent != null) {
            wvContent.clearCache(true);
            wvContent.clearHistory();
            wvContent.destroy();
        }
        super.onDestroyView();
        MethodBeat.o(74181);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(74182);
        super.onSaveInstanceState(outState);
        // Puts the view's back/forward history into the fragment's state bundle, and
        // onViewStateRestored hands that bundle to restoreState.
        wvContent.saveState(outState);
        MethodBeat.o(74182);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74183);
        super.onViewStateRestored(savedInstanceState);
        wvContent.restoreState(savedInstanceState);
        MethodBeat.o(74183);
    }
}
