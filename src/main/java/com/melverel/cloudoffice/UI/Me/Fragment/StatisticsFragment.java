/*
 * Shows an attendance statistics web page in a WebView inside a pull-to-refresh layout, and links
 * the page's script to native screens. The page calls back through the JavascriptBridge registered
 * as JSInterface2Java to open punch details, a date picker or a contact chooser. The picked date,
 * or the ContactSelection that later arrives over EventBus, is encoded into a URL template and
 * loaded. After each load, an injected script reports one element's bounds, and the touch handler
 * uses them to stop parents intercepting drags over it. onActivityCreated wires every handler;
 * onDestroyView undoes the EventBus registration.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.AttendPunchCountActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsBaseActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsSubActivity;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考勤统计模块首页
 */

public class StatisticsFragment extends BaseBackFragment {
    @BindView(R.id.webview_statistics)
    CustomWebView mWebView;

    @BindView(R.id.loading_view)
    View mLoading;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout pull_to_refresh_view;

    /**
     * Set by fetchMembers and read by onEventMainThread to decide whether the chooser's result is
     * sent as one user or as users plus departments.
     */
    boolean isMultiMode = false;
    /**
     * Page currently shown; it is reloaded on pull-to-refresh and written to the saved state under
     * mUrl. newInstance sets it directly, not through fragment arguments.
     */
    private String url;
    /**
     * Null until the page first asks for a member choice; while null, the chooser result is loaded
     * as the bare encoded JSON.
     */
    private String urlTemplate;      //选择成员后拼接地址用的模板
    /**
     * User code passed to both contact choosers and to ContactSelection while parsing; re-read on
     * every successful loadUrl.
     */
    private String currentUid;
    /**
     * When false, pull-to-refresh always reloads url instead of asking the parent wrapper to
     * refresh.
     */
    private boolean canPullRefresh = true;

    /**
     * Position of the last ACTION_DOWN in view coordinates; ACTION_MOVE measures its offsets from
     * here.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * Bounds the page reported for one element, in page units. While it is null, ACTION_DOWN
     * leaves parent interception unchanged.
     */
    private Area disallowArea;
    /**
     * Screen position of the web view, taken in onPageFinished; its y value shifts the reported
     * area into raw screen coordinates.
     */
    private int[] webViewLocation;

    private DisplayMetrics displayMetrics;

    public SwipeRefreshLayout resetGroupListShowing() {
        return pull_to_refresh_view;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return pull_to_refresh_view;
    }

    /**
     * The page hands a template whose %s takes the chosen value; without one the value is added
     * at the end. The value is URL-encoded either way.
     */
    private static String fillUrlTemplate(String template, String value) {
        String encoded;
        try {
            // A null value encodes as an empty string; on UnsupportedEncodingException the value
            // is used unencoded.
            encoded = java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            encoded = value;
        }
        // With no template, the encoded value alone is returned.
        if (template == null) {
            return encoded;
        }
        // Every %s is replaced. Example: template "stat?m=%s" and value "a b" give "stat?m=a+b";
        // template "stat?m=" gives the same result by appending.
        return template.contains("%s") ? template.replace("%s", encoded) : template + encoded;
    }

    /** The chosen member in the page's own format: {"user":[{uid, user_name, user_face}]}. */
    private static String buildContactParam(CloudContact contact) {
        JSONObject object = new JSONObject();
        JSONArray users = new JSONArray();
        try {
            users.put(toUserJson(contact));
            object.put("user", users);
        } catch (JSONException e) {
            // A JSON failure is only logged; the object built so far is returned, possibly without
            // the user key.
            e.printStackTrace();
        }
        return object.toString();
    }

