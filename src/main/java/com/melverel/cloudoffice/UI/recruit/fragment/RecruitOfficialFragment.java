/*
 * Shows the recruitment page for one job id in an embedded web view and connects that page to
 * native screens. A factory stores the id in the fragment arguments. onActivityCreated reads it
 * back, builds the page address, and creates a JavaScript bridge whose callbacks return user info
 * as JSON and open evaluation screens. It then installs the web clients and loads the page. Links
 * to apply or position-detail pages open a native activity instead. From onCreate to onDestroy the
 * fragment listens on the event bus, and sync or dismiss events make the page refresh its
 * evaluation list by script.
 */
package com.melverel.cloudoffice.UI.recruit.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.recruit.activity.InterViewEvaluationReplyActivity;
import com.melverel.cloudoffice.UI.recruit.activity.InterViewPositionEvaluationActivity;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.recruit.event.DismissEvent;
import com.melverel.cloudoffice.UI.recruit.event.SyncEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJsBridge;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 官方展示招聘详情UI类
 */

public class RecruitOfficialFragment extends BaseFragment {

    @BindView(R.id.statistics_viewer)
    H5EditorView mWebContentView;
    @BindView(R.id.tv_empty_view)
    protected TextView mEmptyView;

    /**
     * Survives recreation through onSaveInstanceState under the "yun_job_gid" key, and is 0 when
     * that key is absent.
     */
    private int jobGid;
    private String jobUrl;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Exposed to page script as "JSInterface2Java"; it must exist before initWebView runs, because
     * both addJavascriptInterface and initCallbacks use it.
     */
    private RecruitJsBridge recruitModel;

