package com.melverel.cloudoffice.UI.diary.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.H5PostBaseFragment;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.circle.pay.PayPreferences;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 日记发布页面
 */
public class DiaryPostFragment extends H5PostBaseFragment {
    int diaryId;
    CalendarDay day;

    String sessionToken;
    /*刷新布局*/
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;


    /**
     * 是否为默认页面
     */
    boolean isDefaultPage = false;

    boolean pageLoaded = false;
    boolean reloadPending = false;


    @Override
    public void onMemberPicked(String url) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ry;
    }

    @Override
    public TaskPostView.PostData createPostData() {
        return null;
    }

    @Override
    public int getFormType() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which relies on diaryId when deciding whether to load
        // the form.
        buildUserInfoJson();

        if (Build.MODEL != null && Build.MANUFACTURER != null) {
            CalendarUtils.reportEvent("DiaryPostFragment", " MODEL " + Build.MODEL);
            CalendarUtils.reportEvent("DiaryPostFragment", " MANUFACTURER " + Build.MANUFACTURER);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        notifyModeChanged();
        // An id of 0, or no arguments at all, means a new entry, so the default form page is
        // loaded.
        if (diaryId == 0) {
            loadFormPage();
        }
        refreshLayout.setOnRefreshListener(this::reloadWebView);
    }

    private void reloadWebView() {
        getWebView().reload();
    }

    /**
     * 读取参数和当前的令牌
     */
    private void buildUserInfoJson() {
        if (getArguments() != null) {
            diaryId = getArguments().getInt("diary_id");
            day = getArguments().getParcelable("day");
        }
        sessionToken = PayPreferences.getInstance().getGeneralToken();


    }

    public void selectTags(String url) {
        // On the test server, the URL is switched to plain http and to the rc host before it is
        // loaded.
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            url = url.replace("https://", "http://");
            url = url.replace("office.example", "office-rc.example");
        }
        CalendarUtils.reportEvent("DiaryPostFragment", " url " + url);
        // requestFocus is called before the null check, so a null web view throws here.
        getWebView().requestFocus();

        if (getWebView() != null) {
            getWebView().loadUrl(url);
        }

    }

    public void loadFormPage() {
        isDefaultPage = true;
        // Pull to refresh stays disabled while the default form is shown.
        refreshLayout.setEnabled(false);//禁止刷新

        String statrUrl = setTemplateName("https://editorapi.office.example/html/life/diary_publist.html");
        reloadPending = false;
        selectTags(statrUrl);

    }

    /**
     * 拼接语言参数
     *
     * @param url
     * @return
     */
    private String setTemplateName(String url) {
        StringBuilder builder = new StringBuilder(url);
        // For example, a language code of "en" gives ".../diary_publist.html?lang=en"; this
        // assumes the URL has no query yet.
        String lang = "?lang=" + LocaleManager.getInstance(getActivity()).getLanguageCode();
        builder.append(lang);

        return builder.toString();
    }


    /**
     * 设置网页加载回调
     */
    private void notifyModeChanged() {
        getWebView().setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Callbacks are skipped once the activity is gone or finishing, which avoids
                // touching views that have been torn down.
                if (initPublishParams()) return;
                CalendarUtils.reportEvent("", " onPageStarted ");
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                if (initPublishParams()) return;
                CalendarUtils.reportEvent("", " onPageFinished ");
                // Ends the pull-to-refresh spinner that reloadWebView starts.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                isDefaultPage = false;
                return true;
            }

        });
    }

    protected boolean initPublishParams() {
        return getActivity() == null || getActivity().isFinishing();
    }
}
