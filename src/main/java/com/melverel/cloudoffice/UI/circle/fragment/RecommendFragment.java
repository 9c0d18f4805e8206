package com.melverel.cloudoffice.UI.circle.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.event.RetryEvent;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.circle.activity.PostListByCategoryActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.event.EntryEvent;
import com.melverel.cloudoffice.UI.circle.event.StartEvent;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows a circle's recommend page in a web view. Category lists and links come in through the JS
 * bridge, and refreshes come from pull-to-refresh and bus events.
 */
public class RecommendFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance and rebuilt by the most recent buildUrl call.
     */
    static String baseUrl;
    String gid;

    @BindView(R.id.refresh_web_layout)
    SwipeRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.web_view)
    CustomWebView mWebView;
    @BindView(R.id.recommendfragment_background)
    ImageView recommendfragmentBackground;
    Unbinder unbinder;
    boolean isLoaded = false;
    private CircleGroup circleModel;
    /**
     * Value for the second URL slot. It is "0" until loadPage stores a category id.
     */
    String page = "0";

    boolean fromPostMain = false;
    private String currentUrl;
    View headerView;
    private JavascriptBridge jsBridge = new JavascriptBridge();

    private String pendingUrl = null;
    private boolean hasError = false;

    public RecommendFragment() {
        MethodBeat.i(87301);
        MethodBeat.o(87301);
    }

    public static RecommendFragment newInstance(CircleGroup circleGroup) {
        MethodBeat.i(87302);
        RecommendFragment recommendFragment = new RecommendFragment();
        recommendFragment.circleModel = circleGroup;
        MethodBeat.o(87302);
        return recommendFragment;
    }

    private void buildUrl() {
        MethodBeat.i(87303);
        // Two format slots: gid and then the category. For example, gid "12" with page "0" yields
        // ...gid=12&cid=0.
        baseUrl = getActivity().getString(R.string.iq) + "?c=home&m=index&gid=%1s&cid=%2s";
        // Switch to the rc host when the settings ask for it
        if (SettingManager.getInstance().getConfigureSettings().useRcHost()) {
            baseUrl = baseUrl.replaceAll("portal.example", "portal-rc.example");
        }
        // Setting currentUrl here is what lets loadCurrentPage proceed. That method returns early
        // while currentUrl is null.
        currentUrl = String.format(baseUrl, circleModel.gid, 0);
        MethodBeat.o(87303);
    }

    public void loadCategoryPage(Category category) {
        MethodBeat.i(87304);
        loadPage(String.valueOf(category.getId()));
        MethodBeat.o(87304);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87305);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // The circle model from the saved state replaces the one given to newInstance, so a
        // recreated fragment keeps its circle.
        if (savedInstanceState != null) {
            circleModel = savedInstanceState.getParcelable("circle.model");
        }
        // With no circle the URL, web view and listeners are never set up. Later loads then return
        // early or fail on a null baseUrl.
        if (circleModel == null) {
            MethodBeat.o(87305);
            return;
        }
        gid = circleModel.gid;

        buildUrl();

        setupWebView();

        jsBridge.setOnShowCommendListListener((n, name) -> openCommendList(n, name));
        jsBridge.setOnShowDiscussListListener((n, name) -> openDiscussList(n, name));
        jsBridge.setOnOpenUrlListener(url -> openUrl(url));
        mPullToRefreshLayout.setOnRefreshListener(() -> reloadPage());
        loadCurrentPage();

        MethodBeat.o(87305);
    }

    private void openCommendList(String categoryId, String categoryName) {
        MethodBeat.i(87327);
        Category category = new Category();
        category.setType(1);
        // Non-numeric ids become category 0. isDigitsOnly also returns true for an empty string,
        // which would make parseInt throw.
        category.setId(TextUtils.isDigitsOnly(categoryId) ? Integer.parseInt(categoryId) : 0);
        category.setName(categoryName);
        category.setGid(circleModel.gid);
        // Bridge callbacks arrive off the UI thread, so the activity launch is posted to it.
        getActivity().runOnUiThread(() -> launchCommendList(category));
        MethodBeat.o(87327);
    }

    private void launchCommendList(Category category) {
        MethodBeat.i(87328);
        PostListByCategoryActivity.start(getContext(), category, circleModel);
        MethodBeat.o(87328);
    }

    private void openDiscussList(String categoryId, String categoryName) {
        MethodBeat.i(87325);
        Category category = new Category();
        category.setType(0);
        category.setId(TextUtils.isDigitsOnly(categoryId) ? Integer.parseInt(categoryId) : 0);
        category.setName(categoryName);
        category.setGid(circleModel.gid);
        getActivity().runOnUiThread(() -> launchDiscussList(category));
        MethodBeat.o(87325);
    }

    private void launchDiscussList(Category category) {
        MethodBeat.i(87326);
        PostListByCategoryActivity.start(getContext(), category, circleModel);
        MethodBeat.o(87326);
    }

    private void openUrl(String url) {
        MethodBeat.i(87323);
        getActivity().runOnUiThread(() -> loadUrlChecked(url));
        MethodBeat.o(87323);
    }

    private void loadUrlChecked(String url) {
        MethodBeat.i(87324);
        // With the rc host enabled the URL is rewritten and loaded without the connectivity check
        // that the other branch makes.
        if (SettingManager.getInstance().getConfigureSettings().useRcHost()) {
            String rcUrl = url.replaceAll("portal.example", "portal-rc.example");
            mWebView.loadUrl(rcUrl);
        } else if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            mWebView.loadUrl(url);
        }
        MethodBeat.o(87324);
    }

    private void reloadPage() {
        MethodBeat.i(87322);
        onRefreshClick(null);
        MethodBeat.o(87322);
    }

    private void setupWebView() {
        MethodBeat.i(87306);
        WebUtils.configureWebView(mWebView, false);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Pages reach jsBridge under the name JSInterface2Java. That name must match what the page
        // scripts call.
        mWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        mWebView.setOnLongClickListener(v -> RecommendFragment.onWebLongClick(v));
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(87020);
                if (!NetworkChecker.isNetworkAvailable(getActivity())) {
                    ToastUtils.showDefaultError(getActivity());
                } else if (!DisplayUtil.isFastClick(1000L)) {
                    WebUtils.handleUrl(getActivity(), url);
                }
                MethodBeat.o(87020);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(87021);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(87021);
                    return;
                }
                super.onPageStarted(view, url, favicon);
                MethodBeat.o(87021);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(87022);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(87022);
                    return;
                }

                // Stops the refresh spinner even when progress never reached 100.
                mPullToRefreshLayout.finishRefresh();
                super.onPageFinished(view, url);
                MethodBeat.o(87022);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                MethodBeat.i(87023);
                // Only DNS failures swap in the placeholder on newer APIs. Other errors leave the
                // page visible.
                if (request.isForMainFrame() && error.getErrorCode() == ERROR_HOST_LOOKUP) {
                    mWebView.setVisibility(View.GONE);
                    recommendfragmentBackground.setVisibility(View.VISIBLE);
                    // Emits once after two seconds on the main thread. It is not cancelled, so it
                    // can fire after the view has gone.
                    Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(time -> showErrorDialog(time));
                }
                MethodBeat.o(87023);
            }

            private void showErrorDialog(Long time) {
                MethodBeat.i(87026);
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(87026);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MethodBeat.i(87024);
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.setVisibility(View.GONE);
                recommendfragmentBackground.setVisibility(View.VISIBLE);
                // hasError is set here but never read.
                hasError = true;
                Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> showErrorDialogDelayed(time));
                MethodBeat.o(87024);
            }

            private void showErrorDialogDelayed(Long time) {
                MethodBeat.i(87025);
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(87025);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(86732);
                super.onProgressChanged(view, newProgress);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(86732);
                    return;
                }
                if (newProgress >= 100) {
                    mPullToRefreshLayout.finishRefresh();
                }
                MethodBeat.o(86732);

            }
        });
        // The FAB and manager flag are only available when the host is PostMainActivity. Otherwise
        // headerView stays null and fromPostMain stays false.
        if (getActivity() instanceof PostMainActivity) {
            headerView = ((PostMainActivity) getActivity()).getFab();
            fromPostMain = ((PostMainActivity) this.getActivity()).isCircleManager();
        }

        MethodBeat.o(87306);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87307);
        super.onSaveInstanceState(outState);
        outState.putParcelable("circle.model", circleModel);
        MethodBeat.o(87307);
    }

    /**
     * With no network the spinner is cleared here, because no page load will clear it.
     */
    public void onRefreshClick(View view) {
        MethodBeat.i(87308);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            mPullToRefreshLayout.finishRefresh();
            MethodBeat.o(87308);
            return;
        }
        loadCurrentPage();
        MethodBeat.o(87308);
    }

    @Override
    public void onResume() {
        MethodBeat.i(87309);
        super.onResume();
        // WebView timers are process-wide, so pausing here also pauses other web views until
        // resume.
        mWebView.resumeTimers();
        MethodBeat.o(87309);
    }

    @Override
    public void onPause() {
        MethodBeat.i(87310);
        super.onPause();
        mWebView.pauseTimers();
        MethodBeat.o(87310);

    }

    public void loadCurrentPage() {
        MethodBeat.i(87311);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87311);
            return;
        }
        // A null currentUrl means buildUrl never ran, for example when there was no circle model.
        if (currentUrl == null || mWebView == null) {
            MethodBeat.o(87311);
            return;
        }

        // Rebuilds the URL from the current gid and page, so a circle change only applies after
        // gid is updated.
        currentUrl = String.format(baseUrl, gid, page);
        mWebView.loadUrl(currentUrl);
        MethodBeat.o(87311);
    }

    public void loadPage(String page) {
        MethodBeat.i(87312);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87312);
            return;
        }
        this.page = page;
        currentUrl = String.format(baseUrl, gid, page);
        mWebView.loadUrl(currentUrl);
        MethodBeat.o(87312);

    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(87313);
        super.onDestroyView();
        if (mWebView != null) {
            // The WebView is destroyed before unbind clears the field, while the reference is
            // still valid.
            mWebView.destroy();
        }
        unbinder.unbind();
        MethodBeat.o(87313);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87314);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(87314);
    }

    public void onEventMainThread(RetryEvent event) {
        MethodBeat.i(87315);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87315);
            return;
        }
        MethodBeat.o(87315);
    }

    public void onEventMainThread(StartEvent event) {
        MethodBeat.i(87316);
        // The 400 ms delay defers the reload. The null check runs again when the delayed task
        // fires.
        if (mWebView == null) {
            MethodBeat.o(87316);
            return;
        }
        mWebView.postDelayed(() -> reloadAfterPostEvent(), 400);
        MethodBeat.o(87316);
    }

    private void reloadAfterPostEvent() {
        MethodBeat.i(87321);
        if (mWebView == null) {
            MethodBeat.o(87321);
            return;
        }
        onRefreshClick(mWebView);
        MethodBeat.o(87321);
    }

    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(87317);
        if (mWebView == null) {
            MethodBeat.o(87317);
            return;
        }
        mWebView.postDelayed(() -> reloadAfterCircleEvent(), 400);
        MethodBeat.o(87317);
    }

    private void reloadAfterCircleEvent() {
        MethodBeat.i(87320);
        if (mWebView == null) {
            MethodBeat.o(87320);
            return;
        }
        onRefreshClick(mWebView);
        MethodBeat.o(87320);
    }

    public void onEventMainThread(EntryEvent event) {
        MethodBeat.i(87318);
        // The model and gid are replaced. The URL keeps the old circle until the page is next
        // loaded.
        circleModel = event.getEntry();
        if (circleModel != null) {
            gid = circleModel.gid;
        }
        MethodBeat.o(87318);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(87319);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the root view from the base class, which inflates getLayoutId's
        // layout.
        unbinder = ButterKnife.bind(this, rootView);
        MethodBeat.o(87319);
        return rootView;
    }

    // Consumes long clicks so the web view shows no context menu
    private static boolean onWebLongClick(View v) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.un;
    }
}