    /** The chosen members and departments: {"user":[...], "cate":[{cid, cate_name}]}. */
    private static String buildSelectionParam(ContactSelection selection) {
        JSONObject object = new JSONObject();
        JSONArray users = new JSONArray();
        JSONArray cates = new JSONArray();
        try {
            if (selection.getContacts() != null) {
                for (CloudContact contact : selection.getContacts()) {
                    users.put(toUserJson(contact));
                }
            }
            if (selection.getGroups() != null) {
                for (com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup group : selection.getGroups()) {
                    JSONObject cate = new JSONObject();
                    cate.put("cid", group.getCateId());
                    cate.put("cate_name", group.getCateName());
                    cates.put(cate);
                }
            }
            object.put("user", users);
            object.put("cate", cates);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private static JSONObject toUserJson(CloudContact contact) throws JSONException {
        JSONObject user = new JSONObject();
        user.put("uid", contact.getUserId());
        user.put("user_name", contact.getUserName());
        user.put("user_face", contact.getFaceUrl());
        return user;
    }

    public static StatisticsFragment newInstance(String url) {
        // Each MethodBeat.i here and below is closed by a MethodBeat.o with the same number on
        // every return path, including early returns.
        MethodBeat.i(77511);
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.url = url;
        MethodBeat.o(77511);
        return fragment;
    }

    public void setCanPullRefresh(boolean canPullRefresh) {
        this.canPullRefresh = canPullRefresh;
    }

    public void loadUrl(String url) {
        MethodBeat.i(77512);
        // Loads only while the fragment is attached to a live activity and the web view is bound;
        // otherwise the call is ignored and url is left unchanged.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (mWebView != null) {
                this.url = url;
                mWebView.loadUrl(url);
                currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            }
        }
        MethodBeat.o(77512);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77513);
        super.onActivityCreated(savedInstanceState);
        currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        displayMetrics = getResources().getDisplayMetrics();
        // Registers for ContactSelection events delivered to onEventMainThread; this is paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        WebUtils.configureWebView(mWebView, false);
        pull_to_refresh_view.setPtrHandler(new PtrHandler() {
            // The page can be pulled down only while the web view is scrolled to its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrDefaultHandler.canDoRefresh(frame, mWebView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(77789);
                // When offline, the spinner stops at once and nothing is reloaded.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    pull_to_refresh_view.setRefreshing(false);
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(77789);
                    return;
                }

                // With refresh enabled and a StatisticsWrapperFragment parent, the parent handles
                // the refresh; in every other case the current url is reloaded if the web view is
                // still bound.
                if (canPullRefresh && getParentFragment() != null && getParentFragment() instanceof StatisticsWrapperFragment) {
                    ((StatisticsWrapperFragment) getParentFragment()).refreshCurrentUser();
                } else {
                    Optional.ofNullable(mWebView).ifPresent(view -> {
                        reloadUrl(view);
                    });
                }
                MethodBeat.o(77789);
            }

