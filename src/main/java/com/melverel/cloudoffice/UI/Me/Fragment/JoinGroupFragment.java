/*
 * Shows a group-join web page in a WebView, with a scan button and an apply button under it.
 * onActivityCreated restores the url, registers for events and calls setupWebView, which
 * configures the WebView and then runs loadPage. loadPage starts two presenters: the contact
 * presenter reports back through this fragment's view methods, and the apply presenter's own view
 * decides whether the apply button is shown. A true FlagEvent runs loadPage again, and the
 * lifecycle methods pause, save, restore and finally destroy the WebView.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.IndustryListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Me.presenter.ContactContract;
import com.melverel.cloudoffice.UI.Me.presenter.ContactInfoPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.InfoPresenter;
import com.melverel.cloudoffice.UI.Me.view2.MemberContract;
import com.melverel.cloudoffice.UI.Me.entity.ScanCommonSettings;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckResult2;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryListResult;
import com.melverel.cloudoffice.UI.Me.entity.model.IntResult;
import com.melverel.cloudoffice.UI.News.VideoPlayer.NewsVideoPlayerActivity;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;

/**
 * 扫码加群的fragment
 */

public class JoinGroupFragment extends BaseFragment implements ContactContract.View2 {
    /**
     * Rebuilt on every loadPage call, with this fragment as its view, so showContact and
     * showMessage receive its results.
     */
    ContactInfoPresenter radarPresenter;
    /**
     * Page to load, set by newInstance or restored from the "url" entry. In the rc environment
     * setupWebView may rewrite it, and onBackPressed compares it with the WebView's current page.
     */
    String url;
    /**
     * Rebuilt on every loadPage call; its result controls whether mApplyBtn is visible.
     */
    InfoPresenter applyPresenter;
    @BindView(R.id.webview)
    CustomWebView mWebView;
    @BindView(R.id.btn_scan)
    Button mScanBtn;
    @BindView(R.id.btn_apply)
    Button mApplyBtn;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    /**
     * Exposed to page scripts as "JSInterface2Java"; its video-click listener is attached in
     * setupWebView.
     */
    private JavascriptBridge jsInterface = new JavascriptBridge();

    @Nullable
    @Override
    public Activity getHostActivity() {
        MethodBeat.i(77994);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(77994);
        return activity;
    }

    /**
     * Keeps url in a field rather than in arguments, so after recreation it comes back only
     * through the "url" entry written by onSaveInstanceState.
     */
    public static JoinGroupFragment newInstance(String url) {
        MethodBeat.i(77976);
        JoinGroupFragment fragment = new JoinGroupFragment();
        fragment.url = url;
        MethodBeat.o(77976);
        return fragment;
    }

