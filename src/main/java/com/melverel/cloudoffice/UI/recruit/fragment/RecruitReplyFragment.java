package com.melverel.cloudoffice.UI.recruit.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorCallback;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.circle.activity.RecruitPublishH5Activity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitReplyActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reply editor built on an H5 editor page in a WebView. It passes the page's callbacks on to the
 * hosting activity and handles contact picks that arrive over the event bus.
 */
public class RecruitReplyFragment extends RecruitBaseReplyFragment {

    /**
     * The sign tags a ContactSelection so onEventMainThread can tell an @-member pick from a
     * who-can-see pick.
     */
    protected final String atMemberSign = "at_member";

    protected final String whoCanSeeSign = "who_can_see";

    @BindView(R.id.webview)
    protected H5EditorView mWebView;

    @BindView(R.id.select_at)
    protected TextView select_at;
    @BindView(R.id.select_editor)
    protected TextView select_editor;

    @BindView(R.id.h5_editor_menu_view)
    protected H5EditorMenuViewReplce h5_editor_menu_view;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;

    @BindView(R.id.bottom_reply_layout)
    RelativeLayout bottom_reply_layout;

    /**
     * Editor page address. In the rc environment its host is rewritten before loading.
     */
    private final String editorUrl = "https://editorapi.cloudhost.example/html/editor.common.html";

    private ReplyCallback resultCallback;

    private ReplyFragmentContactListener changeCallback;

    private String memberIds;

    private String groupIds;

    /**
     * Sent as "type" in getReplyData.
     */
    private String bizType = "job";

    private String editorKey;

    private ContactSelection whoCanSeeData;


    private JavascriptBridge.PutApplyListener putApplyListener;


    /**
     * @param gid        圈子id
     * @param resumeId   简历id
     * @param pid        对应类型下的id
     * @return RecruitReplyFragment
     */
    public static RecruitReplyFragment newInstance(String gid, String resumeId, String pid) {
        MethodBeat.i(40453);
        RecruitReplyFragment fragment = new RecruitReplyFragment();
        Bundle args = new Bundle();
        args.putString("gid_key", gid);
        args.putString("resume_id_key", resumeId);
        args.putString("pid_key", pid);
        fragment.setArguments(args);
        MethodBeat.o(40453);
        return fragment;
    }

    public String getMemberIds() {
        return memberIds;
    }

