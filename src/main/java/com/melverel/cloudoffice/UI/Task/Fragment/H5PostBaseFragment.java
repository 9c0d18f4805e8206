/*
 * Hosts an H5 publish form in a WebView and connects it to native pickers, dialogs and the hosting
 * publish activity. The page calls into a JavascriptBridge wired up in onActivityCreated, and each
 * listener routes to a private method. That method usually moves to the UI thread, opens a native
 * picker or dialog, and later answers by loading a "javascript:callback(json)" url. Asynchronous
 * answers come back through the onEventMainThread handlers, which read state saved when the
 * request began: pendingCallback names the page function to answer, dataMode selects how a contact
 * selection is encoded, and jsCallbackName serves map results. Subclasses supply the form type,
 * the initial post data and onMemberPicked, and publishInfo gathers what the page submits.
 */
package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskRemindMainActivity;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.event.PositionEvent;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.InterOrganizationTaskAnotherActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.View.WebViewMessenger;
import com.melverel.cloudoffice.event.FlagEvent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 基于 WebView 的 H5 发布表单基础页面
 */
public abstract class H5PostBaseFragment extends PublishBaseFragment {

    /**
     * Spinner overlay; onPageStarted shows it and onPageFinished hides it, so it covers each page
     * load, including in-page navigations that shouldOverrideUrlLoading keeps in this view.
     */
    @BindView(R.id.loading_view)
    View mLoading;

    /**
     * Hosts the form; every native-to-page message goes through loadUrl or an evaluate call on
     * this view.
     */
    @BindView(R.id.webview_post_apply)
    CustomWebView mWebView;

    /**
     * Set by initPublishParams before loadFormPage formats it with groupId; loadFormPage appends
     * parameters with "&", so the url must already carry a query string, as getFormUrl's does.
     */
    protected String baseUrl;

    /**
     * Assigned only when the attached context implements ReplyListener and cleared on detach; the
     * reply callbacks check it for null because a page reply can arrive after the fragment has
     * left its activity.
     */
    private ReplyListener host;

    /**
     * Page function named by the latest openMapPicker call; invokeJsCallback calls it when a
     * location result for this fragment arrives.
     */
    String jsCallbackName;
    /**
     * Page function waiting for the result of the current native picker or dialog. Each request
     * overwrites it, and the ContactSelection (modes 0 and 1) and PositionEvent handlers read it,
     * so only the most recent request can be answered.
     */
    String pendingCallback;
    /**
     * Html prepared by sendMemberCallbacks; the page fetches it through the get-content bridge
     * listener after doSetAppInserHtml is run.
     */
    private String pendingContent;
    /**
     * A nonzero value is reported to the page as the form id by getFormId, and the value 1 also
     * adds "&attendance=1" to the form url.
     */
    int attendanceMode;
    protected String groupId;
    /**
     * Supplied by the activity in initPublishParams; a non-empty value turns on editMode and is
     * handed to the page's setEditInfo once the page reports it has loaded.
     */
    String editInfoId;
    int editType;
    boolean editMode = false;

    /**
     * Exposed to the page under the name JSInterface2Java; all of its listeners are installed in
     * onActivityCreated before the form url is loaded.
     */
    JavascriptBridge jsInterface = new JavascriptBridge();
    /**
     * Runs scripts on platforms below KitKat, where WebView.evaluateJavascript does not exist.
     */
    WebViewMessenger jsExecutor = new WebViewMessenger();

    /**
     * Selects how the next ContactSelection event is answered: 0 sends the first contact as a
     * single member, 1 sends the whole selection as {"user":[...],"group":[...]}, 2 stores the
     * first contact as manage_uid and asks the page to resubmit its form.
     */
    private int dataMode = 0;
    private int extraFlag = 0;
    /**
     * Public flag set by the caller; the value 1 appends "&fromChat=1" to the form url.
     */
    public int fromChat = 0;

    /**
     * Builds the form address from the API file path and the form type; for a form type of 3 the
     * result ends in "/appform/publish?scd_type=3&buildDate=" followed by a fixed build tag.
     */
    public static String getFormUrl(int scdType) {
        return ApiUrls.getInstance().getFilePath("0", false) + "/appform/publish?scd_type=" + scdType + "&buildDate=20201106.2210";
    }