    /**
     * The "yun_job_gid" key must match the one read in initUrl and written in onSaveInstanceState.
     */
    public static RecruitOfficialFragment newInstance(int jobGid) {
        MethodBeat.i(40343);
        RecruitOfficialFragment fragment = new RecruitOfficialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("yun_job_gid", jobGid);
        fragment.setArguments(bundle);
        MethodBeat.o(40343);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.v2;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40344);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(40344);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40345);
        super.onActivityCreated(savedInstanceState);

        // Must run before loadUrl, since it is what sets jobUrl.
        initUrl(savedInstanceState);

        recruitModel = new RecruitJsBridge();
        // With the layout disabled the user cannot pull to refresh; the listener only matters if
        // the layout is enabled again.
        mRefreshLayout.setEnabled(false); // 刷新功能需要禁掉
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setOnRefreshListener(this::reloadPage);
        initWebView();
        loadUrl();
        MethodBeat.o(40345);
    }

    private void initUrl(Bundle savedInstanceState) {
        MethodBeat.i(40346);
        // A fresh creation reads the factory arguments, and a recreation reads the saved bundle.
        if (savedInstanceState == null) {
            jobGid = getArguments().getInt("yun_job_gid", 0);
        } else {
            jobGid = savedInstanceState.getInt("yun_job_gid", 0);
        }
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
            jobUrl = "https://job.cloudhost.example/".replaceAll("https://", "http://");
            jobUrl = jobUrl.replaceAll("cloudhost.example", "cloudhostrc.example");
            jobUrl = jobUrl + jobGid;
        } else {
            jobUrl = "https://job.cloudhost.example/" + jobGid;
        }
        MethodBeat.o(40346);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(40347);
        super.onSaveInstanceState(outState);
        outState.putInt("yun_job_gid", jobGid);
        MethodBeat.o(40347);
    }

    private void loadUrl() {
        MethodBeat.i(40348);
        mWebContentView.loadUrl(jobUrl);
        MethodBeat.o(40348);
    }

    private void initWebView() {
        MethodBeat.i(40349);
        mWebContentView.setVerticalFadingEdgeEnabled(false);
        mWebContentView.setVerticalScrollBarEnabled(true);

        WebUtils.initWebSettings(mWebContentView, false);
        // Page script reaches the bridge under this name, so it must match what the page calls.
        mWebContentView.addJavascriptInterface(recruitModel, "JSInterface2Java");
        initCallbacks();
        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                MethodBeat.i(39647);
                super.onReceivedTitle(view, title);
                MethodBeat.o(39647);
            }

        });

        mWebContentView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(40074);
                // Returning true cancels the navigation, so with no network the page stays put and
                // a toast is shown.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(40074);
                    return true;
                }
                // For example, a URL ending "/position/detail?id=7" opens PositionDetialActivity
                // and is not loaded in this web view.
                if (!TextUtils.isEmpty(url) && (url.contains("/resume/apply") || url.contains("/position/detail"))) {
                    PositionDetialActivity.startWithUrl(getActivity(), url);
                    MethodBeat.o(40074);
                    return true;
                } else {
                    // Any other URL falls through to the base client's decision.
                    boolean ret = super.shouldOverrideUrlLoading(view, url);
                    MethodBeat.o(40074);
                    return ret;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(40075);
                super.onPageStarted(view, url, favicon);
                // Goes through the override below, so nothing is shown while a pull refresh is
                // running.
                RecruitOfficialFragment.this.showProgress();
                MethodBeat.o(40075);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(40076);
                super.onPageFinished(view, url);
                RecruitOfficialFragment.this.hideProgress();
                // Ends the spinner that reloadPage started, once the reloaded page has finished.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                MethodBeat.o(40076);
            }

        });
        MethodBeat.o(40349);
    }

    private void initCallbacks() {
        MethodBeat.i(40350);
        // When the page asks for user info, the bridge receives the JSON string built by
        // buildUserInfoJson.
        recruitModel.setOnGetUserInfoListener(this::buildUserInfoJson);
        recruitModel.setEvaluationListener(new RecruitJsBridge.EvaluationListener() {
            @Override
            public void onShowEvaluation(String jobId, String evaluationId, String groupId) {
                MethodBeat.i(39855);
                InterViewEvaluationReplyActivity.start(getActivity(), jobId, evaluationId, groupId);
                MethodBeat.o(39855);
            }
        });

        recruitModel.setEvaluationDetailListener(new RecruitJsBridge.EvaluationDetailListener() {

            @Override
            public void onShowEvaluationDetail(String position, String evaluationId) {
                MethodBeat.i(40150);
                InterViewPositionEvaluationActivity.start(getActivity(), position, evaluationId);
                MethodBeat.o(40150);
            }
        });

        MethodBeat.o(40350);
    }

    private void reloadPage() {
        MethodBeat.i(40351);
        // Refreshing is set before the load starts, so showProgress and hideProgress skip the base
        // indicator for the whole reload.
        mRefreshLayout.setRefreshing(true);
        loadUrl();
        MethodBeat.o(40351);
    }

    /**
     * 获取当前的用户信息
     */
    private String buildUserInfoJson() {
        MethodBeat.i(40352);
        try {
            // user_name 标识用户名
            // gid 表示公司信息
            //user_id 用户id
            JSONObject jsonObject = new JSONObject();
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
            // gid is always written, while the user fields are added only when an account exists;
            // with no account the result is just {"gid":...}.
            jsonObject.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentGroupId());
            if (account != null) {
                jsonObject.put("user_name", account.getUserName());
                jsonObject.put("user_id", account.getUserId());
            }
            String jsonStr = jsonObject.toString();
            Logger.debug("getUserInfo str=" + jsonStr);
            MethodBeat.o(40352);
            return jsonStr;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSON error the page receives an empty string instead of JSON.
        MethodBeat.o(40352);
        return "";
    }

    public void onEventMainThread(ContactSelection selection) {
        if (selection == null) {
            return;
        }
    }


    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(40353);
        if (getActivity() == null) {
            MethodBeat.o(40353);
            return;
        }
        MethodBeat.o(40353);
    }

    @Override
    public void onResume() {
        MethodBeat.i(40354);
        super.onResume();
        // Null checks cover the time when the bound views have already been cleared.
        if (mWebContentView != null) {
            mWebContentView.resumeWebView();
        }
        MethodBeat.o(40354);
    }

    @Override
    public void onPause() {
        MethodBeat.i(40355);
        super.onPause();
        if (mWebContentView != null) {
            mWebContentView.pauseWebView();
        }
        MethodBeat.o(40355);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40356);
        if (mWebContentView != null) {
            // The web view is destroyed before unregistering, so no bus event can reach it after
            // this point.
            mWebContentView.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(40356);
    }

    @Override
    public void showProgress() {
        MethodBeat.i(40357);
        // The base indicator is only used when no pull refresh is active, which keeps two progress
        // UIs from showing at once.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            super.showProgress();
        }
        MethodBeat.o(40357);
    }

    @Override
    public void hideProgress() {
        MethodBeat.i(40358);
        // Mirrors showProgress, so a hide during a refresh leaves the spinner to onPageFinished.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            super.hideProgress();
        }
        MethodBeat.o(40358);
    }

    public void onEventMainThread(SyncEvent syncEvent) {
        MethodBeat.i(40359);
        // Both sync and dismiss events run this same script, so the page reloads its evaluation
        // list without a full page load.
        mWebContentView.callJavascript("refreshEvaluationList()");
        MethodBeat.o(40359);
    }

    public void onEventMainThread(DismissEvent dismissEvent) {
        MethodBeat.i(40360);
        mWebContentView.callJavascript("refreshEvaluationList()");
        MethodBeat.o(40360);
    }
}