    public String getGroupIds() {
        return groupIds;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40454);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBusUtil.register(this);
        bindClickListeners();
        initWebView();
        MethodBeat.o(40454);
    }


    private void onSelectAtClick(View v) {
        MethodBeat.i(40474);
        insertAt4();
        MethodBeat.o(40474);
    }



    private void bindClickListeners() {
        MethodBeat.i(40455);
        select_at.setOnClickListener(v -> onSelectAtClick(v));
        select_editor.setOnClickListener(v -> showEditorMenu(v));
        MethodBeat.o(40455);
    }

    private void showEditorMenu(View v) {
        MethodBeat.i(40472);
        h5_editor_menu_view.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.GONE);
        h5_editor_menu_view.setOnEditorMenuVisibleListener(b -> onEditorMenuVisibleChanged(b));
        MethodBeat.o(40472);
    }

    private void onEditorMenuVisibleChanged(boolean b) {
        MethodBeat.i(40473);
        h5_editor_menu_view.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.VISIBLE);
        MethodBeat.o(40473);
    }

    @Override
    public void onResume() {
        MethodBeat.i(40456);
        super.onResume();
        mWebView.resumeEditor();
        if(mWebView != null) {
            // Asks the page to reload user settings on every resume.
            mWebView.loadUrl("javascript:updateUserSetting()");
        }
        MethodBeat.o(40456);
    }

    @Override
    public void onPause() {
        MethodBeat.i(40457);
        super.onPause();
        mWebView.pauseEditor();
        MethodBeat.o(40457);
    }
    @Override
    public void onDestroy() {
        MethodBeat.i(40458);
        // The WebView is destroyed before the base class tears down the fragment.
        mWebView.destroy();
        super.onDestroy();
        MethodBeat.o(40458);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(40459);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(40459);
    }


    /**
     * Needs the view to be bound. The listener is set before requestApplyInfo so the page's answer
     * has somewhere to go.
     */
    public void setPutApplyListener(JavascriptBridge.PutApplyListener putApplyListener) {
        MethodBeat.i(40460);
        this.putApplyListener = putApplyListener;
        mWebView.getmJsBridge().setOnPutApplyListener(this.putApplyListener);
        mWebView.requestApplyInfo();
        MethodBeat.o(40460);
    }


    private void initWebView() {
        MethodBeat.i(40461);
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setVerticalScrollBarEnabled(false);
        }
        // The menu gets the WebView before any page loads, so its buttons can drive the editor
        // from the start.
        h5_editor_menu_view.setWebView(mWebView);
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(39710);
                super.onPageFinished(view, url);

                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (mWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }

                    MethodBeat.o(39710);
                    return;
                }

                MethodBeat.o(39710);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(39711);
                super.onPageStarted(view, url, favicon);

                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (mWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }

                    MethodBeat.o(39711);
                    return;
                }

                MethodBeat.o(39711);
            }
        });


        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(40123);
                super.onProgressChanged(view, newProgress);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    MethodBeat.o(40123);
                    return;
                }

                MethodBeat.o(40123);
            }
        });

        mWebView.setH5EditorInteractListener(new H5EditorCallback() {

            @Override
            public void onTextStyle(RichTextStyle textStyle) {
            }

            @Override
            public void onPutApply(boolean isSuccess, String error) {
                MethodBeat.i(39674);
                if (!NetworkChecker.isNetworkConnected(getActivity())) {
                    ToastUtils.showDefaultError(getActivity());
                    MethodBeat.o(39674);
                    return;
                }
                MethodBeat.o(39674);
            }


            @Override
            public void onShowLocation(String location, String address) {
                MethodBeat.i(39675);
                ToastUtils.show(getContext(),location);
                MethodBeat.o(39675);
            }


            @Override
            public void onHasData(int i) {
                MethodBeat.i(39676);
                // Sends ExitEvent carrying true only when the page reports exactly 1.
                EventBus.getDefault().post(new RecruitReplyActivity.ExitEvent(i == 1));
                MethodBeat.o(39676);
            }

            // Returns JSON with gid, uid, name and theme for the page. The name in this group's
            // contact entry beats the account name. Returns "" if the JSON cannot be built.
            @Override
            public String getUserInfo() {
                String info = "";
                MethodBeat.i(39677);
                try {
                    JSONObject object = new JSONObject();
                    AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                    AccountManager2.AccountGroup currentGroup = currentUser.getCurrentGroup();
                    CloudContact contact = CloudContactHelper
                            .getInstance()
                            .getContact(groupId, currentUser.getUserId());
                    String name = currentUser.getUserName();
                    if (contact != null) {
                        name = contact.getUserName();
                    }


                    object.put("gid", groupId);
                    object.put("uid", currentUser.getUserId());
                    object.put("name", name);
                    object.put("theme", currentGroup.getTheme());

                    info = object.toString();
                } catch (JSONException e) {
                    Logger.error(e);
                    MethodBeat.o(39677);
                    return "";
                }
                MethodBeat.o(39677);
                return info;
            }


            @Override
            public String getReplyData() {
                MethodBeat.i(39678);
                JSONObject replyInfo = new JSONObject();
                try {
                    replyInfo.put("gid", groupId);
                    replyInfo.put("type", bizType);
                    replyInfo.put("tid", resumeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String data = replyInfo.toString();
                MethodBeat.o(39678);
                return data;
            }


            @Override
            public void onRangeText(String text) {
                MethodBeat.i(39679);
                // An empty link means the selection is plain text and not a link.
                h5_editor_menu_view.showInfo("", text);
                MethodBeat.o(39679);
            }


            @Override
            public void onSetTextLink(String link, String linkText) {
                MethodBeat.i(39680);
                h5_editor_menu_view.showInfo(link, linkText);
                MethodBeat.o(39680);
            }

            @Override
            public void onActionStateChanged(int undoCount, int redoCount) {
                MethodBeat.i(39681);
                // Undo and redo counts reach only the publish activity. Other hosts ignore them.
                if (getActivity() instanceof RecruitPublishH5Activity) {
                    ((RecruitPublishH5Activity) getActivity()).setUndoCounts(undoCount, redoCount);
                }
                MethodBeat.o(39681);
            }


            @Override
            public void onGetImage(int count) {

            }

            @Override
            public void onWordCount(int count) {
                MethodBeat.i(39682);
                Log.d("taggcountssss", count + "");

                // The publish activity's limit is updated through a post on the WebView's queue,
                // which runs on the UI thread. The reply activity is updated directly.
                if (getActivity() instanceof RecruitPublishH5Activity) {
                    if (mWebView != null) {
                        mWebView.post(() -> updatePublishWordCount(count));
                    }
                } else if (getActivity() instanceof RecruitReplyActivity) {
                    ((RecruitReplyActivity) getActivity()).setSelectedCount(count);
                    Log.d("taggcount", count + "");
                }

                MethodBeat.o(39682);
            }

            private void updatePublishWordCount(int count) {
                MethodBeat.i(39684);
                ((RecruitPublishH5Activity) getActivity()).setWordLimit(count);
                MethodBeat.o(39684);

            }

            @Override
            public void onAtMember(boolean isShow, String keyword, String key) {
                MethodBeat.i(39683);
                // Stored for emitAtMember. If onAtMember fires again before a contact is picked,
                // the latest key is used.
                editorKey = key;
                openContactChoice(keyword, isShow);
                MethodBeat.o(39683);
            }

            @Override
            public void onQuickSearchMember(int type, String key, String
                    recentAtMemberTime, @Nullable List<TaskDetail2> historyData, String resultAtGroupJson, String keyword) {
            }

            @Override
            public void onSelectedMember(String data, int type, boolean isSelect, String returnKey, String editorKey) {

            }


        });

        // Each reply callback moves its work onto the UI thread through getActivity(), so the
        // fragment must still be attached when they fire.
        mWebView.getmJsBridge().setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String content) {
                MethodBeat.i(40224);
                getActivity().runOnUiThread(() -> handleReplySuccess(content));
                MethodBeat.o(40224);
            }

            private void handleReplySuccess(String content) {
                MethodBeat.i(40229);
                if (h5_editor_menu_view != null) {
                    h5_editor_menu_view.dismissReplaceDialogs(content);
                }
                MethodBeat.o(40229);
            }

            @Override
            public void onReplyFailed(String code) {
                MethodBeat.i(40225);
                getActivity().runOnUiThread(() -> handleReplyFailed(code));
                MethodBeat.o(40225);
            }

            private void handleReplyFailed(String code) {
                MethodBeat.i(40228);
                if (h5_editor_menu_view != null) {
                    h5_editor_menu_view.showWarning(code);
                }
                MethodBeat.o(40228);
            }

            @Override
            public void onWebReplyWarning(String warning) {
                MethodBeat.i(40226);
                getActivity().runOnUiThread(() -> handleReplyWarning(warning));
                MethodBeat.o(40226);
            }

            private void handleReplyWarning(String warning) {
                MethodBeat.i(40227);
                if (h5_editor_menu_view != null) {
                    h5_editor_menu_view.showReplyWarning(warning);
                }
                MethodBeat.o(40227);
            }
        });


        mWebView.getmJsBridge().setOnSetTextStyleListener(text -> applyTextStyle(text));


        // Switch the editor page to the rc host when that environment is configured
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            // replaceAll reads its first argument as a regular expression. The dots match any
            // character, and the literal host matches too.
            String replace = editorUrl.replaceAll("cloudhost.example", "cloudhost-rc.example");
            mWebView.loadUrl(replace);
        } else {
            mWebView.loadUrl(editorUrl);
        }
        MethodBeat.o(40461);
    }


    private void applyTextStyle(String text) {
        MethodBeat.i(40468);
        // The style is built from the bridge text inside the observable and then applied to the
        // menu buttons. Errors are only logged.
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitTextStyle(text, subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((RichTextStyle textStyle) -> applyEditMenuStyle(textStyle),
                        throwable -> logError(throwable));
        MethodBeat.o(40468);
    }

    /**
     * Emits exactly one style and then completes.
     */
    private static void emitTextStyle(String text, Subscriber subscriber) {
        MethodBeat.i(40471);
        subscriber.onNext(new RichTextStyle(text));
        subscriber.onCompleted();
        MethodBeat.o(40471);
    }

    private void applyEditMenuStyle(RichTextStyle textStyle) {
        MethodBeat.i(40470);
        h5_editor_menu_view.setEditMenuBtnStyle(textStyle);
        MethodBeat.o(40470);
    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(40469);
        Logger.errorMessage(throwable.getMessage());
        MethodBeat.o(40469);
    }

    public H5EditorView getWebView() {
        return mWebView;
    }

    public void insertAt4() {
        MethodBeat.i(40462);
        mWebView.loadUrl("javascript:insertAt()");
        MethodBeat.o(40462);
    }

    /**
     * Opens a single-choice picker without groups, self, cloud contacts or recent contacts. Its
     * atMemberSign sign routes the result back to onEventMainThread.
     */
    public void openContactChoice(String atKey, boolean isShow) {
        MethodBeat.i(40463);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(groupId);
        builder.setChoiceMode(0)
                .setToolBarTitle(null)
                .setShowViewerWithSearch(isShow)
                .setChoiceConfig(null)
                .setChoiceMode(16)
                .setShowChatGroup(false)
                .setShowCloudGroup(false)
                .setEventBusFlag(atMemberSign)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(40463);
    }

    /**
     * 成员选择回调方法
     */

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(40464);
        if (selection == null) {
            MethodBeat.o(40464);
            return;
        }
        selection.deselectFiltered();
        List<CloudContact> contacts = selection.getContacts();

        if (atMemberSign.equals(selection.sign)) {
            // The @ path needs at least one picked contact. An empty list throws here.
            CloudContact contact = contacts.get(0);
            Observable.create((Observable.OnSubscribe<String>) subscriber -> emitAtMember(contact, subscriber))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((String text) -> loadPage(text));
        } else if (whoCanSeeSign.equals(selection.sign)) {
            whoCanSeeData = new ContactSelection(selection);
            // Both id lists are rebuilt from scratch and every id ends with a comma. For example,
            // users 7 and 9 give "7,9,". Groups are added only when present.
            memberIds = "";
            groupIds = "";
            for (CloudContact contact : whoCanSeeData.getContacts()) {
                memberIds += contact.getUserId() + ",";
            }
            List<CloudGroup> cloudGroups = whoCanSeeData.getGroups();
            if (cloudGroups != null && !cloudGroups.isEmpty()) {
                for (CloudGroup cloudGroup : cloudGroups) {
                    groupIds += cloudGroup.getCateId() + ",";
                }
            }
            // setChangeCallback must have been called before a who-can-see pick arrives, or this
            // call fails.
            changeCallback.onChanged(selection);

        }
        // When resultCallback is present it is told about every non-null selection, whatever its
        // sign.
        Optional.ofNullable(resultCallback)
                .ifPresent((ReplyCallback callback) -> notifyResult(selection, callback));
        MethodBeat.o(40464);
    }

    /**
     * Builds the text for the picked member with the key stored by onAtMember. loadPage then hands
     * that text to the WebView.
     */
    private void emitAtMember(CloudContact contact, Subscriber subscriber) {
        MethodBeat.i(40467);
        String memberId = getMemberId(contact);
        String atText = getDynamicText(editorKey, memberId);
        subscriber.onNext(atText);
        subscriber.onCompleted();
        MethodBeat.o(40467);
    }

    private void loadPage(String text) {
        MethodBeat.i(40466);
        mWebView.loadUrl(text);
        MethodBeat.o(40466);
    }

    private static void notifyResult(ContactSelection selection, ReplyCallback callback) {
        MethodBeat.i(40465);
        callback.onSelected(selection);
        MethodBeat.o(40465);
    }

    public void setCallback(ReplyCallback callback) {
        this.resultCallback = callback;
    }

    public void setChangeCallback(ReplyFragmentContactListener changeCallback) {
        this.changeCallback = changeCallback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ux;
    }

    public interface ReplyCallback {

        void onSelected(ContactSelection selection);
    }

    public interface ReplyFragmentContactListener {
        void onChanged(ContactSelection selection);
    }

    /**
     * The chosen member as the JSON the editor page inserts as an at-mention: uid and name.
     */
    private String getMemberId(CloudContact contact) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", contact.getUserId());
            obj.put("name", contact.getUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /** A javascript: URL that hands the member to the page callback named by the editor key. */
    private String getDynamicText(String key, String member) {
        return "javascript:" + key + "(" + member + ")";
    }
}
