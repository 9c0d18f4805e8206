/*
 * Shows a statistics web page in a WebView and answers the page's requests made through a
 * JavaScript bridge. The page can ask to pick a date, pick one or several members, open a device
 * login log, or move a member out of a group. Replies go back by loading javascript: URLs that
 * call the callback name the page supplied. Member picks go out to a contact chooser activity and
 * return as a ContactSelection on the event bus, accepted only when its sign is
 * "StatisticsSubActivity". Moving a member out runs in steps: a confirm dialog, a to-do count
 * lookup through the presenter, an optional second confirmation, then a removal request.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.TodoCountResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactFilterView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRoleView;
import com.melverel.cloudoffice.UI.user.contact.fetch.RemoveMembersRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.view.ContactMoveOutDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the presenter's view callbacks; the editing and filter-empty hooks are left empty.
 */
public class StatisticsSubActivity extends StatisticsBaseActivity implements ContactRoleView, ContactFilterView {
    @BindView(R.id.content)
    FrameLayout mContent;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    /**
     * The WebView is created in code in onCreate and added to mContent rather than inflated from
     * the layout.
     */
    CustomWebView webView;
    LoadDialog loadDialog;

    String url;
    /**
     * Set by each member request and read when the chooser result arrives, so a second request
     * before that result replaces the first request's callback.
     */
    private String jsCallbackName;
    /**
     * Holds the last accepted chooser result, which is handed to the next single-choice launch as
     * its config.
     */
    ContactSelection choiceResult;
    private ContactManagePresenter contactPresenter;

    /**
     * Exposed to page script as JSInterface2Java; its listeners are wired in onCreate.
     */
    JavascriptBridge jsInterface = new JavascriptBridge();
    private String currentUserId;

    /**
     * Records whether the latest member request was multi (true) or single (false);
     * onEventMainThread uses it to choose the reply format.
     */
    boolean needMemberLoad = false;

    /**
     * Kept so the later steps of the move-out flow can dismiss the dialog.
     */
    private ContactMoveOutDialog moveOutDialog = null;

    /**
     * memberId, groupId and memberName are saved by showMoveOutDialog for the later steps of the
     * removal flow, whose callbacks do not receive them as arguments.
     */
    private String memberId;
    private String groupId;
    private String memberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(74998);
        // mContent is used right after super.onCreate, so it must already be bound at this point.
        super.onCreate(savedInstanceState);
        contactPresenter = ContactPresenter.create(this);
        // Registers for event-bus delivery of ContactSelection and FlagEvent; onDestroy
        // unregisters.
        EventBusUtil.register(this);
        url = getIntentExtra("url");
        webView = new CustomWebView(this);

        WebUtils.configureWebView(webView, false);
        mContent.addView(webView);

        currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // Long presses on the page are consumed; see handleToolbarClick.
        webView.setOnLongClickListener(this::handleToolbarClick);