    /**
     * Event-bus callback, active between onActivityCreated and onDestroyView; only a true flag
     * reloads, first showing the progress bar and then re-running both presenters and the page
     * load.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(77977);
        if (event.getFlag()) {
            mProgressBar.setVisibility(View.VISIBLE);
            loadPage();
        }
        MethodBeat.o(77977);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77978);
        super.onActivityCreated(savedInstanceState);
        // Must happen before setupWebView, which reads url for the rc rewrite and the load.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
        // Paired with the unregister in onDestroyView, so a FlagEvent cannot reload a destroyed
        // WebView.
        EventBusUtil.register(this);
        setupWebView();
        MethodBeat.o(77978);
    }

    @Override
    public int getLayoutId() {
        return R.layout.si;
    }

    void setupWebView() {
        MethodBeat.i(77979);
        if (SettingManager.getInstance().getEnvironment().useRcDomain() && url != null) url = url.replace("office.example", "office-rc" +
                ".example");
        // 加入自定义的javascript接口，供JavaScript调用
        WebUtils.initWebView(mWebView, false);
        // Added before loadPage so the bridge is already present when the page's scripts run.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        mWebView.setWebViewClient(new BaseWebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(77395);
                // Callbacks can arrive while the host is finishing or detached; leaving early
                // avoids touching views then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(77395);
                    return;
                }
                // Hardware layer is turned on in onPageStarted and only kept while a page is
                // loading.
                if (mWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                mProgressBar.setVisibility(View.GONE);
                // Only a PostDetailsActivity host gets this layout call; other hosts are left
                // alone.
                if (getActivity() instanceof PostDetailsActivity) ((PostDetailsActivity)
                        getActivity()).scheduleResumeLayout();
                super.onPageFinished(view, url);
                MethodBeat.o(77395);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(77396);
                super.onPageStarted(view, url, favicon);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(77396);
                    return;
                }
                if (mWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                mProgressBar.setVisibility(View.VISIBLE);
                MethodBeat.o(77396);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                MethodBeat.i(77397);
                // Offline: show a toast and return true, so the WebView does not try the
                // navigation.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(77397);
                    return true;
                }
                // True means WebUtils.handleUrl took over the url; false lets the WebView load it
                // itself.
                if (WebUtils.handleUrl(getActivity(), url)) {
                    MethodBeat.o(77397);
                    return true;
                }
                MethodBeat.o(77397);
                return false;
            }

        });

        // 设置WebView对象的WebChromeClient
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(77537);
                super.onProgressChanged(view, newProgress);
                // Bar is hidden at 100 or more and shown below that, so it reappears whenever a
                // new load starts.
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else mProgressBar.setVisibility(View.VISIBLE);
                MethodBeat.o(77537);
            }

        });

        // The listener passes (cover, path), while playVideo takes (path, cover), hence the
        // swapped order in onVideoClick.
        jsInterface.setOnVideoClickListener((cover, path) -> onVideoClick(cover, path));

        loadPage();
        MethodBeat.o(77979);
    }


    private void onVideoClick(String cover, String path) {
        MethodBeat.i(77995);
        // Bridge callbacks are not on the UI thread, so the player launch is posted to it.
        getActivity().runOnUiThread(() -> playVideo(path, cover));
        MethodBeat.o(77995);
    }

    private void playVideo(String path, String cover) {
        MethodBeat.i(77996);
        // Network is checked at tap time; offline only shows a toast.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            NewsVideoPlayerActivity.launch(getActivity(), path, cover);
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(77996);
    }

    private void loadPage() {
        MethodBeat.i(77980);
        // Recreating the presenters on each load means a FlagEvent reload fetches fresh contact
        // settings and apply status.
        radarPresenter = new ContactInfoPresenter(this);
        radarPresenter.loadInfo();
        initApplyPresenter();
        // 清理缓存
        mWebView.clearCache(true);
        // 加载url
        mWebView.loadUrl(url);
        MethodBeat.o(77980);
    }

    public void initApplyPresenter() {
        MethodBeat.i(77981);
        applyPresenter = new InfoPresenter(new MemberContract.MemberView() {
            @Override
            public void showIntResult(IntResult result) {
                MethodBeat.i(77411);
                // Only a getData6() value of 1 shows the button; any other value hides it (GONE).
                final boolean visible = result.getData6() == 1;
                // mApplyBtn is null once the view binding is cleared, so a late result does
                // nothing.
                Optional.ofNullable(mApplyBtn).ifPresent(button -> {
                    setButtonVisible(visible, button);
                });
                MethodBeat.o(77411);
            }

            private void setButtonVisible(boolean visible, Button button) {
                MethodBeat.i(77413);
                button.setVisibility(visible ? View.VISIBLE : View.GONE);
                MethodBeat.o(77413);
            }

            @Override
            public Activity getContainerActivity() {
                MethodBeat.i(77412);
                FragmentActivity activity = getActivity();
                MethodBeat.o(77412);
                return activity;
            }

            // These callbacks are left empty: the apply presenter's only visible effect here is
            // the button state.
            @Override
            public void showMessage(int state, String message) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onLoadingStart() {

            }

            @Override
            public void showCheck(CheckResult2 entity) {

            }

            @Override
            public void showIndustries(IndustryListResult result) {

            }
        });
        applyPresenter.loadInfo();
        MethodBeat.o(77981);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(77982);
        super.onSaveInstanceState(outState);
        // Stores the WebView's back/forward history in the same bundle; onViewStateRestored reads
        // it back.
        mWebView.saveState(outState);
        // This key is read back in onActivityCreated.
        if (outState != null && url != null) {
            outState.putString("url", url);
        }
        MethodBeat.o(77982);
    }


    @Override
    public void onResume() {
        MethodBeat.i(77983);
        super.onResume();
        if (mWebView != null) {
            // resumeTimers and pauseTimers act on JavaScript timers of all WebViews in the
            // process, not only this one.
            mWebView.resumeTimers();
        }
        MethodBeat.o(77983);
    }

    @Override
    public void onPause() {
        MethodBeat.i(77984);
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseTimers();
        }
        MethodBeat.o(77984);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(77985);
        // After destroy the WebView must not be used, so the unregister below also stops FlagEvent
        // from calling loadPage on it.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(77985);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77986);
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the history saved by onSaveInstanceState into the WebView.
            mWebView.restoreState(savedInstanceState);
        }
        MethodBeat.o(77986);
    }


    @Override
    public void showLoading() {
        MethodBeat.i(77987);
        showProgress();
        MethodBeat.o(77987);
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(77988);
        hideProgress();
        MethodBeat.o(77988);
    }

    @Override
    public void showContact(ScanCommonSettings settings) {
        MethodBeat.i(77989);
        // Settings go to the host only when it is a JoinGroupActivity; with any other host they
        // are dropped.
        if (getActivity() != null && getActivity() instanceof JoinGroupActivity) {
            ((JoinGroupActivity) getActivity()).setScanSetting(settings.scan);
            ((JoinGroupActivity) getActivity()).setCommonSetting(settings.common);
        }
        MethodBeat.o(77989);
    }

    @Override
    public void showMessage(int state, String message) {
        MethodBeat.i(77990);
        ToastUtils.show(getActivity(), message);
        hideProgress();
        MethodBeat.o(77990);
    }

    /**
     * Returns true only when it handled back by going back in the WebView. It returns false when
     * offline, when already on the start url, or when there is no history, so the host then
     * handles back.
     */
    public boolean onBackPressed() {
        MethodBeat.i(77991);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            MethodBeat.o(77991);
            return false;
        }
        // On the start page, back leaves the screen instead of going through history.
        if (url.equals(mWebView.getUrl())) {
            MethodBeat.o(77991);
            return false;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            MethodBeat.o(77991);
            return true;
        }
        MethodBeat.o(77991);
        return false;
    }

    @OnClick(R.id.btn_scan)
    public void onRadarClick() {
        MethodBeat.i(77992);
        RadarActivity.launch(getActivity(), 0);
        // Enter animation R.anim.aq is used with no exit animation; the same pair is used in
        // onApplyClick.
        getActivity().overridePendingTransition(R.anim.aq, 0);
        MethodBeat.o(77992);
    }

    @OnClick(R.id.btn_apply)
    public void onApplyClick() {
        MethodBeat.i(77993);
        IndustryListActivity.launch(getActivity());
        getActivity().overridePendingTransition(R.anim.aq, 0);
        MethodBeat.o(77993);
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return getActivity();
    }
}