    @Override
    public void onAttach(Context context) {
        // The host is stored only when the context implements ReplyListener; otherwise reply
        // callbacks from the page reach nobody.
        super.onAttach(context);
        if (context instanceof ReplyListener) {
            this.host = (ReplyListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        // Drops the host so page replies arriving after detach are ignored rather than delivered
        // to a finished activity.
        super.onDetach();
        if (this.host != null) {
            this.host = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initPublishParams must come first: loadFormPage below needs baseUrl, editMode and
        // groupId, and the bridge listeners write into publishInfo.
        super.onActivityCreated(savedInstanceState);
        // The bridge object has to be registered before loadFormPage runs, because a WebView only
        // exposes added interfaces to pages loaded after the call.
        initPublishParams();
        // 配置WebView
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());
        // 注入JS接口
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        // 打开选择时间的弹层
        jsInterface.setOnDataSelectListener((timestamp, js, hasTime) -> pickTime(timestamp, js, hasTime));
        // The three date listeners differ in the picker they open: pickTime can include a time of
        // day, pickDate uses the form type, and pickDefaultDate uses the default picker; each
        // answers the page with epoch milliseconds.
        jsInterface.setOnSelectedDateTimeListener((timestamp, js) -> pickDate(timestamp, js));
        jsInterface.setOnSelectDataListener((timestamp, js) -> pickDefaultDate(timestamp, js));
        // 打开选择人物的弹层
        jsInterface.setOnSelectedMemberListener((title, isSingleChoice, selectedJson, callback) -> postMemberSelect(title, isSingleChoice, selectedJson, callback));
        // 一键搜索成员
        jsInterface.setOnQuickSearchMemberListener((searchMode, json, sourceInfo, tgroupMemeberList, js, addJs) -> openSingleSelector(searchMode, json, sourceInfo, tgroupMemeberList, js, addJs));
        // Both member searches open the same UserSelectorFragment; the single variant passes
        // isMultiSelect false and the cross variant passes true.
        jsInterface.setOnSearchCrossMemberListener((searchMode, json, sourceInfo, tgroupMemeberList, js, addJs) -> openMultiSelector(searchMode, json, sourceInfo, tgroupMemeberList, js, addJs));
        // 字数统计
        jsInterface.setOnWordCountListener(count -> postWordCount(count));
        // 获取表单数据--ID
        jsInterface.setOnFormIdListener(() -> getFormId());
        // 获取表单数据--文本
        jsInterface.setOnGetContentListener(() -> getContent());
        // 提交表单数据
        jsInterface.setOnPutApplyListener(json -> putApplyInfo(json));
        // The @ picker: a single choice opens an empty selector, and a multi choice preselects the
        // members in the page's JSON.
        jsInterface.setOnAtMemberListener((isSingleChoice, json, callback) -> onAtMember(isSingleChoice, json, callback));
        // The page asks for the current user's department path; the answer is delivered later
        // through its callback, once loadGroupPath finishes fetching.
        jsInterface.setOnGetApplyPostInfoListener(atJson -> {
            loadGroupPath(atJson);
        });

        // Answered synchronously with a JSON string of the current user, or an empty string when
        // building the JSON fails.
        jsInterface.setOnGetUserInfoListener(() -> {
            return buildUserInfoJson();
        });

        // The page toggles native menus of the publish activity; each handler does nothing if the
        // activity is missing, finishing, or not a TaskPublishActivity.
        jsInterface.setOnSetBottomMenuVisibleListener(visible -> setBottomMenuVisible(visible));
        jsInterface.setOnSetTagSelectMenuVisibleListener(visible -> setTagSelectMenuVisible(visible));
        jsInterface.setOnSetTemplateMenuVisibleListener(visible -> setTemplateMenuVisible(visible));
        jsInterface.setOnSelectTagsListener(tagsJson -> {
            selectTags(tagsJson);
        });

        jsInterface.setOnSetAtMeMenuVisibleListener(visible -> setAtMeMenuVisible(visible));

        // The page's own load-finished signal, separate from the WebViewClient's onPageFinished;
        // it pushes the reply text and, in edit mode, the item to edit into the page.
        jsInterface.setOnLoadFinishListener(() -> onPageLoaded());

        // The page reports a length or type value that the publish activity uses to switch its
        // publish type.
        jsInterface.setOnSelectActOrVote(this::notifyWordCount);
        // The page's answer to checkHasData3; checkMemberData marks the check as answered.
        jsInterface.setOnHasDataListener(this::checkMemberData);
        jsInterface.setOnSetTeamplateListIsVisibleListener(visible -> setEditorVisibleAndFocus(visible));
        jsInterface.setOnSetTeamplateNameListener(name -> setTemplateName(name));
        // Shows a dialog letting the user pick themselves or open a contact picker; the choice is
        // sent to the page's callback.
        jsInterface.setPromptReportMemberListener(callbackName -> {
            showCheckDialogOnUi(callbackName);
        });
        // A page-driven confirm dialog; the page's callback receives 1 for the positive button and
        // 0 for the negative one.
        jsInterface.setShowH5AlertDialogListener((message, negativeText, positiveText, callbackName) -> showConfirmDialog(message, negativeText, positiveText, callbackName));
        // Answer to crossCheckHasCleanData, posted by postCrossCheck; a state of 1 makes the user
        // confirm before the cross mode changes.
        jsInterface.setCrossCheckHasCleanDataListener(hasClean -> {
            onCrossCheckResult(hasClean);
        });

        // Arguments are passed positionally to postSelectResult, whose own parameter names differ
        // from these.
        jsInterface.setOnSelectCrossMemberListener(this::postSelectResult);

        // Opens the map picker; the chosen place returns through the LocationInfo event handler.
        jsInterface.setOnShowLocationListener(this::openMapPicker);
        // Hands the page's two strings to the activity's editor menu on the UI thread.
        jsInterface.setOnSetTextLinkListener((writable, html) -> postEditorMenu(writable, html));
        jsInterface.setOnSetTextStyleListener(json -> loadTextStyle(json));
        jsInterface.setOnRangTextListener(html -> applyEditorText(html));
        // Starts the inter-organisation picker, preselecting the users the page passes; the result
        // returns as a ContactSelection event tagged with this fragment's sign.
        jsInterface.setOnSelectApproveMemberListener((json, isMultiSelect, extraInfo, users, callback) -> openInterOrgTask(json, isMultiSelect, extraInfo, users, callback));
        // Saves the page callback before opening the remind page, so the PositionEvent that the
        // remind page produces can be answered.
        jsInterface.setOnOpenTaskRemindListener(new JavascriptBridge.OpenTaskRemindListener() {
            @Override
            public void onRemind(String remindType, String remindcycle, String js) {
                MethodBeat.i(82173);
                pendingCallback = js;
                openRemindPage(remindType, remindcycle);
                MethodBeat.o(82173);
            }
        });
        // Converts the page's selected users into TaskDetail2 rows and opens the user selector
        // with them as already chosen.
        jsInterface.setOnSearchApproveMemberListener((title, hint, isSingleChoice, selectedJson, groupsJson, callback) -> openSelectedUsers(title, hint, isSingleChoice, selectedJson, groupsJson, callback));
        // Any touch on the page stops a running recording in recorder activities.
        mWebView.setOnTouchListener((v, event) -> onWebViewTouch(v, event));
        // Bridge methods can run off the main thread, so each reply hops to the UI thread with
        // runOnUiThread before reaching the host; the null check there covers a host that detached
        // meanwhile.
        jsInterface.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String replyId) {
                MethodBeat.i(81697);
                getActivity().runOnUiThread(() -> notifySuccess(replyId));
                MethodBeat.o(81697);
            }

            private void notifySuccess(String replyId) {
                MethodBeat.i(81702);
                if (host != null) {
                    host.onReplySuccess(replyId);
                }
                MethodBeat.o(81702);
            }

            @Override
            public void onReplyFailed(String code) {
                MethodBeat.i(81698);
                getActivity().runOnUiThread(() -> notifyFailed(code));
                MethodBeat.o(81698);
            }

            private void notifyFailed(String code) {
                MethodBeat.i(81701);
                if (host != null) {
                    host.onReplyFailed(code);
                }
                MethodBeat.o(81701);
            }

            @Override
            public void onWebReplyWarning(String msg) {
                MethodBeat.i(81699);
                getActivity().runOnUiThread(() -> notifyWarning(msg));
                MethodBeat.o(81699);
            }

            private void notifyWarning(String msg) {
                MethodBeat.i(81700);
                if (host != null) {
                    host.onReplyWarning(msg);
                }
                MethodBeat.o(81700);
            }
        });