        webView.addJavascriptInterface(jsInterface, "JSInterface2Java");


        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                MethodBeat.i(75511);
                // Once the activity is finishing, page events no longer touch the loading dialog
                // or the title.
                if (isFinishing()) {
                    MethodBeat.o(75511);
                    return;
                }
                showLoading();
                super.onPageStarted(webView, url, bitmap);
                MethodBeat.o(75511);

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                MethodBeat.i(75512);
                if (isFinishing()) {
                    MethodBeat.o(75512);
                    return;
                }
                hideLoading();
                // The screen title follows the page's own title once loading ends.
                setTitle(webView.getTitle());
                super.onPageFinished(webView, url);
                MethodBeat.o(75512);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(75513);
                // Every URL is claimed here, since the method returns true. dispatchUrl gets the
                // first chance, and otherwise the URL loads in this same WebView.
                if (!WebUtils.dispatchUrl(StatisticsSubActivity.this, url)) {
                    view.loadUrl(url);
                }
                MethodBeat.o(75513);
                return true;
            }

            @Override
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                MethodBeat.i(75514);
                // The request-based overload delegates to the string overload so both paths follow
                // the same rule.
                boolean shouldOverrideUrlLoading = shouldOverrideUrlLoading(view, request.getUrl().toString());
                MethodBeat.o(75514);
                return shouldOverrideUrlLoading;
            }
        });
        // Each bridge listener routes one page request to a private handler below.
        jsInterface.setDevicesLoginLogClick(this::openDevicesLoginLog);

        jsInterface.setOnSelectedDateTimeListener(this::showDatePicker);

        jsInterface.setOnSelectedMemberListener(this::onMemberSelected);

        jsInterface.setOnMemberStatisticsMoveOutListener(this::showMoveOutDialog);

        // The page loads last, after the client and bridge are wired, so its first events and
        // calls reach them.
        webView.loadUrl(url);
        MethodBeat.o(74998);
    }

    private void openDevicesLoginLog(String title, String url) {
        MethodBeat.i(75023);
        DevicesLoginAndLatelyManageActivity.start(this, 1, title, url);
        MethodBeat.o(75023);
    }

    /**
     * initValueMillis is the epoch time the page supplies as the picker's start; the chosen time
     * goes back through loadDateUrl to callbackName.
     */
    private void showDatePicker(long initValueMillis, String callbackName) {
        MethodBeat.i(75021);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initValueMillis);
        showDateTimePicker(date -> {
            loadDateUrl(callbackName, date);
        }, calendar);
        MethodBeat.o(75021);
    }

    private void loadDateUrl(String callbackName, Date date) {
        MethodBeat.i(75022);
        // The reply is the date in epoch milliseconds: a Date whose getTime() is 1500, with
        // callback name cb, gives javascript:cb(1500).
        String json = String.valueOf(date.getTime());
        String callback = buildJsCall(callbackName, json);
        webView.loadUrl(callback);
        MethodBeat.o(75022);
    }

    private void onMemberSelected(String title, boolean needLoad, String defaultTags, String callbackName) {
        MethodBeat.i(75018);
        jsCallbackName = callbackName;

        // post runs loadMembers on the UI thread through the WebView's message queue, where
        // starting an activity and touching the WebView are allowed.
        webView.post(() -> loadMembers(needLoad, defaultTags, title));

        MethodBeat.o(75018);

    }

    private void loadMembers(boolean needLoad, String defaultTags, String title) {
        MethodBeat.i(75019);
        if (needLoad) {
            needMemberLoad = true;

            // defaultTags is parsed on an io thread; back on the main thread the multi chooser
            // starts with that selection preset.
            Observable.just(defaultTags)
                    .map(defaultJson -> parseSelectionJson(defaultJson))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(selection -> onMultiChoiceReady(title, selection));

        } else {
            needMemberLoad = false;

            // The single chooser reuses choiceResult from the previous pick rather than the page's
            // defaultTags.
            startSingleChoice(title);
        }
        MethodBeat.o(75019);
    }

    private void onMultiChoiceReady(String title, ContactSelection selection) {
        MethodBeat.i(75020);
        startMultiChoice(title, selection);
        MethodBeat.o(75020);
    }

    private void showMoveOutDialog(String memberId, String groupId) {
        MethodBeat.i(75016);

        this.memberId = memberId;
        this.groupId = groupId;

        // The looked-up contact is used directly. Its remark name is shown when non-empty, and its
        // user name otherwise.
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(groupId, memberId);
        memberName = contact.getUserName();

        moveOutDialog = ContactMoveOutDialog.newInstance(memberId,
                TextUtils.isEmpty(contact.getRemarkName()) ? memberName : contact.getRemarkName());

        moveOutDialog.setConfirmListener((dialog) -> confirmMoveOut(groupId, memberId, dialog));
        moveOutDialog.show(getSupportFragmentManager(), "");

        MethodBeat.o(75016);
    }

    private void confirmMoveOut(String cateId, String userId, ContactMoveOutDialog dialog) {
        MethodBeat.i(75017);
        // Without a network a toast is shown and nothing is requested, leaving the dialog open.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(75017);
            return;
        }
        // step1, 获取要删除人员的待办量
        contactPresenter.loadUsers(cateId, userId);

        MethodBeat.o(75017);
    }

    private ContactSelection parseSelectionJson(String selectionJson) {
        MethodBeat.i(74999);
        // The selection starts empty, so a missing "user" or "cate" array contributes nothing.
        ContactSelection selection = new ContactSelection();
        try {
            JSONObject jsonObject = new JSONObject(selectionJson);
            JSONArray userArray = jsonObject.optJSONArray("user");
            if (userArray != null) {
                int userLen = userArray.length();

                for (int i = 0; i < userLen; ++i) {
                    JSONObject userJson = userArray.getJSONObject(i);
                    // optString returns "" for a missing key, so an entry lacking uid is still
                    // passed to selectContact.
                    selection.selectContact(currentUserId,
                            userJson.optString("uid"),
                            userJson.optString("user_name"),
                            userJson.optString("user_face"));
                }
            }

            JSONArray groupArray = jsonObject.optJSONArray("cate");
            if (groupArray != null) {
                int groupLen = groupArray.length();
                for (int i = 0; i < groupLen; ++i) {
                    JSONObject groupJson = groupArray.getJSONObject(i);
                    selection.selectGroup(currentUserId,
                            groupJson.optString("cid"),
                            groupJson.optString("cate_name"));
                }
            }
        } catch (Exception e) {
            // A parse failure keeps whatever entries were added before it; input "not json" yields
            // an empty selection.
            e.printStackTrace();
        }

        MethodBeat.o(74999);
        return selection;
    }

    public void startSingleChoice(String title) {
        MethodBeat.i(75000);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder singleContactChoiceMainBuilder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        singleContactChoiceMainBuilder.setGid(currentUserId);
        singleContactChoiceMainBuilder
                .setContactFrom(0)
                .setToolBarTitle(title)
                .setChoiceConfig(choiceResult)
                .setCateId((String) null)
                .setFilterAccounts((ArrayList<String>) null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag("StatisticsSubActivity")
                .setShowContactCombine(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        singleContactChoiceMainBuilder.start();
        MethodBeat.o(75000);
    }

    private void startMultiChoice(String title, ContactSelection selection) {
        MethodBeat.i(75001);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder multiContactChoiceMainBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        multiContactChoiceMainBuilder.setGid(currentUserId);
        multiContactChoiceMainBuilder
                .setContactFrom(0)
                .setToolBarTitle(title)
                .setCateId((String) null)
                .setChoiceConfig(selection)
                .setEventBusFlag("StatisticsSubActivity")
                .setFilterEmptyGroup(false)
                .setCanSwitchGroup(false)
                .setShowContactCombine(true)
                .setShowChatGroup(true)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(true)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        multiContactChoiceMainBuilder.setBackAsConfirm(false);
        multiContactChoiceMainBuilder.start();
        MethodBeat.o(75001);
    }

    public void onEventMainThread(ContactSelection choice) {
        MethodBeat.i(75002);
        // Events from other choosers carry other signs and are dropped; the comparison ignores
        // case.
        if (!"StatisticsSubActivity".equalsIgnoreCase(choice.sign)) {
            MethodBeat.o(75002);
            return;
        }
        // The filtered selection is stored so the next single-choice launch starts from it.
        choice.deselectFiltered();
        choiceResult = choice;
        if (!needMemberLoad) {

            List<CloudContact> result = choice.getContacts();
            // An empty single pick answers with javascript:cb(), a call with no argument.
            if (result == null || result.isEmpty()) {
                String callback = buildJsCall(jsCallbackName, "");
                webView.loadUrl(callback);
                MethodBeat.o(75002);
                return;
            }

            // Only the first contact is sent, even if several came back.
            String s = buildContactJson(result.get(0));

            String callback = buildJsCall(jsCallbackName, s);

            webView.loadUrl(callback);

        } else {
            // Multi mode sends the full user/cate JSON; an empty selection gives cb({}).
            String selectionJson = buildSelectionJson(choice);
            String callback = buildJsCall(jsCallbackName, selectionJson);
            webView.loadUrl(callback);
        }

        MethodBeat.o(75002);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(75003);
        // Back walks web history only when a network is available and history exists; otherwise it
        // closes the activity.
        if (NetworkUtils.isNetworkAvailable(this) && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(75003);
    }

    public void showLoading() {
        MethodBeat.i(75004);
        // The dialog is created once and reused across page loads.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        MethodBeat.o(75004);
    }

    public void hideLoading() {
        MethodBeat.i(75005);
        // Nothing to hide if no page has started loading yet.
        if (loadDialog == null) {
            MethodBeat.o(75005);
            return;
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(75005);
    }

    @Override
    public void onPause() {
        MethodBeat.i(75006);
        // Paired with resumeWebView in onResume.
        webView.pauseWebView();
        super.onPause();
        MethodBeat.o(75006);
    }


    @Override
    public void onResume() {
        MethodBeat.i(75007);
        webView.resumeWebView();
        super.onResume();
        MethodBeat.o(75007);

    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75008);
        // Cache and history are cleared before the WebView is destroyed.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        EventBusUtil.unregister(this);

        ContactPresenter.attachTo(contactPresenter, this);

        super.onDestroy();
        MethodBeat.o(75008);
    }

    public static void start(Context context, String url, int themeResId) {
        MethodBeat.i(75009);
        Intent intent = new Intent(context, StatisticsSubActivity.class);
        intent.putExtra("url", url);
        // The theme extra is read by the base onCreate and applied there, because hasCustomTheme
        // returns false.
        intent.putExtra("theme", themeResId);
        // NEW_TASK allows callers to start this screen from a non-activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(75009);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(75010);
        // A true flag restores the web content and reloads the start url; a false flag swaps in
        // the empty view without loading.
        if (flagEvent.getFlag()) {
            mContent.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            mContent.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }

        MethodBeat.o(75010);
    }

    @Override
    public void showEditing() {

    }

    @Override
    public void hideEditing() {
    }

    @Override
    public void onSuccess(ContactProfile newInfo) {
        MethodBeat.i(75011);
        ToastUtils.showWithType(this, newInfo.getMessageFromResource(R.string.ani), 1);

        // Reloads the start url so the page shows current data.
        webView.loadUrl(url);
        MethodBeat.o(75011);
    }

    @Override
    public void onFailure(ContactProfile contactProfile) {
        MethodBeat.i(75012);

        ToastUtils.showWithType(this, contactProfile.getMessageFromResource(R.string.anh), 3);
        MethodBeat.o(75012);
    }

    @Override
    public void onSuccess(TodoCountResult todoCount) {
        MethodBeat.i(75013);
        // step 2, 提示是否删除该成员
        int todoCountNum = todoCount.todoCount;
        // The move-out dialog is closed before the second step is decided.
        moveOutDialog.dismiss();
        // With a count of 3, a confirmation formatted with the member name and 3 is shown, and
        // removal happens only on the positive button; with 0 the request is sent at once with no
        // further prompt.
        if (todoCountNum > 0) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.ai7), memberName, todoCountNum))
                    .setPositiveButton(R.string.c0_, this::onRemoveConfirmed)
                    .setNegativeButton(R.string.a6l, null)
                    .show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.g4));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.cz));
        } else {
            // The removal request targets the stored group with a one-item list holding the stored
            // member.
            new RemoveMembersRequest(this, groupId, Collections.singletonList(memberId)).execute(HttpMethod.Post);
        }
        MethodBeat.o(75013);
    }

    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(75015);
        new RemoveMembersRequest(this, groupId, Collections.singletonList(memberId)).execute(HttpMethod.Post);
        moveOutDialog.dismiss();
        MethodBeat.o(75015);
    }

    @Override
    public void onFailure(TodoCountResult err) {
        MethodBeat.i(75014);
        ToastUtils.showWithType(this, err.getMessageFromResource(R.string.ai8), 3);
        MethodBeat.o(75014);
    }

    @Override
    public void showFilterEmpty() {

    }

    @Override
    public void hideFilterEmpty() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        // No title resource is given; onPageFinished sets the title from the page instead.
        return 0;
    }

    @Override
    public boolean hasCustomTheme() {
        // Returning false makes the base class apply the theme from the intent.
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }


    boolean handleToolbarClick(View v) {
        // Returning true consumes every long press on the WebView, so its default long-press
        // handling does not run.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
