package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.ManageTaskH5Activity;
import com.melverel.cloudoffice.UI.Task.Activity.ReplyH5Activity;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.TaskWorkflowDialog;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorCallback;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.circle.activity.RecruitPublishH5Activity;
import com.melverel.cloudoffice.UI.user.contact.activity.InterOrganizationTaskAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;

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
import de.greenrobot.event.EventBus;

/**
 * H5编辑器fragment
 */
public class H5EditorFragment extends PublishBaseFragment {

    @BindView(R.id.webview)
    H5EditorView mWebView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    private String url;
    private String gid;
    private long selectedDate = 0;
    H5EditorMenuViewReplce menuView;
    ContentCallback contentCallback;
    TaskPostView.PostData publishData;
    private String selectedMemberJson;
    private TaskInfo replyData;
    private boolean isCrossMember;
    private TaskDetail workflowInfo;
    private String pendingSign; // 选人回调前暂存的sign
    private int replyMode = 0;
    ContentChecker contentChecker;
    private int contactChooseType;
    TaskWorkflowDialog workflowDialog;

    public interface ContentCallback {
        void onGetContent(boolean hasImage, String content);
    }

    public interface ContentChecker {
        void checkContent(boolean isFull);
    }

    /**
     * Fields are set directly instead of through arguments, so none of them survive fragment
     * recreation except replyData, which onSaveInstanceState stores under "mReplyData"; menuView,
     * contentChecker, url and gid are lost if the system rebuilds this fragment.
     */
    public static H5EditorFragment newInstance(String url, String gid, H5EditorMenuViewReplce menuView,
                                               String selectedMemberJson, TaskInfo replyData, ContentChecker contentChecker) {
        MethodBeat.i(82664);
        H5EditorFragment editor = new H5EditorFragment();
        editor.url = url;
        editor.gid = gid;
        // publishData always starts as a VoiceData carrying the same gid as the editor, and
        // getPublishData hands back this one instance.
        editor.publishData = new TaskPostView.VoiceData();
        editor.publishData.gid = gid;
        editor.menuView = menuView;
        editor.replyData = replyData;
        editor.selectedMemberJson = selectedMemberJson;
        editor.contentChecker = contentChecker;
        MethodBeat.o(82664);
        return editor;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82665);
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        setupWebView();
        // A saved replyData replaces the one passed to newInstance, so after a restore the
        // pre-rotation reply state wins.
        if (savedInstanceState != null && savedInstanceState.getSerializable("mReplyData") != null) {
            replyData = (TaskInfo) savedInstanceState.getSerializable("mReplyData");
        }
        // replyData must be non-null here; every path that reaches this line dereferences it, as
        // do buildEditorConfig, showUserSelector and the member-selection callbacks.
        enabled = replyData.isCross == 1;
        MethodBeat.o(82665);
    }

    /**
     * 初始化编辑器菜单
     */
    public void refreshMenu() {
        MethodBeat.i(82666);
        menuView.refresh();
        MethodBeat.o(82666);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(82667);
        super.onSaveInstanceState(outState);
        if (replyData != null) {
            outState.putSerializable("mReplyData", replyData);
        }
        MethodBeat.o(82667);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sd;
    }

    private void setupWebView() {
        MethodBeat.i(82668);
        WebUtils.configure(mWebView, false);
        WebUtils.attachContext(mWebView, getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setVerticalScrollBarEnabled(false);
        }
        if (menuView != null) {
            menuView.setWebView(mWebView);
        }
        mWebView.getmJsBridge().setOnSearchCrossMemberListener(this::showCrossMemberSelector);
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(83216);
                super.onPageFinished(view, url);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(83216);
                    return;
                }

                // Hardware layering is switched on in onPageStarted and dropped once the page has
                // finished, so the layer type is only hardware while a page is loading.
                if (mWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                mProgressBar.setVisibility(View.GONE);

                // The member JSON is pasted inside single quotes in the script, so a single quote
                // or backslash in it would end the string literal early.
                if (!TextUtils.isEmpty(selectedMemberJson)) {
                    mWebView.loadUrl("javascript:selectMemberCallback('" + selectedMemberJson + "')");
                }

                // Focus is requested 100 ms after the page finishes rather than immediately,
                // giving the editor page time to set itself up before editorFocus() runs.
                mWebView.postDelayed(this::focusEditor, 100);
                MethodBeat.o(83216);
            }

            /**
             * 聚焦编辑器
             */
            private void focusEditor() {
                MethodBeat.i(83218);
                mWebView.evaluateJs("editorFocus()");
                MethodBeat.o(83218);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(83217);
                super.onPageStarted(view, url, favicon);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(83217);
                    return;
                }

                mProgressBar.setVisibility(View.VISIBLE);

                if (mWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                MethodBeat.o(83217);
            }
        });

        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(82649);
                super.onProgressChanged(view, newProgress);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(82649);
                    return;
                }

                mProgressBar.setProgress(newProgress);
                MethodBeat.o(82649);
            }
        });

        mWebView.setSelectDate(this::setSelectedDate);

        mWebView.setH5EditorInteractListener(new H5EditorCallback() {


            @Override
            public void onPutApply(boolean hasImage, String content) {
                MethodBeat.i(83156);
                // With no network the content is dropped and contentCallback is not called, so a
                // caller waiting for content gets nothing.
                if (!NetworkChecker.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    MethodBeat.o(83156);
                    return;
                }
                if (contentCallback != null) {
                    contentCallback.onGetContent(hasImage, content);
                }

                MethodBeat.o(83156);
            }

            @Override
            public void onShowLocation(String poi, String info) {
                MethodBeat.i(83157);
                ToastUtils.show(getContext(), poi);
                MethodBeat.o(83157);

            }

            @Override
            public void onTextStyle(RichTextStyle richTextStyle) {
                MethodBeat.i(83158);
                menuView.setEditMenuBtnStyle(richTextStyle);
                MethodBeat.o(83158);
            }


            @Override
            public void onHasData(int has_data) {
                MethodBeat.i(83159);
                if (contentChecker != null) {
                    // The page reports content presence as an int; only exactly 1 counts as full,
                    // any other value counts as empty.
                    contentChecker.checkContent(has_data == 1);
                }
                MethodBeat.o(83159);
            }

            @Override
            public String getUserInfo() {
                MethodBeat.i(83160);
                // On a JSON error this returns an empty string instead of partial JSON, so the
                // page sees either the full user object or nothing.
                String result = "";
                try {
                    JSONObject jsonObject = new JSONObject();
                    AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getAccount();
                    AccountManager2.AccountGroup group = accountManager2.getCurrentGroup();
                    CloudContact cloudContact = CloudContactHelper.getInstance().findContact(gid, accountManager2.getUserId());
                    String user_name = accountManager2.getUserName();
                    // A contact found for this gid and user id supplies the display name in place
                    // of the account-wide user name.
                    if (cloudContact != null) {
                        user_name = cloudContact.getUserName();
                    }
                    jsonObject.put("gid", gid);
                    jsonObject.put("uid", accountManager2.getUserId());
                    jsonObject.put("name", user_name);
                    // group comes from getCurrentGroup with no null check, so getUserInfo needs a
                    // current group to be set.
                    jsonObject.put("theme", group.getTheme());
                    result = jsonObject.toString();
                }
                catch (JSONException e){
                    Logger.printException(e);
                    MethodBeat.o(83160);
                    return "";
                }
                MethodBeat.o(83160);
                return result;
            }

            @Override
            public String getReplyData() {
                MethodBeat.i(83161);
                String result = buildEditorConfig();
                MethodBeat.o(83161);
                return result;
            }

            @Override
            public void onRangeText(String text) {
                MethodBeat.i(83162);
                menuView.showLinkDialog("", text);
                MethodBeat.o(83162);
            }

            @Override
            public void onSetTextLink(String link, String text) {
                MethodBeat.i(83163);
                menuView.showLinkDialog(link, text);
                MethodBeat.o(83163);
            }

            @Override
            public void onActionStateChanged(int actionState, int isWarn) {
                MethodBeat.i(83164);
                if(getActivity() instanceof RecruitPublishH5Activity) {
                    ((RecruitPublishH5Activity)getActivity()).setUndoCounts(actionState, isWarn);
                }
                MethodBeat.o(83164);
            }

            @Override
            public void onWordCount(int wordCount) {
                MethodBeat.i(83165);
                if(getActivity() instanceof RecruitPublishH5Activity && mWebView!=null) {
                    // Word count and image callbacks are posted to the WebView's thread before
                    // touching the activity, because bridge callbacks can arrive off the UI
                    // thread.
                    mWebView.post(() -> ((RecruitPublishH5Activity)getActivity()).updateWordCount(wordCount));
                }
                MethodBeat.o(83165);
            }

            @Override
            public void onGetImage(int tag) {
                MethodBeat.i(83166);
                if(getActivity() instanceof RecruitPublishH5Activity && mWebView!=null) {
                    mWebView.post(() -> ((RecruitPublishH5Activity)getActivity()).updateImageCount(tag));
                }
                MethodBeat.o(83166);
            }

            @Override
            public void onSelectedMember(String url, int selFlag, boolean selfGroup, String selFlagString, String sign) {
                MethodBeat.i(83167);
                // pendingSign is stored before the selector opens, because the selection result
                // comes back later through onEventMainThread and is sent to the page using this
                // sign.
                isCrossMember = selfGroup;
                pendingSign = sign;
                // Branch priority: same-group selection first, then child replies, then the plain
                // selector.
                if (selfGroup) {
                    Observable.just(selFlagString)
                            .map(selFlagStringParam -> parseSelectableSelection(selFlagStringParam))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(contactSelection -> openMemberSelector(url, selFlag, contactSelection),
                                    throwable -> Logger.log("RxError\uff1a" + throwable.getMessage()));
                } else if (replyData.hasChildReply) {
                    selectChildMember(url, replyData.childData, replyData.childGid);
                } else {
                    selectMember(url);// 选人
                }
                MethodBeat.o(83167);
            }

            @Override
            public void onAtMember(boolean showcross, String url, String sign) {
                MethodBeat.i(83168);
                pendingSign = sign;
                // Child replies take priority over the cross-organization workflow check.
                if (replyData.hasChildReply) {
                    selectChildMember(url, replyData.childData, replyData.childGid);
                } else if(workflowInfo != null && workflowInfo.is_cross == 1) {
                    // 跨企业
                    selectCrossWorkflowMember(url, showcross, workflowInfo);
                } else {
                    selectAtMember(url, showcross);
                }
                MethodBeat.o(83168);
            }

            @Override
            public void onQuickSearchMember(int userId, String gid, String title, List<TaskDetail2> list, String sign, String cancel) {
                MethodBeat.i(83169);
                if(getActivity() instanceof ManageTaskH5Activity){
                    ((ManageTaskH5Activity)getActivity()).setMemberSelected(false);
                }

                showUserSelector(userId, gid, title, list, sign, cancel, false, null);
                MethodBeat.o(83169);
            }
        });

        mWebView.getmJsBridge().setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String text) {
                MethodBeat.i(82387);
                // getActivity() is not null-checked, so a reply result that arrives after the
                // fragment has detached will throw here.
                getActivity().runOnUiThread(()->applyReplySuccess(text));
                MethodBeat.o(82387);
            }

            private void applyReplySuccess(String t) {
                MethodBeat.i(82392);
                if(menuView!=null) {
                    menuView.dismissReplaceDialogs(t);
                }
                MethodBeat.o(82392);

            }

            @Override
            public void onReplyFailed(String errInfo) {
                MethodBeat.i(82388);
                getActivity().runOnUiThread(()->applyReplyWarning(errInfo));
                MethodBeat.o(82388);
            }

            private void applyReplyWarning(String e) {
                MethodBeat.i(82391);
                if(menuView!=null) {
                    menuView.showReplyError(e);
                }
                MethodBeat.o(82391);

            }

            @Override
            public void onWebReplyWarning(String info) {
                MethodBeat.i(82389);
                getActivity().runOnUiThread(()->applyReplyInfo(info));
                MethodBeat.o(82389);
            }

            private void applyReplyInfo(String i) {
                MethodBeat.i(82390);
                if(menuView!=null) {
                    menuView.showReplyWarning(i);
                }
                MethodBeat.o(82390);
            }

        });
        // Each bridge listener registered here runs on a JavaScript call from the page; listeners
        // must be set before loadUrl below so the first page can use them.
        mWebView.getmJsBridge().setOnDataSelectListener((postion, url, fullDay) -> showDatePicker(postion, url, fullDay));
        mWebView.getmJsBridge().setOnSelectCrossMemberListener(this::selectCrossMember);
        mWebView.getmJsBridge().setOnTaskShowWorkFlowListener((position, editable) -> showWorkflowDialog(position, editable));
        mWebView.getmJsBridge().setOnSelectApproveMemberListener((url, type, selFlag, ids, sign) -> openInterOrgTaskActivity(url, type, selFlag, ids, sign));
        mWebView.getmJsBridge().setOnSearchApproveMemberListener((gid, title, type, data, disableJson, callback) -> parseUserListAndSelect(gid, title, type, data, disableJson, callback));
        // The page load starts only after the clients and listeners are attached, so no early page
        // event is missed.
        mWebView.loadUrl(url);

        if(getActivity() instanceof ReplyH5Activity) {
            ((ReplyH5Activity)getActivity()).attachKeyboardPanel();
        }
        MethodBeat.o(82668);
    }

    // 默认showCross = true
    private void showCrossMemberSelector(int userId, String gid, String title, List<TaskDetail2> list, String sign, String cancle) {
        MethodBeat.i(82711);
        showUserSelector(userId, gid, title, list, sign, cancle, true, null);
        MethodBeat.o(82711);
    }

    private void setSelectedDate(Date selectedDate) {
        MethodBeat.i(82710);
        this.selectedDate = selectedDate.getTime();
        MethodBeat.o(82710);
    }

    private void showDatePicker(long date, String callback, boolean fullDay) {
        MethodBeat.i(82707);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(82707);
            return;
        }

        // The keyboard is hidden on the UI thread before the date dialog opens so the two do not
        // overlap.
        getActivity().runOnUiThread(this::refreshWebViewLayout);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        // The date comes in as epoch milliseconds and seeds the calendar; the chosen value goes
        // back to the page through the callback url.
        showDateTimePicker(date1 -> loadEditorUrl(callback, date1), replyData.schType, false, calendar);

        MethodBeat.o(82707);
    }

    private void refreshWebViewLayout() {
        MethodBeat.i(82709);
        KeyboardUtils.hideSoftInput(mWebView);

        MethodBeat.o(82709);
    }

    /**
     * 加载编辑器URL
     */
    private void loadEditorUrl(String callback, String date) {
        MethodBeat.i(82708);
        String urlAppendDate = buildCallbackUrl(callback, date);
        mWebView.loadUrl(urlAppendDate);
        MethodBeat.o(82708);
    }



    private void openInterOrgTaskActivity(String url, boolean selfGroup, String selFlag, String ids, String sign) {
        MethodBeat.i(82706);
        pendingSign = sign;
        // The sign is kept for onEventMainThread, which accepts only selections tagged
        // "PublishBaseFragment", the tag passed here.
        InterOrganizationTaskAnotherActivity.startWithTag(getActivity(), getString(R.string.ccy), "PublishBaseFragment", parseUserContacts(ids));
        MethodBeat.o(82706);
    }

    private void parseUserListAndSelect(String gid, String title, boolean selfGroup, String data, String disableJson, String callback) {
        MethodBeat.i(82705);
        List<TaskDetail2> list = new ArrayList<>();
        try {
            // If data is not JSON the exception is logged and the selector still opens, with an
            // empty list.
            JSONArray users = new JSONObject(data).optJSONArray("user");
            if (users != null) {
                int length = users.length();
                for (int i = 0; i < length; i++) {
                    JSONObject userObject = users.getJSONObject(i);
                    TaskDetail2 taskDetail2 = new TaskDetail2();
                    taskDetail2.setId(userObject.optString("uid"));
                    taskDetail2.setTitle(userObject.optString("user_name"));
                    taskDetail2.setSummary(userObject.optString("gid"));
                    taskDetail2.setExtra(userObject.optString("gp_name"));
                    list.add(taskDetail2);
                }
            }
        } catch (Exception e) {
            Logger.printException(e);
        }

        // The boolean selfGroup becomes the int canSelectGroup: true gives 1, false gives 0.
        showUserSelector(selfGroup ? 1 : 0, gid, title, list, callback, null, false, parseCrossGroupContactMap(disableJson));
        MethodBeat.o(82705);
    }

    public void showUserSelector(int canSelectGroup, String gid, String defaultFlag, List<TaskDetail2> list, String callback, String cancle, boolean showCross,
                                 Map<String, List<ContactSection>> workFlowUserDisableList) {
        MethodBeat.i(82669);
        // The cross option is on if either the reply is cross-organization (isCross == 1) or the
        // caller asked for it.
        userSelector = UserSelectorFragment.newInstance(gid, defaultFlag, this.gid, canSelectGroup, list, false, replyData.isCross == 1||showCross, workFlowUserDisableList);

        userSelector.setItemClickListener((UserSelectorFragment.OnItemClickListener) cc -> H5EditorFragment.this.onUserSelected(callback, cc));
        userSelector.setAddContactListener((View.OnClickListener) v -> H5EditorFragment.this.onSelectorCancel(cancle, v));
        userSelector.setClearTextListener(this::triggerBackSearch);
        userSelector.attachTo(getActivity().getSupportFragmentManager(), R.id.quick_search_content);
        MethodBeat.o(82669);
    }

    private void onUserSelected(String callback, Object o) {
        MethodBeat.i(82700);
        if (getActivity() instanceof ManageTaskH5Activity) {
            ((ManageTaskH5Activity) getActivity()).setMemberSelected(true);
        }
        if (o instanceof CloudContact) {
            // JSON building and the EventBus post run on a new thread; the dismiss and page load
            // run back on the main thread.
            Observable.create((Observable.OnSubscribe<String>) subscriber -> sendContactSelected(o, callback, subscriber))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> onContactResult(s));
        } else {
            Observable.create((Observable.OnSubscribe<String>) subscriber -> sendGroupSelected(o, callback, subscriber))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> onGroupResult(s));
        }
        MethodBeat.o(82700);
    }

    private void sendContactSelected(Object cc, String callback, Subscriber subscriber) {
        MethodBeat.i(82704);
        CloudContact contact = (CloudContact) cc;
        EventBus.getDefault().post(new ManageTaskH5Activity.ContactEvent(contact, getActivity().getClass().getName()));
        String param = contactToJson(contact);
        param = buildCallbackUrl(callback, param);
        subscriber.onNext(param);
        subscriber.onCompleted();
        MethodBeat.o(82704);
    }

    private void onContactResult(String param) {
        MethodBeat.i(82703);
        if (userSelector != null) {
            userSelector.detachFrom(getActivity().getSupportFragmentManager());
        }
        if (mWebView != null) {
            mWebView.loadUrl(param);
        }
        MethodBeat.o(82703);
    }

    private void sendGroupSelected(Object cc, String callback, Subscriber subscriber) {
        MethodBeat.i(82702);
        CombineGroup group = (CombineGroup) cc;
        // prepare() is called before serialization, presumably so the group's fields are ready for
        // groupToJson.
        group.prepare();
        String param = groupToJson(group);
        param = buildCallbackUrl(callback, param);
        subscriber.onNext(param);
        subscriber.onCompleted();
        MethodBeat.o(82702);
    }

    private void onGroupResult(String param) {
        MethodBeat.i(82701);
        if (userSelector != null) {
            userSelector.detachFrom(getActivity().getSupportFragmentManager());
        }
        if (mWebView != null) {
            mWebView.loadUrl(param);
        }
        MethodBeat.o(82701);
    }

    private void onSelectorCancel(String cancle, View v) {
        MethodBeat.i(82699);
        if (!TextUtils.isEmpty(cancle)) {
            // The cancel name is called as a global JavaScript function with no arguments, for
            // example "onCancel" becomes "javascript:onCancel()".
            String js = "javascript:" + cancle + "()";
            mWebView.loadUrl(js);
        }
        if (userSelector != null) {
            userSelector.detachFrom(getActivity().getSupportFragmentManager());
        }
        MethodBeat.o(82699);
    }

    private void triggerBackSearch() {
        MethodBeat.i(82698);
        mWebView.loadUrl("javascript:setbacksearch()");
        MethodBeat.o(82698);
    }

    protected void selectCrossMember(String owner, int display, int type, String defaultValue, String cancel) {
        MethodBeat.i(82670);
        // The cancel argument is stored as pendingSign, so the selection result is later sent to
        // that callback.
        pendingSign = cancel;
        //显示选人、日期等控件
        mWebView.post(() -> selectDataByType(type, defaultValue, owner, display));
        MethodBeat.o(82670);
    }

    private void selectDataByType(int type, String defaultValue, String owner, int display) {
        MethodBeat.i(82695);
        // Type 1 parses the default selection off the main thread, then opens the selector; any
        // other type opens it directly. replyMode records which path was taken.
        if (type == 1) {
            replyMode = 1;
            Observable.just(defaultValue)
                    .map(item -> parseSelection(item))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contactSelection -> onSelectionParsed(owner, display, contactSelection),
                            throwable -> logRxError(throwable));
        } else {
            replyMode = 0;
            showSelectorByFlag(owner, display);
        }
        MethodBeat.o(82695);
    }

    private static void logRxError(Throwable throwable) {
        MethodBeat.i(82696);
        Logger.log("RxError:" + throwable.getMessage());
        MethodBeat.o(82696);
    }

    private void onSelectionParsed(String url, int display, ContactSelection contactSelection) {
        MethodBeat.i(82697);
        openMemberSelector(url, display, contactSelection);
        MethodBeat.o(82697);
    }

    private ContactSelection parseSelection(String json) {
        MethodBeat.i(82671);
        ContactSelection contactSelection = new ContactSelection();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray users = jsonObject.optJSONArray("user");
            if (users != null) {
                int length = users.length();
                for (int i = 0; i < length; i++) {
                    JSONObject userObject = users.getJSONObject(i);
                    contactSelection.selectContactWithDetails(userObject.optString("gid"), userObject.optString("uid"),
                            userObject.optString("user_name"), userObject.optString("user_face"),
                            userObject.optString("gp_name"), userObject.optString("gp_avatar"));
                }
            }

            //分组信息
            JSONArray groups = jsonObject.optJSONArray("cate");
            if (groups != null) {
                int length = groups.length();
                for (int i = 0; i < length; i++) {
                    JSONObject groupObject = groups.getJSONObject(i);
                    // Groups are added under this fragment's gid, not a gid from the JSON, unlike
                    // users, which keep their own gid.
                    contactSelection.selectGroup(gid, groupObject.optString("cid"), groupObject.optString("cate_name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(82671);
        return contactSelection;
    }

    /**
     * 获得日期
     */
    /**
     * Script url that calls the page's callback with one string argument.
     */
    private String buildCallbackUrl(String callback, String param) {
        return "javascript:" + callback + "(" + JSONObject.quote(param == null ? "" : param) + ")";
    }

    private String contactToJson(CloudContact contact) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", contact.getUserId());
            json.put("user_name", contact.getUserName());
            json.put("gid", contact.getGid());
            json.put("face", contact.getFaceUrl());
            json.put("cate_id", contact.getCateId());
            json.put("cate_name", contact.getCateName());
        } catch (JSONException e) {
            Logger.printException(e);
        }
        return json.toString();
    }

    private String groupToJson(CombineGroup group) {
        JSONObject json = new JSONObject();
        try {
            json.put("gid", group.gid);
            json.put("cid", group.combineId);
            json.put("name", group.combineName);
        } catch (JSONException e) {
            Logger.printException(e);
        }
        return json.toString();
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
                JSONObject g = new JSONObject();
                g.put("gid", group.getGid());
                g.put("cid", group.getCateId());
                g.put("name", group.getName4());
                groups.put(g);
            }
            json.put("user", users);
            json.put("group", groups);
        } catch (JSONException e) {
            Logger.printException(e);
        }
        return json.toString();
    }

    /**
     * 选人：打开多选联系人，结果经 onEventMainThread(ContactSelection) 回到页面
     */
    private void selectMember(String url) {
        openMemberSelector(url, 0, null);
    }

    /**
     * 楼中楼回复：只在子回复的成员（childData 的 user 列表，属 childGid）中选人，结果回调 url 指定的 js 函数
     */
    private void selectChildMember(String url, String childData, String childGid) {
        parseUserListAndSelect(childGid, null, false, childData, "{}", url);
    }

    /**
     * @人：在本组成员中选一人，结果回调 url 指定的 js 函数；showcross 时可切换到其他企业
     */
    private void selectAtMember(String url, boolean showcross) {
        showUserSelector(0, gid, null, new ArrayList<>(), url, null, showcross, null);
    }

    /**
     * 跨企业流程的@人：在流程涉及的各企业成员（workflowInfo.atList）中选
     */
    private void selectCrossWorkflowMember(String url, boolean showcross, TaskDetail workflowInfo) {
        openInterOrgTaskSelector(null, showcross, workflowInfo);
    }

    /**
     * Opens the member picker with the given members already picked; the result comes back
     * through onEventMainThread(ContactSelection).
     */
    private void openMemberSelector(String url, int display, ContactSelection selection) {
        openContactSelectorWithList(null, display, selection);
    }

    private void showSelectorByFlag(String owner, int display) {
        openContactSelectorWithList(null, display, null);
    }

    public H5EditorView getEditorView() {
        return mWebView;
    }

    public long getStartTime() {
        return getSelectedDate();
    }

    public void getContent(ContentCallback callback) {
        requestContent(callback);
    }

    /**
     * Inserts an uploaded image, then asks the page for its content.
     */
    public void insertImageAndGetContent(ContentCallback callback, String url) {
        mWebView.insertImage(url, false);
        requestContent(callback);
    }

    /**
     * Puts uploaded attachments (their ids) into the editor; reload also refreshes the editor.
     */
    public void insertAttachment(String ids, boolean reload) {
        mWebView.postContent(ids);
        if (reload) {
            refreshEditor();
        }
    }

    /**
     * Tells the page that its content was saved, with the server's answer.
     */
    public void notifyResult(String json) {
        mWebView.onSaveSuccess(JSONObject.quote(json == null ? "" : json));
    }

    public void notifyPublished(String json) {
        notifyResult(json);
    }

    public void showAtPicker() {
        mWebView.insertAtMember();
    }

    public void setContent(String content) {
        mWebView.setContent(content);
    }

    public void insertEmotion(String emotion) {
        insertFace(emotion);
    }

    /**
     * 2 picks across organizations; it goes to the page with the editor settings.
     */
    public void setContactChooseType(int contactChooseType) {
        this.contactChooseType = contactChooseType;
    }

    public long getSelectedDate() {
        return selectedDate;
    }

    /**
     * 获得编辑器WebView
     */
    public H5EditorView getWebView() {
        return mWebView;
    }

    /**
     * 延迟刷新编辑器
     */
    private void scheduleEditorRefresh() {
        MethodBeat.i(82672);
        // The refresh waits 300 ms after resume, and then the keyboard waits another 100 ms, so
        // the WebView has time to settle.
        mWebView.postDelayed(this::refreshEditor, 300L);
        MethodBeat.o(82672);
    }

    /**
     * 刷新编辑器
     */
    private void refreshEditor() {
        MethodBeat.i(82694);
        if (mWebView != null) {
            mWebView.updateEditor();
            KeyboardUtils.showSoftInput(mWebView, 100L);
        }
        MethodBeat.o(82694);
    }

    public void onBackPressed() {
        MethodBeat.i(82673);
        //如果userSelector存在， 则dismiss
        if (userSelector != null) {
            userSelector.detachFrom(getActivity().getSupportFragmentManager());
            userSelector = null;
            MethodBeat.o(82673);
            return;
        }
        mWebView.goBack();
        MethodBeat.o(82673);
    }

    /**
     * 添加表情
     *
     * @param src 表情内容
     */
    public void insertFace(String src) {
        MethodBeat.i(82674);
        if (TextUtils.isEmpty(src)) {
            MethodBeat.o(82674);
            return;
        }

        // Face codes are rewritten before injection: "/:" is removed and braces become brackets,
        // so "/:{smile}" becomes "[smile]".
        src = "javascript:addFace('" + src.replace("/:", "").replace("{", "[").replace("}", "]") + "')";
        if (mWebView != null) {
            mWebView.loadUrl(src);
        }
        MethodBeat.o(82674);
    }

    /**
     * 重置webview
     */
    public void resetWebView() {
        MethodBeat.i(82675);
        mWebView.reset();
        MethodBeat.o(82675);
    }

    /**
     * 重新加载转发/回复内容
     *
     * @param replyData 回复/转发内容
     * @param isReply   是否重置已编辑内容
     */
    public void loadReplyContent(String replyData, boolean isReply) {
        MethodBeat.i(82676);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(82676);
            return;
        }

        if (mWebView != null) {
            mWebView.setReplyContent(replyData, isReply);
        }
        MethodBeat.o(82676);
    }

    /**
     * 获取Content
     *
     * @param contentCallback 内容回调
     */
    public void setContentCallbackAndSend(ContentCallback contentCallback, String roomId) {
        MethodBeat.i(82677);
        this.contentCallback = contentCallback;
        if (mWebView != null) {
            mWebView.submitContent(roomId);
        }
        MethodBeat.o(82677);
    }

    /**
     * 获取Content
     *
     * @param contentCallback 内容回调
     */
    public void requestContent(ContentCallback contentCallback) {
        MethodBeat.i(82678);
        this.contentCallback = contentCallback;
        mWebView.fetchContent();
        MethodBeat.o(82678);
    }

    /**
     * 重新加载转发/回复内容
     */
    public void pushJsonToEditor(String json) {
        MethodBeat.i(82679);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Parsing and then re-serializing makes sure the editor only receives well-formed
            // JSON; invalid input is logged and dropped.
            mWebView.setEditorData(jsonObject.toString());
        } catch (Exception e) {
            Logger.printException(e);
        }
        MethodBeat.o(82679);
    }

    @Override
    public TaskPostView.PostData getPublishData() {
        return publishData;
    }

    public String buildEditorConfig() {
        MethodBeat.i(82680);
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("gid", gid);
            json.put("tid", replyData.tid);
            // reply_child is 1 when replyChildId is non-empty, otherwise 0.
            json.put("reply_child", !TextUtils.isEmpty(replyData.replyChildId) ? 1 : 0);
            json.put("type", replyData.type);
            json.put("is_cross", replyData.isCross);
            json.put("can_cross", true);
            json.put("contact_choose_type", contactChooseType);
            json.put("selectedGid", replyData.selectedGid);
            json.put("selectedUserID", replyData.selectedUserId);
            json.put("selectedUserName", replyData.selectedUserName);
            json.put("selectedDate", replyData.selectedDate);
            // Times are converted from milliseconds to seconds, for example 1700000000000 becomes
            // 1700000000.
            json.put("start_time", replyData.startTime / 1000);
            json.put("planned_time", replyData.plannedTime / 1000);
            json.put("time", System.currentTimeMillis() / 1000);
            json.put("sch_type", replyData.schType);
            json.put("gp_avatar", replyData.groupAvatar);
            json.put("detail", replyData.detail);
            json.put("action", replyData.action);
            json.put("display_week", SettingManager.getInstance().getGlobalSettings().isTimeShowWeek());

            if(replyData.selectUserList != null){
                // list转json对象，设置进去
                json.put("selectUserList", new JSONArray(replyData.selectUserList));
            }
            if(replyData.selectGroupList != null){
                json.put("selectGroupList", new JSONArray(replyData.selectGroupList));
            }
            if(replyData.disableList != null){
                json.put("disableList", replyData.disableList);// 禁用人员
            }
            // For operation type 1 the type set earlier is overwritten: "180" for approval,
            // otherwise "110".
            if(getActivity() != null && getActivity() instanceof ManageTaskH5Activity && ((ManageTaskH5Activity) getActivity()).getOperationType() == 1) {
                if(((ManageTaskH5Activity) getActivity()).isApprovalType()) {
                    json.put("type", "180");
                }else {
                    json.put("type", "110");
                }
            }
            result = json.toString();
        } catch (JSONException e) {
            Logger.printException(e);
            MethodBeat.o(82680);
            return "";
        }
        MethodBeat.o(82680);
        return result;
    }

    private ContactSelection parseSelectableSelection(String json) {
        MethodBeat.i(82681);
        ContactSelection contactSelection = new ContactSelection();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray users = jsonObject.optJSONArray("user");
            if (users != null) {
                int length = users.length();
                for (int i = 0; i < length; i++) {
                    JSONObject userObject = users.getJSONObject(i);
                    // A uid listed in disabledUserIds is added as not selectable; every other uid
                    // is selectable. Cate ids below follow the same rule with disabledCateIds.
                    int type = replyData.disabledUsers.contains(userObject.optString("uid")) ? 0 : 1;
                    contactSelection.selectContactWithFlag(gid, userObject.optString("uid"),
                            userObject.optString("user_name"), userObject.optString("user_face"), type == 1);
                }
            }

            //分组信息
            JSONArray groups = jsonObject.optJSONArray("cate");
            if (groups != null) {
                int length = groups.length();
                for (int i = 0; i < length; i++) {
                    JSONObject groupObject = groups.getJSONObject(i);
                    int type = replyData.disabledCates.contains(groupObject.optString("cid")) ? 0 : 1;
                    contactSelection.selectGroupWithFlag(gid, groupObject.optString("cid"), groupObject.optString("cate_name"), type == 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(82681);
        return contactSelection;
    }

    public void stopEditor() {
        MethodBeat.i(82682);
        mWebView.updateEditor();
        MethodBeat.o(82682);
    }

    public void onEventMainThread(ContactSelection contactSelection) {
        MethodBeat.i(82683);
        // Only selections tagged "PublishBaseFragment" are handled, so events meant for other
        // screens are ignored.
        if (contactSelection == null || !"PublishBaseFragment".equalsIgnoreCase(contactSelection.sign)) {
            MethodBeat.o(82683);
            return;
        }

        // Display modes 1 and 3 force the multi-selection path whatever selection mode was set
        // earlier.
        if (1 == displayMode || 3 == displayMode) {
            isCrossMember = true;
        }

        if (!isCrossMember) {
            List<CloudContact> cloudContacts = contactSelection.getContacts();
            // A single-contact result with no contacts is dropped, and an open selector stays
            // open.
            if (cloudContacts == null || cloudContacts.isEmpty()) {
                MethodBeat.o(82683);
                return;
            }
            // Only the first contact is sent to the page; any others are ignored.
            CloudContact contact = cloudContacts.get(0);
            Observable.create((Observable.OnSubscribe<String>) subscriber -> { sendContactResult(contact, subscriber); })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(targetUrl -> loadContactUrl(targetUrl));
            if (getActivity() instanceof ManageTaskH5Activity) {
                mWebView.updateEditor();
            }
        } else {
            Observable.create((Observable.OnSubscribe<String>) subscriber -> { sendSelectionResult(contactSelection, subscriber); })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(targetUrl -> loadSelectionUrl(targetUrl));
        }
        if (userSelector != null) {
            userSelector.detachFrom(getActivity().getSupportFragmentManager());
            userSelector = null;
        }
        MethodBeat.o(82683);
    }

    private void sendContactResult(CloudContact contact, Subscriber subscriber) {
        MethodBeat.i(82693);
        String data = contactToJson(contact);

        data = buildCallbackUrl(pendingSign, data);
        subscriber.onNext(data);
        subscriber.onCompleted();
        MethodBeat.o(82693);
    }

    private void loadContactUrl(String targetUrl) {
        MethodBeat.i(82692);
        mWebView.loadUrl(targetUrl);
        MethodBeat.o(82692);
    }

    private void sendSelectionResult(ContactSelection contactSelection, Subscriber subscriber) {
        MethodBeat.i(82691);
        String data = selectionToJson(contactSelection);
        data = buildCallbackUrl(pendingSign, data);
        subscriber.onNext(data);
        subscriber.onCompleted();
        MethodBeat.o(82691);
    }

    private void loadSelectionUrl(String targetUrl) {
        MethodBeat.i(82690);
        mWebView.loadUrl(targetUrl);
        MethodBeat.o(82690);
    }

    private void showWorkflowDialog(int position, boolean editable) {
        MethodBeat.i(82684);
        // The index comes from the page and is not bounds-checked, and workflowInfo must already
        // have arrived through onEventMainThread.
        TaskDetail.TaskWorkflowNode workflowNode = workflowInfo.workflows.get(position);
        if(workflowNode.node_status == 1) {
            int nodeStart = editable ? R.string.d17 : R.string.d18;
            int nodeType = workflowNode.approve_type == 2 ? R.string.d15 : R.string.d14;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(nodeStart) + getString(nodeType));
            builder.setPositiveButton(R.string.bew, (di, which) -> dismissDialog(di, which));
            builder.create().show();
        } else {
            // A second tap while the dialog is showing closes it, so the same gesture opens and
            // closes it.
            if(workflowDialog == null) {
                workflowDialog = new TaskWorkflowDialog();
                workflowDialog.setModelCallback(workflowInfo.workflows.get(position));
                workflowDialog.setTaskInfo(workflowInfo);
                workflowDialog.setCloseListener(()->clearWorkflowDialog());
                workflowDialog.show(getChildFragmentManager(), workflowDialog.getClass().getSimpleName());
            } else {
                workflowDialog.dismissAllowingStateLoss();
                workflowDialog = null;
            }
        }

        MethodBeat.o(82684);
    }

    private static void dismissDialog(DialogInterface di, int which) {
        MethodBeat.i(82689);
        di.dismiss();
        MethodBeat.o(82689);
    }

    private void clearWorkflowDialog() {
        workflowDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(82685);
        switch (item.getItemId()) {
            case R.id.action_withdraw: {
                // The withdraw item sends 'redo' and revert sends 'undo' to the editor.
                mWebView.loadUrl("javascript:setUeditorHtml('redo')");
                break;
            }
            case R.id.action_revert: {
                mWebView.loadUrl("javascript:setUeditorHtml('undo')");
                break;
            }
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(82685);
        return result;
    }

    @Override
    public void onResume() {
        MethodBeat.i(82686);
        super.onResume();
        // WebView timers are process-wide, so resuming here undoes the pauseTimers call in onPause
        // for every WebView in the app.
        mWebView.resumeTimers();
        scheduleEditorRefresh();
        // 更新用户设置
        if (mWebView != null) {
            mWebView.loadUrl("javascript:updateUserSetting()");
        }
        MethodBeat.o(82686);
    }

    @Override
    public void onPause() {
        MethodBeat.i(82687);
        super.onPause();
        //暂停webview绘制和Javascript执行
        mWebView.pauseTimers();
        MethodBeat.o(82687);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82688);
        // The WebView is destroyed before super.onDestroyView so the view is released while it is
        // still bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
        MethodBeat.o(82688);
    }

    public void onEventMainThread(TaskDetail taskDetail) {
        // Stores the latest task detail; onAtMember and showWorkflowDialog read it later.
        this.workflowInfo = taskDetail;
    }
}