        // Keeps navigation inside this WebView and drives the loading overlay and layer type
        // around each page load.
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(82179);
                // WebUtils.handleUrl may consume the url; anything else is loaded here. Both paths
                // return true, so the system never hands a link to another app.
                if (WebUtils.handleUrl(getActivity(), url)) {
                    MethodBeat.o(82179);
                    return true;
                }
                mWebView.loadUrl(url);
                MethodBeat.o(82179);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(82180);
                // Callbacks can arrive after the activity started finishing; touching views then
                // is skipped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(82180);
                    return;
                }

                // On devices matched by WebUtils, hardware layers are turned off during loading;
                // other devices get a hardware layer for the load, which onPageFinished removes
                // again.
                if (WebUtils.isSpecialXiaomiDevice() || WebUtils.isSpecialSamsungDevice()) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                } else {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                super.onPageStarted(view, url, favicon);
                mLoading.setVisibility(View.VISIBLE);
                MethodBeat.o(82180);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(82181);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(82181);
                    return;
                }
                // The layer is dropped once loading ends, whatever was chosen in onPageStarted.
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                super.onPageFinished(view, url);
                mLoading.setVisibility(View.GONE);
                // Tells the publish activity the WebView is ready; distinct from onPageLoaded,
                // which the page triggers itself.
                onPageReady();
                MethodBeat.o(82181);
            }
        });

        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                MethodBeat.i(81402);
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                // Grants twice the requested amount each time the cache limit is hit; a request
                // for 5 MB raises the quota to 10 MB, leaving room before the next request.
                quotaUpdater.updateQuota(requiredStorage * 2);
                MethodBeat.o(81402);
            }
        });

        // Loads the form only after the bridge, clients and listeners are all in place.
        loadFormPage();

        // Only inside TaskPublishActivity is the keyboard tracked and the WebView handed over as
        // the activity's editor.
        if (getActivity() instanceof TaskPublishActivity) {
            cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(getActivity(), ((TaskPublishActivity) getActivity()).scrollToTop(), new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
                @Override
                public void onKeyboardShowing(boolean isShowing) {
                    MethodBeat.i(82108);
                    if (getActivity() == null || getActivity().isFinishing()) {
                        MethodBeat.o(82108);
                        return;
                    }
                    ((TaskPublishActivity) getActivity()).onFullRecordFinished(isShowing);
                    // The page is told about the keyboard 200 ms later, after the activity has
                    // adjusted its layout for the keyboard state.
                    mWebView.postDelayed(() -> toggleKeyboardJs(isShowing), 200);
                    MethodBeat.o(82108);
                }

                private void toggleKeyboardJs(boolean isShowing) {
                    MethodBeat.i(82109);
                    if (getActivity() == null || getActivity().isFinishing()) {
                        MethodBeat.o(82109);
                        return;
                    }

                    // Sends the keyboard height while showing and 0 when hidden, for example
                    // "javascript:toggleKeys(0)" after the keyboard closes.
                    String script = "javascript:toggleKeys(" + (isShowing ? cn.dreamtobe.kpswitch.util.KeyboardUtil.getKeyboardHeight(getActivity()) : 0) + ")";
                    // evaluateJavascript exists from KitKat on; older platforms go through
                    // jsExecutor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript(script, null);
                    } else {
                        jsExecutor.sendMessage(mWebView, script);
                    }
                    MethodBeat.o(82109);
                }
            });
            ((TaskPublishActivity) getActivity()).setEditorWebView(mWebView);
            ((TaskPublishActivity) getActivity()).initRecordController();
            ((TaskPublishActivity) getActivity()).setEditMenuStyle(new RichTextStyle());
        }
    }

    /**
     * Opens a time picker starting at the page's timestamp; the picked value is passed unquoted to
     * the page's callback by loadTargetUrl.
     */
    private void pickTime(long timestamp, String js, boolean hasTime) {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(timestamp);
        showTimePicker((endTime) -> {
            loadTargetUrl(js, endTime);
        }, getFormType(), selectedCalendar, hasTime);
    }

    /**
     * Script url that calls the page's callback with the given JSON (or number) as its argument.
     */
    private String buildJsCallback(String callback, String json) {
        // For callback "cb" and json {"a":1} this yields javascript:cb({"a":1}); the argument is
        // inserted unquoted, so it must already be a valid JavaScript literal.
        return "javascript:" + callback + "(" + json + ")";
    }

    /**
     * Opens the @ picker; a multi choice starts from the members the page passes as json.
     */
    private void openAtSelector(String json, boolean isSingleChoice) {
        // A single choice opens the selector without preselection and without a callback name; the
        // answer therefore relies on pendingCallback, which onAtMember set.
        if (isSingleChoice) {
            openSingleContactSelector(null, 0);
        } else {
            openContactSelectorWithList(null, 0, parsePublishContactsDetail(json));
        }
    }

    /**
     * Opens the list selector with no preselected contacts.
     */
    private void openContactSelectorWithListDefault(String js, int bean) {
        openContactSelectorWithList(js, bean, null);
    }

    private String contactToJson(CloudContact contact) {
        return memberToJson(contact.getUserId(), contact.getUserName(), contact.getFaceUrl());
    }

    /**
     * Builds {"uid","user_name","face"}; on a JSONException the keys put so far are kept and the
     * error is logged.
     */
    private String memberToJson(String uid, String name, String face) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("user_name", name);
            json.put("face", face);
        } catch (JSONException e) {
            Logger.error(e);
        }
        return json.toString();
    }

    /**
     * Combined groups are encoded with the same gid, cid and name keys as plain groups in
     * groupToJson, so the page reads both alike.
     */
    private String combineGroupToJson(CombineGroup group) {
        JSONObject json = new JSONObject();
        try {
            json.put("gid", group.gid);
            json.put("cid", group.combineId);
            json.put("name", group.combineName);
        } catch (JSONException e) {
            Logger.error(e);
        }
        return json.toString();
    }

    private String groupToJson(CloudGroup group) {
        JSONObject json = new JSONObject();
        try {
            json.put("gid", group.getGid());
            json.put("cid", group.getCateId());
            json.put("name", group.getName4());
        } catch (JSONException e) {
            Logger.error(e);
        }
        return json.toString();
    }

    /**
     * A failing member ends the loop, and the members encoded before it are returned.
     */
    private String membersToJson(List<TgroupMember> members) {
        JSONArray array = new JSONArray();
        try {
            for (TgroupMember member : members) {
                array.put(new JSONObject(memberToJson(member.getUid(), member.getName(), member.getFace())));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        return array.toString();
    }

    /**
     * The raw list is assumed to hold only TgroupMember items; any other element makes the loop in
     * membersToJson throw a ClassCastException.
     */
    private String memberListToJson(ArrayList list) {
        return membersToJson((List<TgroupMember>) list);
    }

    /**
     * The picked users and departments, as {"user":[...],"group":[...]}.
     */
    private String selectionToJson(ContactSelection selection) {
        JSONObject json = new JSONObject();
        try {
            JSONArray users = new JSONArray();
            for (CloudContact contact : selection.getContacts()) {
                users.put(new JSONObject(contactToJson(contact)));
            }
            JSONArray groups = new JSONArray();
            for (CloudGroup group : selection.getGroups()) {
                groups.put(new JSONObject(groupToJson(group)));
            }
            json.put("user", users);
            json.put("group", groups);
        } catch (JSONException e) {
            Logger.error(e);
        }
        return json.toString();
    }

    /**
     * The picker's value goes into the callback unquoted, so the page receives it as a literal,
     * not a quoted string.
     */
    private void loadTargetUrl(String js, String endTime) {
        String formUrl = buildJsCallback(js, endTime);
        loadUrlNow(formUrl);
    }

    /**
     * Answers the page with the picked date as epoch milliseconds; a pick of 86400000 sends
     * cb(86400000).
     */
    private void pickDate(long timestamp, String js) {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(timestamp);
        showDatePicker((newData) -> {
            loadDateUrl(js, newData);
        }, getFormType(), selectedCalendar);
    }

    private void loadDateUrl(String js, Date newData) {
        String formUrl = buildJsCallback(js, String.valueOf(newData.getTime()));
        loadUrlNow(formUrl);
    }

    /**
     * Same as pickDate but uses the default date picker, which takes no form type.
     */
    private void pickDefaultDate(long timestamp, String js) {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(timestamp);
        showDatePickerDefault((newData) -> {
            loadDefaultDateUrl(js, newData);
        }, selectedCalendar);
    }

    private void loadDefaultDateUrl(String js, Date newData) {
        String formUrl = buildJsCallback(js, String.valueOf(newData.getTime()));
        loadUrlNow(formUrl);
    }

    /**
     * Saves the callback first, then posts to the WebView's UI thread because bridge calls may
     * arrive on another thread.
     */
    private void postMemberSelect(String title, boolean isSingleChoice, String selectedJson, String callback) {
        pendingCallback = callback;
        mWebView.post(() -> loadSelectedMembers(isSingleChoice, selectedJson, title));
    }

    private void loadSelectedMembers(boolean isSingleChoice, String json, String filter) {
        // A single choice sets mode 1 and preselects the members in the page's JSON; otherwise
        // mode 0 opens a selector whose first contact is sent back on its own.
        if (isSingleChoice) {
            dataMode = 1;
            // The JSON is parsed on an io thread and the selector is opened on the main thread;
            // parse errors are only logged.
            Observable.just(json).map(js -> parsePublishContacts(js)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(group -> openSelectedContacts(filter, group), throwable -> {
                logTagError(throwable);
            });
        } else {
            dataMode = 0;
            showSingleSelector(filter);
        }
    }

    private void openSelectedContacts(String filter, ContactSelection group) {
        openContactSelectorWithList(filter, 0, group);
    }

    private static void logTagError(Throwable throwable) {
        Logger.error("RxError:" + throwable.getMessage());
    }

    /**
     * Passes searchMode as the selector's maximum count; a count of 1 makes the selector single
     * choice.
     */
    private void openSingleSelector(int searchMode, String json, String sourceInfo, List tgroupMemeberList, String js, String addJs) {
        openUserSelector(searchMode, json, sourceInfo, tgroupMemeberList, js, addJs, false, null);
    }

    private void openMultiSelector(int searchMode, String json, String sourceInfo, List tgroupMemeberList, String js, String addJs) {
        openUserSelector(searchMode, json, sourceInfo, tgroupMemeberList, js, addJs, true, null);
    }

    /**
     * The count is applied on the UI thread because the page calls from the bridge thread.
     */
    private void postWordCount(int count) {
        mWebView.post(() -> applyWordCount(count));
    }

    private void applyWordCount(int count) {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setWordCount(count);
        }
    }

    /**
     * An attendanceMode of 2 yields "2"; 0 yields an empty string.
     */
    private String getFormId() {
        if (attendanceMode != 0) {
            return String.valueOf(attendanceMode);
        }
        return "";
    }

    /**
     * Returns the html stored by sendMemberCallbacks, or null if none was stored.
     */
    private String getContent() {
        return pendingContent;
    }

    /**
     * Entry point when the page submits its form data; the work is posted to the UI thread.
     */
    private void putApplyInfo(String json) {
        mWebView.post(() -> applyFormJson(json));
    }

    /**
     * Records the submitted form only inside TaskPublishActivity, then asks the activity to
     * publish.
     */
    private void applyFormJson(String json) {
        if (getActivity() instanceof TaskPublishActivity) {
            boolean isEditRemarkShow = false;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A __must_edit_remark__ value of 1 is passed on to setPublishFlag as true.
                if (jsonObject.optInt("__must_edit_remark__") == 1) {
                    isEditRemarkShow = true;
                }
                // Mode 2 means the form is being resubmitted after a manager was picked (see the
                // dataMode 2 branch in the ContactSelection handler), so the picked uid is added
                // as form[manage_uid].
                if (dataMode == 2) {
                    jsonObject.put("form[manage_uid]", manageUid);
                }
                // A missing form[scd_type] defaults to 1.
                publishInfo.scdType = jsonObject.optInt("form[scd_type]", 1);
                publishInfo.json = jsonObject.toString();
            } catch (Exception e) {
                Logger.error(e);
            }
            // Runs even when the JSON fails to parse; publishInfo then keeps whatever it held
            // before.
            setPublishFlag(isEditRemarkShow);
        }
    }

    /**
     * The callback must be saved before opening the picker, because the ContactSelection event
     * reads it.
     */
    private void onAtMember(boolean isSingleChoice, String json, String callback) {
        pendingCallback = callback;
        openAtSelector(json, isSingleChoice);
    }

    /**
     * Forwards both page strings to the activity's editor menu on the UI thread.
     */
    private void postEditorMenu(String toolbar, String emotion) {
        mWebView.post(() -> applyEditorMenu(toolbar, emotion));
    }

    private void applyEditorMenu(String toolbar, String emotion) {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setEditorMenu(toolbar, emotion);
        }
    }

    /**
     * RichTextStyle parses the page's JSON on an io thread; the result updates the activity's edit
     * menu on the main thread.
     */
    private void loadTextStyle(String json) {
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> {
            emitTextStyle(json, subscriber);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(data -> applyTextStyle(data), throwable -> {
            logSelectorError(throwable);
        });
    }

    private static void emitTextStyle(String json, Subscriber<? super RichTextStyle> subscriber) {
        subscriber.onNext(new RichTextStyle(json));
        subscriber.onCompleted();
    }

    private void applyTextStyle(RichTextStyle richTextStyle) {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setEditMenuStyle(richTextStyle);
        }
    }

    private static void logSelectorError(Throwable throwable) {
        Logger.error(throwable.getMessage());
    }

    /**
     * Hands the page's text to the activity's editor input; ignored in other activities.
     */
    private void applyEditorText(String text) {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).insertEditorText(text);
        }
    }

    /**
     * The selected users are preselected, and the "PublishBaseFragment" tag makes the later
     * ContactSelection event pass the sign check in onEventMainThread.
     */
    private void openInterOrgTask(String json, boolean isMultiSelect, String extra, String users, String callback) {
        pendingCallback = callback;
        InterOrganizationTaskAnotherActivity.startWithTag(getActivity(), getString(R.string.ao8), "PublishBaseFragment", parseUserContacts(users));
    }

    /**
     * Reads only the "user" array; a parse error is logged and the rows collected so far are still
     * shown.
     */
    private void openSelectedUsers(String title, String hint, boolean isSingleChoice, String selectedJson, String groupsJson, String callback) {
        List<TaskDetail2> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(selectedJson);
            JSONArray jsonArray = jsonObject.optJSONArray("user");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    TaskDetail2 model = new TaskDetail2();
                    model.setId(data.optString("uid"));
                    model.setTitle(data.optString("user_name"));
                    model.setSummary(data.optString("gid"));
                    model.setExtra(data.optString("gp_name")); // Extra字段存储公司名
                    list.add(model);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // The maximum count is 1 for a single choice, which makes openUserSelector turn on
        // single-choice mode; the title and hint fill the sign and hint arguments.
        openUserSelector(isSingleChoice ? 1 : 0, title, hint, list, callback, null, false, parseCrossGroupContactMap(groupsJson));
    }

    /**
     * Returning false lets the WebView handle every touch as usual; only ACTION_DOWN triggers the
     * abort.
     */
    private boolean onWebViewTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getActivity() instanceof AbsRecorderAndPlayerActivity) {
                ((AbsRecorderAndPlayerActivity) getActivity()).abortRecording();
            }
        }
        return false;
    }

    /**
     * Empty strings become 0, and a non-numeric value stops parsing there; "3" and "x" give type 3
     * and cycle 0.
     */
    private void openRemindPage(String remindType, String remindcycle) {
        int type = 0;
        int cycle = 0;
        try {
            type = !TextUtils.isEmpty(remindType) ? Integer.parseInt(remindType) : 0;
            cycle = !TextUtils.isEmpty(remindcycle) ? Integer.parseInt(remindcycle) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The remind page reports back through a PositionEvent, handled by onEventMainThread,
        // which answers pendingCallback.
        TaskRemindMainActivity.start(getActivity(),type,cycle);
    }

    /**
     * With editMode on, attendanceMode 1, fromChat 0 and language "en", this appends
     * "&edit_mode=1&lang=en&attendance=1" to the formatted base url.
     */
    private void loadFormPage() {
        // String.format fills in groupId only where baseUrl has a format specifier.
        String url = String.format(baseUrl, groupId);
        if (editMode) { // 编辑模式
            url = url + "&edit_mode=1";
        }
        // 设置语言
        url = url + "&lang=" + LocaleManager.getInstance(getActivity()).getLanguageCode();

        if (attendanceMode == 1) {
            url = url + "&attendance=1";
        }
        if (fromChat == 1){
            url = url + "&fromChat=1";
        }
        mWebView.loadUrl(url);

    }


    /**
     * Invoked from the page's bridge, so the work is moved to the UI thread; nothing happens
     * outside TaskPublishActivity.
     */
    protected void onPageLoaded() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity() instanceof TaskPublishActivity) {
            getActivity().runOnUiThread(() -> applyPublishData());
        }
    }

    /**
     * Pushes the activity's reply text into the page as tags, then, in edit mode, tells the page
     * which item to load.
     */
    private void applyPublishData() {
        setTags3(((TaskPublishActivity) getActivity()).getReplyEditText());
        if (editMode) { // 编辑模式
            // editInfoId and groupId are inserted without quotes, so the page receives them as
            // literals.
            String javascript = "javascript:setEditInfo(" + editInfoId + "," + groupId + ")";
            mWebView.loadUrl(javascript);
        }
    }

    public CustomWebView getWebView() {
        return mWebView;
    }

    protected void onPageReady() {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).onWebViewReady(mWebView);
        }
    }

    /**
     * Only a result carrying a "data" array starts the picker; mode 2 makes the chosen contact's
     * uid become form[manage_uid] on the next form submission.
     */
    public void handleContactResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("data")) {
                dataMode = 2;
                InterOrganizationTaskAnotherActivity.startWithTag(getActivity(), getString(R.string.ao8),
                        "PublishBaseFragment", parseContactArray(jsonObject.optJSONArray("data").toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped when the view is not bound yet or already released.
     */
    public void selectTemplate2() {
        if (mWebView == null)
            return;
        mWebView.loadUrl("javascript:selectTemplate();");
    }

    /**
     * void(...) keeps the url from replacing the page with the function's return value.
     */
    public void requestTags() {
        mWebView.loadUrl("javascript:void(getTags());");
    }

    private void selectTags(String tagsJson) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setSelectedTags(tagsJson);
        }
    }

    /**
     * A null value sends nothing to the page and does not touch the keyboard.
     */
    public void setTags3(String tagsJson) {
        if (tagsJson == null)
            return;
        // JSONObject.quote turns the text into a JavaScript string literal, so quotes or newlines
        // in it cannot break the script.
        String javascript = "javascript:void(setTags(" + JSONObject.quote(tagsJson) + "));";
        mWebView.loadUrl(javascript);
        // The keyboard is requested after 200 ms, and the selection is restored 100 ms after that.
        KeyboardUtils.showSoftInput(mWebView, 200);

        mWebView.postDelayed(() -> reloadSelection(), 300);
    }

    private void reloadSelection() {
        mWebView.restoreSelection();
    }

    public void insertAtCursor() {
        mWebView.loadUrl("javascript:insertAt()");
    }

    /**
     * Called by the bridge off the UI thread; the activity update is posted to the UI thread.
     */
    public void notifyWordCount(int len) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (getActivity() instanceof TaskPublishActivity) {
            getActivity().runOnUiThread(() -> switchPublishType(len));
        }
    }

    private void switchPublishType(int len) {
        ((TaskPublishActivity) getActivity()).switchPublishType(len);
    }

    /**
     * Handshake for checkHasData3: checkPending is true while a check runs, and checkingData
     * records whether the page answered before the 500 ms timeout.
     */
    boolean checkingData = false;
    boolean checkPending = false;

    /**
     * Delivers the page's answer on the main thread and marks the check as answered so
     * resetCheckState does not report a timeout.
     */
    public void checkMemberData(int code) {
        Observable.just(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(posi -> applyCheckResult(code, posi), throwable -> {
            logCheckError(throwable);
        });
        checkingData = true;
    }

    /**
     * During a running check the code goes to onNeitherFull; a reply without a running check goes
     * to setHasData, with 1 meaning data is present.
     */
    private void applyCheckResult(int code, Integer posi) {
        if (getActivity() instanceof TaskPublishActivity) {
            if (checkPending) {
                ((TaskPublishActivity) getActivity()).onNeitherFull(code);
            } else {
                ((TaskPublishActivity) getActivity()).setHasData(code == 1);
            }
        }
    }

    private static void logCheckError(Throwable throwable) {
        Logger.error(throwable.getMessage());
    }

    /**
     * Starts a check that the page answers through checkMemberData; if no answer comes within 500
     * ms, resetCheckState reports 0 to the activity.
     */
    public void checkHasData3() {
        if (mWebView == null)
            return;
        checkPending = true;

        mWebView.loadUrl("javascript:checkHasData()");

        // Cleared after the script is queued; the page's answer runs through checkMemberData and
        // sets it back to true.
        checkingData = false;
        mWebView.postDelayed(() -> resetCheckState(), 500);
    }

    /**
     * Called 500 ms after checkHasData3: if the page answered in time only the pending flag is
     * cleared; otherwise onNeitherFull(0) reports the timeout.
     */
    private void resetCheckState() {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (checkingData) {
            checkPending = false;
            return;
        }
        checkingData = false;
        ((TaskPublishActivity) getActivity()).onNeitherFull(0);
        checkPending = false;
    }

    /**
     * Uid picked in dataMode 2; applyFormJson adds it to the form as form[manage_uid].
     */
    private String manageUid;

    /**
     * A maxCount of 1 switches the selector to single choice; a picked item is sent to the page
     * function js, and the add action calls addJs.
     */
    public void openUserSelector(int maxCount, String selectSign, String hintMsg, List<TaskDetail2> existed, String js, String addJs, boolean isMultiSelect, Map<String, List<ContactSection>> contactMaps) {
        userSelector = UserSelectorFragment.newInstance(selectSign, hintMsg, groupId, maxCount, existed, 1 == maxCount, isMultiSelect, contactMaps);
        userSelector.setItemClickListener(contact -> {
            pushSelection(js, contact);
        });
        // The add button calls the page function named addJs with no arguments; an empty name does
        // nothing.
        userSelector.setAddContactListener(view -> runJsFunction(addJs, view));
        // Clearing the search text calls the page's setbacksearch.
        userSelector.setClearTextListener(() -> resetSearchBack());
        // The selector is attached to the activity's sch_content container; pushSelection and the
        // event handlers detach it.
        userSelector.attachTo(getActivity().getSupportFragmentManager(), R.id.sch_content);
        // Any running recording is stopped while the selector is open.
        if (getActivity() instanceof AbsRecorderAndPlayerActivity) {
            getActivity().runOnUiThread(() -> showSelectorBack());
        }
    }

    /**
     * Contacts and groups are encoded on a new thread; the selector is closed and the callback
     * loaded on the main thread.
     */
    private void pushSelection(String js, Object contact) {
        if (contact instanceof CloudContact) {
            Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                emitContactUrl(contact, js, subscriber);
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(formUrl -> {
                finishContactSelection(formUrl);
            });

        } else {
            Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                emitObjectUrl(contact, js, subscriber);
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(formUrl -> {
                finishCategorySelection(formUrl);
            });

        }
    }

    private void emitContactUrl(Object contact, String js, Subscriber<? super String> subscriber) {
        subscriber.onNext(buildJsCallback(js, contactToJson((CloudContact) contact)));
        subscriber.onCompleted();
    }

    private void finishContactSelection(String formUrl) {
        userSelector.detachFrom(getActivity().getSupportFragmentManager());
        mWebView.loadUrl(formUrl);
    }

    /**
     * Only CombineGroup, CloudGroup and Tgroup produce a url; any other item emits nothing, so the
     * selector stays open and the page gets no answer.
     */
    private void emitObjectUrl(Object contact, String js, Subscriber<? super String> subscriber) {
        if (contact instanceof CombineGroup) {
            subscriber.onNext(buildJsCallback(js, combineGroupToJson((CombineGroup) contact)));
            subscriber.onCompleted();
        } else if (contact instanceof CloudGroup) {
            subscriber.onNext(buildJsCallback(js, groupToJson((CloudGroup) contact)));
            subscriber.onCompleted();
        } else if (contact instanceof Tgroup) {
            subscriber.onNext(buildJsCallback(js, membersToJson(((Tgroup) contact).getMembers())));
            subscriber.onCompleted();
        }
    }

    private void finishCategorySelection(String formUrl) {
        userSelector.detachFrom(getActivity().getSupportFragmentManager());
        mWebView.loadUrl(formUrl);
    }

    /**
     * Calls the named page function with no arguments; an empty name means the page registered no
     * handler.
     */
    private void runJsFunction(String js, View view) {
        if (!TextUtils.isEmpty(js)) {
            mWebView.loadUrl("javascript:" + js + "()");
        }
    }

    private void resetSearchBack() {
        mWebView.loadUrl("javascript:setbacksearch()");
    }

    private void showSelectorBack() {
        ((AbsRecorderAndPlayerActivity) getActivity()).abortRecording();
    }

    /**
     * The focus request is queued for the UI thread, while the editor visibility is set right
     * away.
     */
    private void setEditorVisibleAndFocus(boolean isEditRemarkShow) {
        if (getActivity() instanceof TaskPublishActivity) {
            getActivity().runOnUiThread(() -> requestWebFocus());
            ((TaskPublishActivity) getActivity()).setEditorVisible(isEditRemarkShow);
        }
    }

    private void requestWebFocus() {
        mWebView.requestFocus();
    }

    private void setTemplateName(String name) {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setTemplateName(name);
        }
    }

    private void showConfirmDialog(String message, String negativeText, String positiveText, String callback) {
        getActivity().runOnUiThread(() -> showConfirmDialogNow(callback, message, negativeText, positiveText));
    }

    /**
     * Tapping outside closes the dialog without calling either button, so the page then gets no
     * answer.
     */
    private void showConfirmDialogNow(String callback, String message, String negativeText, String positiveText) {
        pendingCallback = callback;
        //弹框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setNegativeButton(negativeText, (dialog, which) -> onDenyClicked(callback, dialog, which));
        builder.setPositiveButton(positiveText, (dialog, which) -> onAcceptClicked(callback, dialog, which));
        AlertDialog normalDialog = builder.create();
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.show();
    }

    /**
     * The negative button answers cb(0) and the positive button answers cb(1); both close the
     * dialog afterwards.
     */
    private void onDenyClicked(String callback, DialogInterface dialog, int which) {
        String formUrl = buildJsCallback(callback, "0");
        mWebView.loadUrl(formUrl);
        dialog.dismiss();
    }

    private void onAcceptClicked(String callback, DialogInterface dialog, int which) {
        String formUrl = buildJsCallback(callback, "1");
        mWebView.loadUrl(formUrl);
        dialog.dismiss();
    }

    private void showCheckDialogOnUi(String js) {
        getActivity().runOnUiThread(() -> showCheckDialog(js));
    }

    /**
     * The negative button sends the current user as the selection; the positive button opens a
     * contact picker whose result returns in dataMode 1.
     */
    private void showCheckDialog(String js) {
        pendingCallback = js;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.bxm);
        builder.setNegativeButton(R.string.c0m, (dialog, which) -> onUseSelfClicked(js, dialog, which));
        builder.setPositiveButton(R.string.c1y, (dialog, which) -> onUseOtherClicked(dialog, which));
        AlertDialog normalDialog = builder.create();
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.show();
    }

    private void onUseSelfClicked(String callback, DialogInterface dialog, int which) {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        ContactSelection group = new ContactSelection();
        // The current user is passed in the same order parsePublishContacts uses for uid, name and
        // face, so the page receives a one-user {"user":[...],"group":[]} selection.
        group.selectContact(groupId, user.getAccountName(), user.getSecondaryDomain(), user.getPrimaryDomain());
        String formUrl = buildJsCallback(callback, selectionToJson(group));
        mWebView.loadUrl(formUrl);
        dialog.dismiss();
    }

    private void onUseOtherClicked(DialogInterface dialog, int which) {
        dataMode = 1;
        // Parsing an empty string throws inside parsePublishContacts and is caught, so the picker
        // opens with nothing preselected.
        Observable.just("").map(js -> parsePublishContacts(js)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(group -> openContactPicker(group), throwable -> {
            logPickerError(throwable);
        });
        dialog.dismiss();
    }

    private void openContactPicker(ContactSelection selection) {
        openContactSelectorWithList(getResources().getString(R.string.d4m), 0, selection);
    }

    private static void logPickerError(Throwable throwable) {
        Logger.error("RxError:" + throwable.getMessage());
    }

    /**
     * Runs before the page loads; it fixes the url, the post data and the edit state that the rest
     * of the fragment reads.
     */
    private void initPublishParams() {
        // baseUrl comes from the subclass's form type.
        baseUrl = getFormUrl(getFormType());
        publishInfo = createPostData();
        publishInfo.gid = groupId;
        publishInfo.parentTaskId = contactGroupName;
        publishInfo.parentSchType = selectorRequestCode;
        if (getActivity() instanceof TaskPublishActivity) {
            // In the publish activity, the editing id and type come from its showEmptyView and
            // hideEmptyView results.
            editInfoId = ((TaskPublishActivity) getActivity()).showEmptyView();
            editType = ((TaskPublishActivity) getActivity()).hideEmptyView();
            // Edit mode depends only on whether an id is present, and that id also becomes
            // publishInfo.schId.
            editMode = !TextUtils.isEmpty(editInfoId);
            publishInfo.schId = editInfoId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeWebView();
            mWebView.requestEditorFocus();
            mWebView.loadUrl("javascript:updateUserSetting()"); // 更新用户的一些设置信息
        }
        // The soft keyboard is requested 500 ms after resuming, giving the editor time to take
        // focus.
        KeyboardUtils.showSoftInput(mWebView, 500);
    }

    /**
     * Pauses the WebView with the fragment; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseWebView();
        }
    }

    // 查询当前用户所在部门并回传给页面
    private void loadGroupPath(String js) {
        // Fetches the group list asynchronously; the department path is worked out when the result
        // arrives.
        CloudContactHelper.getInstance().fetchGroupList(getActivity(), groupId, result -> onGroupPathLoaded(js, result));
    }

    /**
     * The result may arrive after the user has left; nothing is sent to the page then.
     */
    private void onGroupPathLoaded(String js, ContactGroupResult2 result) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        appendCategoryInfo(result, js);
    }

    /**
     * The name comes from the contact cache when the user is found there, falling back to the
     * account's secondary domain; cate_id appears only when the cached contact exists.
     */
    private String buildUserInfoJson() {
        try{
            JSONObject userinfoJson = new JSONObject();
            AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            AccountManager2.AccountGroup group = user.getCurrentGroup();
            CloudContact me = CloudContactHelper.getInstance().findOrFetchContact(groupId, user.getAccountName());
            String userName = user.getSecondaryDomain();
            if (me != null){ // 从联系人缓存中拿
                userName = me.getUserName();
            }
            userinfoJson.put("gid", groupId);
            userinfoJson.put("uid", user.getAccountName());
            if (me != null) {
                userinfoJson.put("cate_id", me.getCateId());
            }
            userinfoJson.put("name", userName);
            userinfoJson.put("face", user.getPrimaryDomain());
            userinfoJson.put("theme", group.getCode());
            return userinfoJson.toString();
        }catch (JSONException e){
            Logger.error(e);
        }
        // Returned when building the JSON fails, so the page receives an empty string instead of
        // an object.
        return "";
    }

    /**
     * Sends the department of the current user to the page callback; a path of two entries fills
     * both parent and child keys, and any other non-empty path uses only its first entry.
     */
    void appendCategoryInfo(ContactGroupResult2 result, String js) {
        JSONObject multiGroups = new JSONObject();
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        CloudContact me = CloudContactHelper.getInstance().findOrFetchContact(groupId, user.getAccountName());
        if (me != null) {
            try {
                List<CloudGroup> trilist = result.getGroupPath(me.getCateId());
                if (trilist != null && trilist.size() > 0) {
                    CloudGroup branch = trilist.get(0);
                    // For a path such as [branch, team], the page gets cate_pid and cate_pname
                    // from the branch and cate_id and cate_name from the team.
                    if (trilist.size() == 2) {
                        CloudGroup bam = trilist.get(1);
                        multiGroups.put("cate_pid", branch.getCateId());
                        multiGroups.put("cate_pname", branch.getCateName());
                        multiGroups.put("cate_id", bam.getCateId());
                        multiGroups.put("cate_name", bam.getCateName());
                    } else {
                        multiGroups.put("cate_id", branch.getCateId());
                        multiGroups.put("cate_name", branch.getCateName());
                    }
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
        // When the user is not cached or the path is empty, the page still gets a callback with
        // "{}".
        String formUrl = buildJsCallback(js, multiGroups.toString());
        loadUrlNow(formUrl);
    }

    /**
     * The four menu toggles share one shape: skip if finishing, then forward the flag to the
     * publish activity.
     */
    private void setBottomMenuVisible(boolean isEditRemarkShow) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setBottomMenuShown(isEditRemarkShow);
        }
    }

    private void setTagSelectMenuVisible(boolean isEditRemarkShow) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setTagsShown(isEditRemarkShow);
        }
    }

    private void setTemplateMenuVisible(boolean invisible) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setTemplateShown(invisible);
        }
    }

    private void setAtMeMenuVisible(boolean isEditRemarkShow) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).setAtShown(isEditRemarkShow);
        }
    }

    /**
     * Every user and department is assigned the fragment's groupId; entries lacking a field get an
     * empty string, and a parse error keeps what was added before it.
     */
    private ContactSelection parsePublishContacts(String js) {
        ContactSelection group = new ContactSelection();
        try {
            JSONObject jsonObject = new JSONObject(js);
            JSONArray userArray = jsonObject.optJSONArray("user");
            if (userArray != null) {
                for (int i = 0, len = userArray.length(); i < len; i++) {
                    JSONObject jsonObject1 = userArray.getJSONObject(i);
                    // The face is read from "user_face", whereas the JSON sent to the page uses
                    // "face".
                    group.selectContact(groupId, jsonObject1.optString("uid"), jsonObject1.optString("user_name"), jsonObject1.optString("user_face"));
                }
            }
            JSONArray cateArray = jsonObject.optJSONArray("cate");
            if (cateArray != null) {
                for (int i = 0, len = cateArray.length(); i < len; i++) {
                    JSONObject jsonObject1 = cateArray.getJSONObject(i);
                    group.selectGroup(groupId, jsonObject1.optString("cid"), jsonObject1.optString("cate_name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * Like parsePublishContacts, but each entry may carry its own gid, which falls back to groupId
     * when empty, and users also carry gp_name and gp_avatar.
     */
    private ContactSelection parsePublishContactsDetail(String js) {
        ContactSelection group = new ContactSelection();
        try {
            JSONObject jsonObject = new JSONObject(js);
            JSONArray userArray = jsonObject.optJSONArray("user");
            if (userArray != null) {
                for (int i = 0, len = userArray.length(); i < len; i++) {
                    JSONObject jsonObject1 = userArray.getJSONObject(i);
                    group.selectContactWithDetails(TextUtils.isEmpty(jsonObject1.optString("gid")) ? groupId : jsonObject1.optString("gid"), jsonObject1.optString("uid"), jsonObject1.optString("user_name"), jsonObject1.optString("user_face"), jsonObject1.optString("gp_name"), jsonObject1.optString("gp_avatar"));
                }
            }
            JSONArray cateArray = jsonObject.optJSONArray("cate");
            if (cateArray != null) {
                for (int i = 0, len = cateArray.length(); i < len; i++) {
                    JSONObject jsonObject1 = cateArray.getJSONObject(i);
                    group.selectGroup(TextUtils.isEmpty(jsonObject1.optString("gid")) ? groupId : jsonObject1.optString("gid"), jsonObject1.optString("cid"), jsonObject1.optString("cate_name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * Passes the photo data to the custom WebView, which inserts it into the page.
     */
    public void setAppPhotos(String photos) {
        mWebView.insertPhotos(photos);
    }

    /**
     * The page answers by submitting its form through the put-apply listener, which lands in
     * applyFormJson.
     */
    public void requestApplyInfo() {
        mWebView.loadUrl("javascript:getApplyInfo()");
    }

    /**
     * Called once by initPublishParams to create publishInfo.
     */
    public abstract TaskPostView.PostData createPostData();

    /**
     * Picks the form url's scd_type and the behaviour of the date and time pickers.
     */
    public abstract int getFormType();

    /**
     * Created in initPublishParams, then filled by applyFormJson, PositionEvent and
     * publishSummary.
     */
    TaskPostView.PostData publishInfo;

    @Override
    public TaskPostView.PostData getPublishData() {
        return publishInfo;
    }

    /**
     * The data is quoted so it reaches saveSuccess as a single string argument.
     */
    public void saveSuccess2(String data) {
        mWebView.loadUrl("javascript:saveSuccess(" + JSONObject.quote(data) + ")");
    }

    /**
     * Reloads the form only when the flag is set and the last load failed.
     */
    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag()) {
            if (mWebView.isLoadFailed()) {
                loadFormPage();
            }
        }
    }

    /**
     * The start and end indexes are stored in publishInfo, and, if a page callback is waiting,
     * sent to it 500 ms later as remind settings.
     */
    public void onEventMainThread(PositionEvent event) {
        if (event != null) {
            if (publishInfo != null) {
                publishInfo.endIndex = event.getEndIndex();
                publishInfo.startIndex = event.getStartIndex();
            }
            if (pendingCallback != null) {
                // Start index 2 and end index 7 give cb({"remind_type":2,"remind_cycle":7}).
                String formUrl = buildJsCallback(pendingCallback, buildRemindJson(event.getStartIndex(), event.getEndIndex()));
                mWebView.postDelayed(() -> loadUrlIfReady(formUrl), 500);
            }
        }
    }

    private void loadUrlIfReady(String formUrl) {
        if (getActivity() != null && mWebView != null) {
            mWebView.loadUrl(formUrl);
        }
    }

    /**
     * Returns "{}" if the JSON cannot be built.
     */
    protected String buildRemindJson(int remindType, int remindCycle) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("remind_type", remindType);
            jsonObject.put("remind_cycle", remindCycle);
            return jsonObject.toString();
        } catch (Exception e) {
            Logger.error(e);
        }
        return "{}";
    }


    // 选人界面结束后，给任务页面返回数据
    public void onEventMainThread(ContactSelection contactSelection) {
        // Only selections tagged "PublishBaseFragment", the tag given to the pickers started here,
        // are handled.
        if (contactSelection == null || !"PublishBaseFragment".equalsIgnoreCase(contactSelection.sign)) {
            return;
        }
        // Filtered entries are dropped before anything is encoded.
        contactSelection.deselectFiltered();
        if (userSelector != null) {
            userSelector.detachFrom(getActivity().getSupportFragmentManager());
        }
        // 重新生成URL
        if (dataMode == 0) {
            // Mode 0 uses only the first contact; an empty selection returns without calling the
            // page.
            List<CloudContact> list = contactSelection.getContacts();
            if (list == null || list.isEmpty()) {
                return;
            }
            CloudContact member = list.get(0);
            // The callback url is loaded 500 ms after it is built, and onMemberPicked plus the
            // editor focus also run after 500 ms.
            Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                emitCallbackUrl(member, subscriber);
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsMethod -> {
                loadJsDelayed(jsMethod);
            });
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(82049);
                    onMemberPicked(member.getUserId());
                    Logger.debug("showinput", "\u83b7\u53d6\u5149\u6807");
                    mWebView.requestEditorFocus();
                    MethodBeat.o(82049);
                }
            }, 500);
        } else if (dataMode == 1) {
            // Mode 1 sends every picked user and department as one JSON object to pendingCallback.
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    MethodBeat.i(83265);
                    emitSelection(subscriber);
                    MethodBeat.o(83265);
                }

                public void emitSelection(Subscriber<? super String> subscriber) {
                    MethodBeat.i(83264);
                    String JSONMembers = selectionToJson(contactSelection);
                    subscriber.onNext(buildJsCallback(pendingCallback, JSONMembers));
                    subscriber.onCompleted();
                    MethodBeat.o(83264);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(formUrl -> loadUrlNow(formUrl), throwable -> {
                logRemindError(throwable);
            });
        } else if (dataMode == 2) {
            // Mode 2 does not call a page callback: the first contact becomes manageUid and the
            // page is asked for its form again.
            List<CloudContact> list = contactSelection.getContacts();
            if (list == null || list.isEmpty()) {
                return;
            }
            CloudContact contact = list.get(0);
            String contactId = contact.getUserId();
            manageUid = contactId;
            // The page answers through applyFormJson, which adds form[manage_uid] while dataMode
            // is 2.
            requestApplyInfo();
        }
    }

    /**
     * Encodes the member on the worker thread of the subscription; the url reads pendingCallback
     * at that moment.
     */
    private void emitCallbackUrl(CloudContact member, Subscriber<? super String> subscriber) {
        String JSONMember = contactToJson(member);
        subscriber.onNext(buildJsCallback(pendingCallback, JSONMember));
        subscriber.onCompleted();
    }

    /**
     * Delays the url by 500 ms after delivery, giving the page time after the selector is removed.
     */
    private void loadJsDelayed(String jsMethod) {
        Logger.debug("jsMethod" + "   " + jsMethod);
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(81588);
                mWebView.loadUrl(jsMethod);
                MethodBeat.o(81588);
            }
        }, 500);
    }

    private static void logRemindError(Throwable throwable) {
        Logger.error(throwable.getMessage());
    }

    /**
     * Loads a callback url right away on the current thread.
     */
    private void loadUrlNow(String formUrl) {
        mWebView.loadUrl(formUrl);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the parent view is torn down.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Assumes the activity is a TaskPublishActivity; applyFormJson, its only caller here, checks
     * that first.
     */
    public void setPublishFlag(boolean canSubmit) {
        ((TaskPublishActivity) getActivity()).publishWithAttachments(canSubmit);
    }

    /**
     * Calls the page function saved by openMapPicker with the JSON unquoted.
     */
    protected void invokeJsCallback(String json) {
        final String script = "javascript:" + jsCallbackName + "(" + json + ")";
        if (mWebView != null) {
            mWebView.loadUrl(script);
        }
    }

    /**
     * Location shown by the map picker; it is built from the page's JSON on the first call and
     * reused for later calls.
     */
    Bundle mapBundle;

    /**
     * The fragment's identity string is sent as the sign extra, and the LocationInfo handler
     * compares it to pick out results meant for this fragment.
     */
    protected void openMapPicker(String json, String js) {
        TextUtils.isEmpty(json);
        jsCallbackName = js;
        CommonShowMapActivity.CommonMapIntentBuilder builder = new CommonShowMapActivity.CommonMapIntentBuilder(getActivity());
        builder.setSignExtra(IdentityUtils.identityString(this));
        builder.setTargetClass(CommonShowMapActivity.class);
        builder.setModuleSign(1);
        // Once the bundle exists, later calls reuse it and ignore their json argument.
        if (mapBundle != null) {
            builder.setLocationModel(mapBundle);
        } else {
            // The bundle is created even when json is empty, so later calls take the reuse branch.
            mapBundle = new Bundle();
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    mapBundle.putString("longitude", jsonObject.optString("longitude"));
                    mapBundle.putString("latitude", jsonObject.optString("latitude"));
                    mapBundle.putString("address", jsonObject.optString("address_detail"));
                    mapBundle.putString("name", jsonObject.optString("address"));
                    mapBundle.putString("mid", jsonObject.optString("mid"));
                    builder.setLocationModel(mapBundle);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
        builder.start();
    }

    /**
     * Only events whose country field holds this fragment's identity string are sent to the page.
     */
    public void onEventMainThread(LocationInfo event) {
        if (event.country.equals(IdentityUtils.identityString((this)))) { // 设置地址
            sendLocationToJs(event);
        }
    }

    /**
     * Without a place name the page gets "{}"; otherwise the fields are sent under form[...] keys,
     * with the mid value taken from event.province.
     */
    protected void sendLocationToJs(LocationInfo event) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(event.name)) {
                json.put("form[mid]", event.province);
                json.put("form[longitude]", event.longitude);
                json.put("form[latitude]", event.latitude);
                json.put("form[address_detail]", event.address);
                json.put("form[address]", event.name);
            }
            invokeJsCallback(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(jsCallbackName)) {
            return;
        }
    }

    // 插入图片
    private void callInsertImage(String path, boolean isVideo, CustomWebView webView) {
        // The path is quoted so it reaches the page as a string argument, while isVideo is sent as
        // a boolean literal.
        mWebView.loadUrl("javascript:setAppInserImage(" + JSONObject.quote(path) + "," + isVideo + ")");
    }

    /**
     * Does nothing when the view is not bound.
     */
    public void insertImage(String path, boolean isVideo) {
        Optional.ofNullable(mWebView).ifPresent(view -> {
            callInsertImage(path, isVideo, view);
        });
    }

    /**
     * The member callbacks run 300 ms later on the WebView's queue.
     */
    public void sendMembersToJs(String users, ArrayList<TgroupMember> list, TgroupMember chosen) {
        mWebView.postDelayed(() -> sendMemberCallbacks(list, chosen, users), 300);
    }

    /**
     * Sends the group members as select_type 2 and the chosen member as select_type 1, then hands
     * the user text to the page as html.
     */
    private void sendMemberCallbacks(ArrayList list, TgroupMember chosen, String users) {
        try {
            if (list != null && list.size() > 0) {
                String members = memberListToJson(list);

                JSONObject all = new JSONObject();
                JSONArray array = new JSONArray(members);
                all.put("select_type", 2);
                all.put("user", array);
                mWebView.loadUrl("javascript:selectMemberCallback(" + all.toString() + ")");
            }
            if (chosen != null) {
                String memberJson = memberToJson(chosen.getUid(), chosen.getName(), chosen.getFace());
                JSONObject one = new JSONObject(memberJson);
                one.put("select_type", 1);
                mWebView.loadUrl("javascript:selectMemberCallback(" + one.toString() + ")");
            }

            // Each newline becomes an empty paragraph, so "a\nb" gives "<p>a<p></p>b</p>"; a null
            // users string throws here, is caught and logged after the member callbacks were
            // already sent.
            String html = "<p>" + users.trim().replace("\n", "<p></p>") + "</p>";
            URLEncoder.encode(html, "utf-8");
            // Stored for getContent, since doSetAppInserHtml reads the html back through the
            // bridge.
            pendingContent = html;
            mWebView.evaluateScript("javascript:doSetAppInserHtml(1)");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The tag is stored as the post summary, and the template is sent to the page 300 ms later.
     */
    public void publishSummary(String template, String tag) {
        publishInfo.summary = tag;
        mWebView.postDelayed(() -> sendChatMessages(template), 300);
    }

    private void sendChatMessages(String template) {
        // The template is inserted unquoted, so it must already be a JavaScript expression.
        String javascript = "javascript:SET_CHAT_MESSAGES(" + template + ")";
        if (mWebView != null) {
            mWebView.evaluateScript(javascript);
        }
    }

    /**
     * The consumer receives the page's result; below KitKat it is answered "true" at once without
     * asking the page.
     */
    public void checkEditorEmpty(ValueCallback<String> consumer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:UeditorIsEmpty()", consumer);
            }
        } else {
            consumer.onReceiveValue("true");
        }
    }

    /**
     * Stores the requested mode and page type, then asks the page whether switching would discard
     * data.
     */
    public void setCrossMode(boolean crossMode, int code) {
        this.enabled = crossMode;
        this.pageType = code;
        postCrossCheck();
    }

    /**
     * Sends crossCheckHasCleanData, whose answer returns through the bridge to onCrossCheckResult.
     */
    protected void postCrossCheck() {
        if (mWebView != null) {
            mWebView.post(() -> crossCheckClean());
        }
    }

    private void crossCheckClean() {
        mWebView.evaluateScript("crossCheckHasCleanData()");
    }

    /**
     * The page answers off the main thread, so handling is posted to the main looper.
     */
    protected void onCrossCheckResult(final int state) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> handleCheckResult(state));
    }

    private void handleCheckResult(int state) {
        // State 1 asks the user first; any other state applies the mode at once and shows the
        // selector footer only in cross mode.
        if (state == 1) {
            showCrossModeDialog(getModeTitleRes(pageType), enabled ? 1 : 0);
        } else {
            postCrossMode();
            if (userSelector != null && userSelector.isAdded()) {
                userSelector.setFooterVisible(enabled);
            }
        }
    }

    protected void postCrossMode() {
        if (mWebView != null) {
            mWebView.post(() -> notifyCrossChangeMode());
        }
    }

    private void notifyCrossChangeMode() {
        // Cross mode sends 2 to the page and normal mode sends 1.
        mWebView.evaluateScript("crossChangeMode(" + (enabled ? 2 : 1) + ")");
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).onCrossModeChanged(enabled);
        }
    }

    /**
     * sourceGroupId is the page function awaiting the selection, and title chooses the mode in
     * handleSelectResult.
     */
    protected void postSelectResult(String js, int bean, int title, String shareScope, String sourceGroupId) {
        pendingCallback = sourceGroupId;
        mWebView.post(() -> handleSelectResult(title, shareScope, js, bean));
    }

    /**
     * A value of 1 preselects the contacts parsed from shareScope and answers with the whole
     * selection; any other value opens an empty list and answers with the first contact.
     */
    private void handleSelectResult(int crossGid, String shareScope, String js, int bean) {
        if (crossGid == 1) {
            dataMode = 1;
            Observable.just(shareScope).map(json -> parsePublishContactsDetail(json)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(group -> openSelectedList(js, bean, group), throwable -> {
                logAsyncError(throwable);
            });
        } else {
            dataMode = 0;
            openContactSelectorWithListDefault(js, bean);
        }
    }

    private static void logAsyncError(Throwable throwable) {
        Logger.error("RxError:" + throwable.getMessage());
    }

    private void openSelectedList(String js, int bean, ContactSelection group) {
        openContactSelectorWithList(js, bean, group);
    }

    /**
     * The message depends on the page type; confirming applies the new mode, and cancelling
     * reverts it.
     */
    private void showCrossModeDialog(int check, int iconTintMode) {
        new AlertDialog.Builder(getActivity()).setMessage(check).setPositiveButton(R.string.c0_, (dialog, which) -> onCrossConfirm(dialog, which)).setNegativeButton(R.string.a6l, (dialog, which) -> onCrossCancel(dialog, which)).show();
    }

    /**
     * An open selector is closed before switching, since its contents belong to the old mode.
     */
    private void onCrossConfirm(DialogInterface dialog, int which) {
        if (userSelector != null && userSelector.isAdded()) {
            userSelector.detachFrom(getActivity().getSupportFragmentManager());
            userSelector = null;
        }
        postCrossMode();
    }

    /**
     * Restores the previous mode and tells the activity, so the page and the activity agree again.
     */
    private void onCrossCancel(DialogInterface dialog, int which) {
        this.enabled = !enabled;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> notifyModeChanged());
        dialog.dismiss();
    }

    private void notifyModeChanged() {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).onCrossModeChanged(enabled);
        }
    }

    /**
     * Page types 5 and 6 share one message, 3 and 2 each have their own, and every other value
     * uses a default message.
     */
    private int getModeTitleRes(int viewId) {
        switch(viewId){
            case 5:
            case 6:
                return R.string.da;
            case 3:
                return R.string.t0;
            case 2:
                return R.string.cmc;
            default:
                return R.string.cyc;
        }
    }

    /**
     * Called 500 ms after a single-member selection in dataMode 0, with the picked user's id.
     */
    public abstract void onMemberPicked(String member);

    /**
     * Layout holding the loading view and the WebView bound above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.v8;
    }

    /**
     * Implemented by the hosting activity to receive the page's reply results on the UI thread.
     */
    public interface ReplyListener {

        void onReplySuccess(String replyId);

        void onReplyFailed(String text);

        void onReplyWarning(String warning);
    }

}