            private void reloadUrl(CustomWebView view) {
                MethodBeat.i(77790);
                view.loadUrl(url);
                MethodBeat.o(77790);
            }
        });

        // jsInterface is initialized at its declaration, so it already exists here; the page
        // reaches it as JSInterface2Java.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        // The page's area report becomes disallowArea, which handleWebTouch reads later.
        jsInterface.setDisAllowViewPagerScrollListener((left, top, width, height) -> setDisallowArea(left, top, width, height));
        mWebView.setOnScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                MethodBeat.i(77945);
                // Each scroll asks the page to report the element's bounds again, keeping
                // disallowArea current; the function it calls is defined in onPageFinished.
                mWebView.loadUrl("javascript:getViewPagerInfo();");
                MethodBeat.o(77945);
            }

            public void onScrollTop() {

            }

            public void onScrollBottom() {

            }

            public void onScrollUp() {

            }

            public void onScrollDown() {

            }
        });

        mWebView.setOnTouchListener((v, event) -> handleWebTouch(v, event));
        mWebView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(77826);
                // A URL equal to this exact string is swallowed without loading.
                if ("oof.office://".equals(url)) {
                    MethodBeat.o(77826);
                    return true;
                }

                // When offline, a toast is shown and navigation is cancelled.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(77826);
                    return true;
                }

                WebView.HitTestResult result = view.getHitTestResult();
                // A hit-test type of 6 or more, or a URL naming a detail, count or login page,
                // opens in StatisticsSubActivity; anything else loads here. Returning true in
                // every branch keeps the WebView from navigating on its own.
                if ((result != null && result.getType() >= 6)
                        || (url.contains("detail"))
                        || (url.contains("statistical.count.wap.html"))
                        || (url.contains("statistical.login.wap.html"))) {
                    StatisticsSubActivity.start(getActivity(), url, ThemeHelper.getEffectiveStyle(getContext()));
                } else {
                    view.loadUrl(url);
                }
                MethodBeat.o(77826);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(77827);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The spinner runs from page start until onPageFinished; both callbacks skip
                    // their work once the activity is finishing.
                    pull_to_refresh_view.startRefreshing();
                    super.onPageStarted(view, url, favicon);
                }
                MethodBeat.o(77827);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(77828);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    pull_to_refresh_view.setRefreshing(false);
                    // The screen location is taken again after each load, because handleWebTouch
                    // needs it whenever disallowArea is set.
                    webViewLocation = new int[2];
                    view.getLocationOnScreen(webViewLocation);
                    mLoading.setVisibility(View.GONE);
                    // Defines getViewPagerInfo in the page, which passes the bounds of element
                    // js-organizational_active_html to getAreaInfo. Defining it first lets the
                    // next line and later scroll events call it.
                    String js = "javascript:function getViewPagerInfo() {" +
                            "var btn=document.getElementById('js-organizational_active_html');" +
                            "var width = btn.clientWidth;" +
                            "var height = btn.clientHeight;" +
                            "var x = btn.getBoundingClientRect().left;" +
                            "var y = btn.getBoundingClientRect().top;" +
                            "JSInterface2Java.getAreaInfo(x,y,width,height);" +
                            "}";
                    mWebView.loadUrl(js);
                    mWebView.loadUrl("javascript:getViewPagerInfo();");
                    super.onPageFinished(view, url);
                }
                MethodBeat.o(77828);
            }
        });
        jsInterface.setOnAttendPunchDetailShowListener(() -> openPunchDetail());
        jsInterface.setOnSelectedDateTimeListener((millis, currentUrl) -> showDatePicker(millis, currentUrl));
        jsInterface.setOnSelectedMemberListener((currentMonth, isMulti, memberUrl, currentCate) -> onMemberSelected(currentMonth, isMulti, memberUrl, currentCate));
        // Long clicks are consumed, so the web view's own long-press handling does not run.
        mWebView.setOnLongClickListener(this::onWebLongClick);
        mWebView.loadUrl(url);
        MethodBeat.o(77513);
    }

    private void setDisallowArea(int left, int top, int width, int height) {
        MethodBeat.i(77534);
        // The page reports left, top, width and height, and they are stored as edges; for example,
        // top 100 and height 50 give bottom 150.
        disallowArea = new Area(left, top, left + width, top + height);
        MethodBeat.o(77534);
    }

    // 按下点落在页面内的横向滑动区域时，禁止父容器拦截触摸事件
    private boolean handleWebTouch(View v, MotionEvent event) {
        MethodBeat.i(77533);

        // Raw screen y is used for the area test, while the drag offsets use view-relative x and
        // y.
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // Pull-to-refresh may move only on a mostly vertical drag of under 100 px
                // sideways. A move from (10, 10) to (40, 110) gives dx 30 and dy 100, so it moves;
                // a move to (150, 20) blocks it.
                if (Math.abs(touchDownX - moveX) < 100 && Math.abs(touchDownY - moveY) > Math.abs(touchDownX - moveX))
                    pull_to_refresh_view.setCanMove(true);
                else
                    pull_to_refresh_view.setCanMove(false);
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                if (disallowArea != null) {
                    float top = disallowArea.top;
                    float bottom = disallowArea.bottom;
                    // The area's edges are scaled by display density and shifted by the web view's
                    // screen y. With top 100, bottom 150, density 2 and web view y 200, the band
                    // is 400 to 500. A press at 450 blocks parent interception; a press at 600
                    // re-enables it.
                    float topy = top * displayMetrics.density + webViewLocation[1];
                    float bottomy = bottom * displayMetrics.density + webViewLocation[1];
                    if (y > topy && y < bottomy) {
                        mWebView.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        pull_to_refresh_view.setCanMove(true);
                        mWebView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        MethodBeat.o(77533);
        return false;
    }

    private void openPunchDetail() {
        MethodBeat.i(77532);
        AttendPunchCountActivity.start(getActivity());
        MethodBeat.o(77532);
    }

    private void showDatePicker(long millis, String url) {
        MethodBeat.i(77530);
        // The page supplies epoch milliseconds that preset the picker. The picker appears only
        // when the host is a StatisticsBaseActivity; otherwise the request does nothing.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        if (getActivity() instanceof StatisticsBaseActivity) {
            ((StatisticsBaseActivity) getActivity()).showDateTimePicker(date -> loadUrlWithDate(url, date), calendar);
        }
        MethodBeat.o(77530);
    }

    private void loadUrlWithDate(String url, Date date) {
        MethodBeat.i(77531);
        // The bridge's url serves as a template here: the picked date's epoch milliseconds, as a
        // decimal string, replace its %s or are appended.
        String newUrl = fillUrlTemplate(url, String.valueOf(date.getTime()));
        mWebView.loadUrl(newUrl);
        MethodBeat.o(77531);
    }

    private void onMemberSelected(String memberTitle, boolean isMultiChoice, String url, String currentTemplate) {
        MethodBeat.i(77527);
        // The last argument becomes the template for the chooser result, and the first becomes the
        // chooser title. In multi mode the third is parsed as the preselection JSON.
        urlTemplate = currentTemplate;
        mWebView.post(() -> fetchMembers(isMultiChoice, url, memberTitle));
        MethodBeat.o(77527);
    }

    private void fetchMembers(boolean isMultiChoice, String url, String currentTitle) {
        MethodBeat.i(77528);
        // isMultiMode is set before any chooser starts, because onEventMainThread reads it later
        // to format the result.
        if (isMultiChoice) {
            isMultiMode = true;
            // Parsing runs on the io scheduler; the multiple chooser then opens on the main
            // thread, preselected with the parsed members and departments.
            Observable.just(url).map(json -> parseContacts(json)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(contactSelection -> {
                onMembersLoaded(currentTitle, contactSelection);
            });
        } else {
            isMultiMode = false;
            openSingleContactChoice(currentTitle);
        }
        MethodBeat.o(77528);
    }

    private void onMembersLoaded(String memberTitle, ContactSelection contactSelection) {
        MethodBeat.i(77529);
        openMultiContactChoice(memberTitle, contactSelection);
        MethodBeat.o(77529);
    }

    //解析接口返回的用户拼接字符串
    private ContactSelection parseContacts(String result) {
        MethodBeat.i(77514);
        ContactSelection contactSelection = new ContactSelection();
        // Any parse failure is caught and logged, and whatever was selected up to that point is
        // returned; empty or non-JSON input gives an empty selection.
        try {
            JSONObject object = new JSONObject(result);
            JSONArray userObject = object.optJSONArray("user");
            if (userObject != null) {
                int count = userObject.length();
                for (int i = 0; i < count; i++) {
                    JSONObject personObject = userObject.getJSONObject(i);

                    // Missing fields become empty strings through optString; each entry is
                    // selected under currentUid.
                    contactSelection.selectContact(currentUid, personObject.optString("uid"), personObject.optString("user_name"), personObject.optString("user_face"));
                }
            }
            JSONArray cateObject = object.optJSONArray("cate");
            if (cateObject != null) {
                int count = cateObject.length();
                for (int i = 0; i < count; i++) {
                    JSONObject cateJSONObject = cateObject.getJSONObject(i);
                    contactSelection.selectGroup(currentUid, cateJSONObject.optString("cid"), cateJSONObject.optString("cate_name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(77514);
        return contactSelection;
    }

    public void openSingleContactChoice(String title) {
        MethodBeat.i(77515);
        // Single-member chooser with chat groups, cross groups and group switching off; its result
        // returns as a ContactSelection event tagged StatisticsFragment.
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(currentUid);
        builder.setChoiceMode(0)
                .setToolBarTitle(title)
                .setCateId((String) null)
                .setFilterAccounts((ArrayList) null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag("StatisticsFragment")
                .setShowContactCombine(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(77515);
    }

    private void openMultiContactChoice(String title, ContactSelection contactSelection) {
        MethodBeat.i(77516);
        // Multi-member chooser preselected with contactSelection; its result is routed to
        // onEventMainThread by the same StatisticsFragment tag.
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        builder.setGid(currentUid);
        builder.setChoiceMode(0)
                .setToolBarTitle(title)
                .setCateId((String) null)
                .setChoiceConfig(contactSelection)
                .setEventBusFlag("StatisticsFragment")
                .setFilterEmptyGroup(false)
                .setCanSwitchGroup(false)
                .setShowContactCombine(true)
                .setShowChatGroup(true)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(true)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setBackAsConfirm(false);
        builder.start();
        MethodBeat.o(77516);
    }


    boolean onWebLongClick(View v) {

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vm;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Returns false while the web view is unbound; otherwise returns whether its history allows
     * going back.
     */
    public boolean canGoBack() {
        MethodBeat.i(77517);
        if (mWebView == null) {
            MethodBeat.o(77517);
            return false;
        }

        boolean canGoBack = mWebView.canGoBack();
        MethodBeat.o(77517);
        return canGoBack;
    }

    public void goBack() {
        MethodBeat.i(77518);
        if (mWebView == null) {
            MethodBeat.o(77518);
            return;
        }

        mWebView.goBack();
        MethodBeat.o(77518);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(77519);
        super.onSaveInstanceState(outState);
        // The web view's history goes into the same bundle as the url, which is stored under mUrl.
        mWebView.saveState(outState);
        outState.putString("mUrl", url);
        MethodBeat.o(77519);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77520);
        super.onViewStateRestored(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("mUrl");
        }
        MethodBeat.o(77520);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(77521);
        // Only selections tagged StatisticsFragment, compared case-insensitively, are handled;
        // events for other screens are ignored.
        if (selection == null || !"StatisticsFragment".equalsIgnoreCase(selection.sign)) {
            MethodBeat.o(77521);
            return;
        }
        selection.deselectFiltered();
        // Single mode sends only the first chosen user and ignores an empty result. Multi mode
        // sends all users and departments, even if both lists are empty.
        if (!isMultiMode) {
            List<CloudContact> contacts = selection.getContacts();
            if (contacts == null || contacts.isEmpty()) {
                MethodBeat.o(77521);
                return;
            }

            String uidJson = buildContactParam(contacts.get(0));
            String newUrl = fillUrlTemplate(urlTemplate, uidJson);
            mWebView.loadUrl(newUrl);
        } else {
            String uidJson = buildSelectionParam(selection);
            String newUrl = fillUrlTemplate(urlTemplate, uidJson);
            mWebView.loadUrl(newUrl);
        }
        MethodBeat.o(77521);
    }

    @Override
    public void onPause() {
        MethodBeat.i(77522);
        mWebView.pauseWebView();
        super.onPause();
        MethodBeat.o(77522);
    }

    @Override
    public void onResume() {
        MethodBeat.i(77523);
        mWebView.resumeWebView();
        super.onResume();
        MethodBeat.o(77523);
    }


    @Override
    public void onDestroyView() {
        MethodBeat.i(77524);
        // Unregistered first, so no ContactSelection event reaches a destroyed web view.
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
        MethodBeat.o(77524);
    }

    @Override
    public void initData() {
        MethodBeat.i(77525);
        if (pull_to_refresh_view != null) {
            pull_to_refresh_view.autoRefresh();
        }
        MethodBeat.o(77525);
    }

    public void loadStatisticsUid(String uid) {
        MethodBeat.i(77526);
        if (mWebView != null) {
            // The uid is concatenated unquoted, so the script receives it as a literal expression;
            // for example, uid 42 gives getStatisticsUid(42).
            mWebView.callJavascript("getStatisticsUid(" + uid + ")");
        }
        MethodBeat.o(77526);
    }

    /**
     * Bridge shared by the page and the listeners set in onActivityCreated; it is created with the
     * fragment, so it exists before the view is wired.
     */
    JavascriptBridge jsInterface = new JavascriptBridge();

    /**
     * Rectangle in page units built by setDisallowArea; handleWebTouch reads only its top and
     * bottom.
     */
    class Area {
        private int left, top, right, bottom;

        public Area(int left, int top, int right, int bottom) {
            this.top = top;
            this.left = left;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
