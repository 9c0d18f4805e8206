package com.melverel.cloudoffice.UI.recruit.fragment;

import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiGroupChoiceActivityV3;
import com.annimon.stream.Optional;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Task.Fragment.PublishDataSource;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.recruit.activity.CalInterviewResumeListActivity;
import com.melverel.cloudoffice.UI.recruit.activity.ChoiceRecruiterActivity;
import com.melverel.cloudoffice.UI.recruit.activity.H5IntroduceActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJsBridge;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleChoiceGroupActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ProgressBarUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 招聘统计
 */

public class RecruitStatisticsFragment extends BaseFragment {

    @BindView(R.id.statistics_viewer)
    H5EditorView mWebContentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_view)
    protected TextView mEmptyView;

    private ContactSelection choiceData;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private PublishDataSource.OnSetDateListener dateCallback;

    //js交互
    private RecruitJsBridge jsBridge;
    /**
     * Holds the progress bar's shown state between progress callbacks; updateProgress returns the
     * new value each time.
     */
    boolean progressShowing=true;
    //加载的url
    private String baseUrl;

    public RecruitStatisticsFragment() {
        MethodBeat.i(40153);
        MethodBeat.o(40153);
    }

    public static RecruitStatisticsFragment newInstance() {
        MethodBeat.i(40154);
        RecruitStatisticsFragment recruitStatisticsFragment = new RecruitStatisticsFragment();
        recruitStatisticsFragment.setArguments(new Bundle());
        MethodBeat.o(40154);
        return recruitStatisticsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40155);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(40155);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40156);
        super.onActivityCreated(savedInstanceState);
        // The bridge must exist before initWebView, which registers it with the page and attaches
        // its listeners.
        jsBridge = new RecruitJsBridge();
        // Pull-to-refresh is turned off; the page reloads only through JS callbacks and calendar
        // events.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setRefreshing(false);
        initWebView();
        loadStatisticsPage();

        MethodBeat.o(40156);
    }

    /**
     * 加载统计页面
     */
    private void loadStatisticsPage() {
        MethodBeat.i(40157);
        String pageUrl = "https://job.officehub.example/assets/html/statistics.wap.html";
        if (SettingManager.getInstance().getConfigureSettings().isRcDomain()) {
            // With the alternate domain setting, the page is switched to plain http on the staging
            // host; both replacements are needed to change scheme and host.
            pageUrl = pageUrl.replaceAll("https://", "http://").replaceAll("officehub.example", "officehub-staging.example");
            mWebContentView.loadUrl(pageUrl);
        } else {
            mWebContentView.loadUrl(pageUrl);
        }
        MethodBeat.o(40157);
    }

    private void initWebView() {
        MethodBeat.i(40158);
        mWebContentView.setVerticalFadingEdgeEnabled(false);
        mWebContentView.setVerticalScrollBarEnabled(true);
        WebUtils.configureWebView(mWebContentView, false);
        mWebContentView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        bindJsCallbacks();
        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                MethodBeat.i(40034);
                super.onReceivedTitle(view, title);
                MethodBeat.o(40034);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(40035);
                progressShowing = ProgressBarUtil.updateProgress(progressBar, newProgress, progressShowing);
                super.onProgressChanged(view, newProgress);
                MethodBeat.o(40035);
            }
        });
        mWebContentView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(39637);
                // With no network, every navigation is swallowed and a toast is shown instead of
                // letting the WebView show an error page.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(39637);
                    return true;
                }else if(!TextUtils.isEmpty(url)&&url.contains("/html/statistics.users.wap")){
                    // A second tap within 500 ms is consumed and ignored so the activity is not
                    // opened twice.
                    if(DisplayUtil.isFastClick(500)){
                        MethodBeat.o(39637);
                        return true;
                    }
                    H5IntroduceActivity.startWithUrl(getActivity(),url);
                    MethodBeat.o(39637);
                    return true;
                }
                boolean isLoad = super.shouldOverrideUrlLoading(view, url);
                MethodBeat.o(39637);
                return isLoad;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(39638);
                super.onPageStarted(view, url, favicon);
                showLoading();
                MethodBeat.o(39638);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(39639);
                super.onPageFinished(view, url);
                hideLoading();
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                MethodBeat.o(39639);
            }
        });
        MethodBeat.o(40158);
    }

    /**
     * 绑定js调用回调
     */
    private void bindJsCallbacks() {
        MethodBeat.i(40159);
        //选择群组或个人
        jsBridge.setGroupListener((action, type, data, url) -> {
            handleJsDataSelect(action, type, data, url);
        });
        //选择招聘者
        jsBridge.setRecruiterListener((action, type, data, url) -> {
            handleJsPageLoad(action, type, data, url);
        });

        jsBridge.setOnSelectDataListener((dateTime, basePath) -> {
            pickDate(dateTime, basePath);
        });

        jsBridge.setOnShowInterviewInvitationListener((acceptType, dateType, positionId, title) -> {
            MethodBeat.i(40120);
            //去面试邀请列表页面
            CalInterviewResumeListActivity.start(getActivity(), acceptType, dateType, positionId, title);
            MethodBeat.o(40120);
        });

        jsBridge.setOnGetUserInfoListener(() -> getUserInfoJson());

        MethodBeat.o(40159);
    }

    /**
     * 处理js回调
     *
     * @param action
     * @param type
     * @param data
     * @param basePath
     */
    private void handleJsDataSelect(String action, int type, String data, String basePath) {
        MethodBeat.i(40182);
        baseUrl = basePath;
        // Type 0 from the page opens the single-choice picker; any other value opens the
        // multi-choice group picker.
        if (type == 0) {
            //单选
            openSingleChoice("", parseChoiceData(data));
        } else {
            //多选
            openGroupChoice("", parseChoiceData(data));
        }
        MethodBeat.o(40182);
    }

    /**
     * 打开招聘者选择
     *
     * @param action
     * @param type
     * @param data
     * @param basePath
     */
    private void handleJsPageLoad(String action, int type, String data, String basePath) {
        MethodBeat.i(40180);
        baseUrl = basePath;
        if (mWebContentView != null) {
            // Bridge callbacks arrive off the UI thread, so starting the activity is posted onto
            // the WebView's thread.
            mWebContentView.post(() -> {
                openRecruiterFromJson(data);
            });
        }
        MethodBeat.o(40180);
    }


    private void openRecruiterFromJson(String data) {
        MethodBeat.i(40181);
        openRecruiterChoice(parseChoiceData(data));
        MethodBeat.o(40181);
    }

    /**
     * 日期选择
     *
     * @param dateTime
     * @param basePath
     */

    private void pickDate(long dateTime, String basePath) {
        MethodBeat.i(40178);
        // Hides the soft keyboard from the web view before the picker dialog covers it.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(mWebContentView);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        showTimePicker(date -> {
            loadDateUrl(basePath, date);
        }, calendar);
        MethodBeat.o(40178);
    }

    private void loadDateUrl(String basePath, Date date) {
        MethodBeat.i(40179);
        // The chosen date is passed to the page as epoch milliseconds appended to the JS-supplied
        // base path.
        String currentUrl = buildUrl(basePath, String.valueOf(date.getTime()));
        mWebContentView.loadUrl(currentUrl);
        MethodBeat.o(40179);
    }

    private void openRecruiterChoice(ContactSelection parseChoiceData) {
        MethodBeat.i(40160);
        ChoiceRecruiterActivity.start(getActivity(), parseChoiceData);
        MethodBeat.o(40160);
    }

    /**
     * 返回用户信息
     *
     * @return
     */
    private String getUserInfoJson() {
        MethodBeat.i(40161);
        JSONObject object;
        try {
            object = new JSONObject();
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            // gid is always included; user_name and user_id are added only when a current account
            // exists.
            object.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            if (account != null) {
                object.put("user_name", account.getSecondaryDomain());
                object.put("user_id", account.getAccountName());
            }
            Logger.debug("getUserInfo str=" + object.toString());
            MethodBeat.o(40161);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(40161);
        // Only reached if building the JSON fails; the page then gets an empty string.
        return "";
    }


    /**
     * 选择群组
     */
    public void openGroupChoice(String action, ContactSelection selection) {
        MethodBeat.i(40162);
        MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder builder = new MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        // Both pickers use the same event flag, so their results are told apart from other
        // selections by the sign checked in onEventMainThread.
        builder.setChoiceMode(32);
        builder.setEventBusFlag("choose_group_sign");
        builder.setContactSession(selection);
        builder.setShowFilterAccounts(true);
        builder.setShowFilterGroup(false);
        builder.setFilterEmptyGroup(false);
        builder.setShowChoiceViewer(false);
        builder.setViewerShowPrior(false);
        // The multi-choice picker allows at most 7 selections.
        builder.setMaxSelectCount(7);
        builder.setFilterNotGroup(false);
        builder.setShowContactCombine(true);
        builder.setShowMasterGroup(false);
        builder.setTargetClass(MultiGroupChoiceActivityV3.class);
        builder.start();
        MethodBeat.o(40162);
    }

    public void onEventMainThread(ContactSelection data) {
        MethodBeat.i(40163);
        if (data == null) {
            MethodBeat.o(40163);
            return;
        }

        // Without network the selection is dropped with a toast, and the page is not updated.
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.bt_));
            MethodBeat.o(40163);
            return;
        }
        // Filtered entries are deselected before the selection is serialized for the page.
        data.deselectFiltered();
        // Only results from the two pickers this fragment opens are handled; other
        // ContactSelection events are ignored.
        if ("choose_group_sign".equalsIgnoreCase(data.sign) ||
                "ChoiceRecruiterActivity".equalsIgnoreCase(data.sign)) {
            // The JSON is built on a new thread and the resulting URL is delivered back on the
            // main thread.
            Observable.create((Observable.OnSubscribe<String>) subscriber -> emitUserData(data, subscriber))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                    .subscribe(url -> reloadPageDelayed(url), e -> logError(e));
        }
        MethodBeat.o(40163);
    }

    private void emitUserData(ContactSelection data, Subscriber subscriber) {
        MethodBeat.i(40177);
        String json = selectionToJson(data);
        subscriber.onNext(buildUrl(baseUrl, json));
        subscriber.onCompleted();
        MethodBeat.o(40177);
    }

    private void reloadPageDelayed(String dataJson) {
        MethodBeat.i(40174);
        if (mWebContentView != null) {
            // The reload waits 300 ms after the picker returns before loading the URL.
            mWebContentView.postDelayed(() -> loadUrlWhenReady(dataJson), 300);
        }
        MethodBeat.o(40174);
    }

    private static void loadUrlInView(String dataJson, H5EditorView webView) {
        MethodBeat.i(40176);
        webView.loadUrl(dataJson);
        MethodBeat.o(40176);
    }

    private void loadUrlWhenReady(String dataJson) {
        MethodBeat.i(40175);
        // The web view is read again when the delay runs, and the load is skipped if it is null by
        // then.
        Optional.ofNullable(mWebContentView).ifPresent(webView -> loadUrlInView(dataJson, webView));
        MethodBeat.o(40175);
    }

    private static void logError(Throwable error) {
        MethodBeat.i(40173);
        Logger.error(error.getMessage());
        MethodBeat.o(40173);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void openSingleChoice(String action, ContactSelection selection) {
        MethodBeat.i(40164);
        SingleChoiceGroupActivity.SingleChoiceGroupBuilder builder = new SingleChoiceGroupActivity.SingleChoiceGroupBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        builder.setEventBusFlag("choose_group_sign");
        builder.setChoiceMode(176);
        builder.setContactSession(selection);
        builder.setFilterEmptyGroup(false);
        builder.setShowMasterGroup(false);
        builder.setShowContactCombine(false);
        builder.setClickOkButton(true);
        builder.setShowViewerWithSearch(false);
        builder.setAutoSearch(false);
        builder.setCheckContactGid(false);
        builder.setShowPathIndicator(true);
        builder.setFilterNotGroup(false);
        builder.setTargetClass(SingleChoiceGroupActivity.class);
        builder.start();
        MethodBeat.o(40164);
    }

    /**
     * 选择完成回调
     */
    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(40165);
        if (getActivity() == null) {
            MethodBeat.o(40165);
            return;
        }
        MethodBeat.o(40165);
    }

    /**
     * 解析选中的data数据到ContactSelection中
     *
     * @param json
     */
    private ContactSelection parseChoiceData(String json) {
        MethodBeat.i(40166);
        // Each call replaces the stored selection; malformed JSON yields an empty or partly filled
        // selection rather than an error.
        choiceData = new ContactSelection();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray jaUser = jo.optJSONArray("user");
            String gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            if (jaUser != null) {
                for (int i = 0, l = jaUser.length(); i < l; i++) {
                    JSONObject jsonObject = jaUser.getJSONObject(i);
                    choiceData.selectContact(gid, jsonObject.optString("uid"), jsonObject.optString("user_name"), jsonObject.optString("user_face"));
                }
            }
            JSONArray jaCate = jo.optJSONArray("cate");
            if (jaCate != null) {
                for (int i = 0, l = jaCate.length(); i < l; i++) {
                    JSONObject jsonObject = jaCate.getJSONObject(i);
                    choiceData.selectGroup(gid, jsonObject.optString("cid"), jsonObject.optString("cate_name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(40166);
        return choiceData;
    }

    /**
     * 时间选择器选择时间
     *
     * @param onSetDateListener
     * @param calendar
     */
    public void showTimePicker(PublishDataSource.OnSetDateListener onSetDateListener, Calendar calendar) {
        MethodBeat.i(40167);
        // A null calendar falls back to the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (getActivity() instanceof RecruitActivity) {
            ((RecruitActivity) getActivity()).hideSoftInput();
        }
        // Only the latest listener is kept, so an earlier picker that is still open reports to the
        // newer callback.
        dateCallback = onSetDateListener;
        TwoChoiceTimePickFragment twoChoiceTimePickFragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), calendar.getTime(), false, false, true, true, true);
        twoChoiceTimePickFragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        twoChoiceTimePickFragment.setOnTimePickListener((times, is24HourMode) -> {
            onTimePicked(twoChoiceTimePickFragment, times, is24HourMode);
        });

        MethodBeat.o(40167);
    }

    private void onTimePicked(TwoChoiceTimePickFragment twoChoiceTimePickFragment, int[] times, boolean is24HourMode) {
        MethodBeat.i(40172);
        Date setDateTime = TimePickFragment.toDateWithTime(times, is24HourMode);
        if (dateCallback != null) {
            dateCallback.onSetDateTime(setDateTime);
        }
        twoChoiceTimePickFragment.dismiss();
        MethodBeat.o(40172);
    }


    @Override
    public void onResume() {
        MethodBeat.i(40168);
        super.onResume();
        if (mWebContentView != null) {
            mWebContentView.resume();
        }
        MethodBeat.o(40168);
    }

    @Override
    public void onPause() {
        MethodBeat.i(40169);
        super.onPause();
        if (mWebContentView != null) {
            mWebContentView.pause();
        }
        MethodBeat.o(40169);

    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40170);
        // The WebView is destroyed before unregistering from the event bus, so a calendar event
        // delivered in between would reach a destroyed view.
        if (mWebContentView != null) {
            mWebContentView.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(40170);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2;
    }

    /**
     * 刷新页面
     *
     * @param event
     */
    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(40171);
        // Asks the page to refresh itself in place instead of reloading the URL, so the current
        // page state and base path stay as they are.
        mWebContentView.runScript("reloadView()");
        MethodBeat.o(40171);
    }

    /** The JS-supplied base path with the value appended (URI-encoded). */
    private String buildUrl(String basePath, String value) {
        return basePath + android.net.Uri.encode(value);
    }

    /**
     * The chosen members and groups as JSON for the page: {"users":[{uid,name}],"groups":[{id,name}]}.
     */
    private String selectionToJson(ContactSelection selection) {
        JSONObject obj = new JSONObject();
        try {
            JSONArray users = new JSONArray();
            if (selection.getContacts() != null) {
                for (com.melverel.cloudoffice.UI.user.contact.entity.CloudContact contact : selection.getContacts()) {
                    JSONObject user = new JSONObject();
                    user.put("uid", contact.getUserId());
                    user.put("name", contact.getUserName());
                    users.put(user);
                }
            }
            JSONArray groups = new JSONArray();
            if (selection.getGroups() != null) {
                for (com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup group : selection.getGroups()) {
                    JSONObject item = new JSONObject();
                    item.put("id", group.getCateId());
                    item.put("name", group.getCateName());
                    groups.put(item);
                }
            }
            obj.put("users", users);
            obj.put("groups", groups);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
