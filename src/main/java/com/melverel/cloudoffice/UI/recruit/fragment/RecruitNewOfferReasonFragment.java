package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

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
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorCallback;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.circle.activity.RecruitPublishH5Activity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewOfferReasonActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecruitNewOfferReasonFragment extends RecruitBaseReplyFragment {

    /**
     * 富文本编辑器的url
     */
    private final String editorUrl = "https://editor.office.example/html/editor.common.html";
    private String resumeId;

    private JavascriptBridge.PutApplyListener applyListener;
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


    /*选人*/
    protected final String atMemberSign = "at_member";
    protected final String whoCanSeeSign = "who_can_see";
    private ContactSelection selectionHolder;
    private String contactIds;
    private String groupIds;
    private String jobSign = "job";


    private SelectionListener selectionListener;


    /**
     * Both ids go into the fragment arguments under "gid_key" and "resume_id_key", so they survive
     * the fragment being recreated by the system.
     */
    public static RecruitNewOfferReasonFragment newInstance(String gid, String tid) {
        MethodBeat.i(39936);
        RecruitNewOfferReasonFragment fragment = new RecruitNewOfferReasonFragment();

        Bundle arg = new Bundle();
        arg.putString("gid_key", gid);
        arg.putString("resume_id_key", tid);

        fragment.setArguments(arg);
        MethodBeat.o(39936);
        return fragment;
    }

    public String getContactIds() {
        return contactIds;
    }

    public String getGroupIds() {
        return groupIds;
    }

    /**
     * The EventBus registration here is undone in onDestroyView. The click listeners are bound
     * before the WebView is set up, and the editor page is loaded last, at the end of initWebView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(39937);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        bindClickListeners();
        initWebView();
        MethodBeat.o(39937);
    }

    private void bindClickListeners() {
        MethodBeat.i(39938);

        select_at.setOnClickListener(this::onSelectAtClicked);
        select_editor.setOnClickListener(this::showEditorMenu);

        MethodBeat.o(39938);
    }

    /**
     * 添加@
     */
    private void onSelectAtClicked(View view) {
        MethodBeat.i(39957);
        insertAtMention();
        MethodBeat.o(39957);
    }

    /**
     * Shows the formatting menu in place of the bottom bar. The callback given to the menu swaps
     * the two back whenever the menu reports a visibility change, whatever flag it passes.
     */
    private void showEditorMenu(View view) {
        MethodBeat.i(39955);
        h5_editor_menu_view.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.GONE);
        h5_editor_menu_view.setOnEditorMenuVisibleListener(this::hideEditorMenu);
        MethodBeat.o(39955);

    }

    private void hideEditorMenu(boolean show) {
        MethodBeat.i(39956);
        h5_editor_menu_view.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.VISIBLE);
        MethodBeat.o(39956);
    }


    /**
     * Resumes the editor first, then asks the page to run updateUserSetting, which reads the
     * settings again through getUserSettings.
     */
    @Override
    public void onResume() {
        MethodBeat.i(39939);
        super.onResume();
        mWebView.resumeEditor();
        mWebView.loadUrl("javascript:updateUserSetting()");
        MethodBeat.o(39939);

    }

    @Override
    public void onPause() {
        MethodBeat.i(39940);
        super.onPause();
        mWebView.pauseEditor();
        MethodBeat.o(39940);
    }

    /**
     * The WebView is destroyed before super.onDestroy, while the bound view field still points to
     * it.
     */
    @Override
    public void onDestroy() {
        MethodBeat.i(39941);
        mWebView.destroy();
        super.onDestroy();
        MethodBeat.o(39941);
    }

    /**
     * Unregisters from EventBus, matching the register call in onActivityCreated, so no
     * ContactSelection events reach a fragment whose view is gone.
     */
    @Override
    public void onDestroyView() {
        MethodBeat.i(39942);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(39942);
    }

    /**
     * If the view is not bound yet, the listener is only stored in the field and no apply info is
     * requested. Otherwise it is attached to the bridge, and apply info is requested straight
     * away.
     */
    public void setPutApplyListener(JavascriptBridge.PutApplyListener putApplyListener) {
        MethodBeat.i(39943);
        this.applyListener = putApplyListener;
        if (mWebView != null) {
            mWebView.getmJsBridge().setOnPutApplyListener(putApplyListener);
            mWebView.requestApplyInfo();
        }
        MethodBeat.o(39943);
    }

    /**
     * Wires the editor WebView to the page, the menu and the JS bridge, then loads editorUrl.
     * Every callback below can fire after the activity has gone, hence the getActivity checks.
     */
    private void initWebView() {
        MethodBeat.i(39944);
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setVerticalScrollBarEnabled(false);
        }
        h5_editor_menu_view.setWebView(mWebView);
        // A hardware layer is turned on while a page loads and dropped once it has finished.
        // Callbacks arriving after the activity is finishing change nothing.
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(40192);
                super.onPageFinished(view, url);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(40192);
                    return;
                }
                if (mWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                MethodBeat.o(40192);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                MethodBeat.i(40193);
                super.onPageStarted(webView, s, bitmap);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(40193);
                    return;
                }
                if (mWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                MethodBeat.o(40193);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(39983);
                super.onProgressChanged(view, newProgress);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(39983);
                    return;
                }
                MethodBeat.o(39983);
            }
        });
        mWebView.setH5EditorInteractListener(new H5EditorCallback() {
            @Override
            public void onPutApply(boolean z, String str) {
                MethodBeat.i(40140);

                if (!NetworkChecker.isConnected(getActivity())) {
                    ToastUtils.showDefaultError(getActivity());
                    MethodBeat.o(40140);
                    return;
                }
                MethodBeat.o(40140);

            }

            @Override
            public void onShowLocation(String str, String str2) {
                MethodBeat.i(40141);
                ToastUtils.show(getContext(), str);
                MethodBeat.o(40141);
            }

            @Override
            public void onHasData(int i) {
                MethodBeat.i(40142);
                EventBus.getDefault().post(new RecruitNewOfferReasonActivity.CloseEvent(i == 1));
                MethodBeat.o(40142);
            }

            // Builds the user JSON for the page: gid, uid, name and theme. The name is the
            // contact's user name when findOrFetchContact returns one, and the account's secondary
            // domain otherwise. On a JSONException the page gets an empty string.
            @Override
            public String getUserInfo() {
                MethodBeat.i(40143);
                try {
                    JSONObject optionObj = new JSONObject();
                    AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                    AccountManager2.AccountGroup group = accountManager2.getCurrentGroup();
                    CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(groupId, accountManager2.getAccountName());
                    String name = accountManager2.getSecondaryDomain();
                    if (contact != null) {
                        name = contact.getUserName();
                    }
                    optionObj.put("gid", groupId);
                    optionObj.put("uid", accountManager2.getAccountName());
                    optionObj.put("name", name);
                    optionObj.put("theme", group.getCode());
                    String json = optionObj.toString();
                    MethodBeat.o(40143);
                    return json;
                } catch (JSONException e) {
                    Logger.error(e);
                }
                MethodBeat.o(40143);
                return "";
            }

            @Override
            public String getReplyData() {
                MethodBeat.i(40144);
                JSONObject optionObj = new JSONObject();
                try {
                    optionObj.put("gid", groupId);
                    optionObj.put("tid", getArguments().getString("resume_id_key"));
                    optionObj.put("type", "employment");
                    optionObj.put("tips", getString(R.string.cew));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String json = optionObj.toString();
                MethodBeat.o(40144);
                return json;
            }

            @Override
            public void onRangeText(String str) {
                MethodBeat.i(40145);
                h5_editor_menu_view.showLinkDialog("", str);
                MethodBeat.o(40145);
            }

            @Override
            public void onSetTextLink(String str, String str2) {
                MethodBeat.i(40146);
                h5_editor_menu_view.showLinkDialog(str, str2);
                MethodBeat.o(40146);
            }

            @Override
            public void onActionStateChanged(int i, int i2) {
                MethodBeat.i(40147);
                // Undo counts are forwarded only when the host is a RecruitPublishH5Activity.
                // Under any other host they are dropped.
                if (getActivity() instanceof RecruitPublishH5Activity) {
                    ((RecruitPublishH5Activity) getActivity()).setUndoCounts(i, i2);
                }
                MethodBeat.o(40147);
            }

            @Override
            public void onWordCount(int i) {
                MethodBeat.i(40148);
                Log.d("taggcountssss", i + "");
                // The selected count is forwarded only when the host is a
                // RecruitNewOfferReasonActivity.
                if (getActivity() instanceof RecruitNewOfferReasonActivity) {
                    ((RecruitNewOfferReasonActivity) getActivity()).setSelectedCount(i);
                    Log.d("taggcount", i + "");
                }
                MethodBeat.o(40148);
            }


            // The page's title is kept in resumeId, because emitAtMember later passes it to
            // buildJsUrl once the chosen contact comes back as a ContactSelection event.
            @Override
            public void onAtMember(boolean resume, String ids, String title) {
                MethodBeat.i(40149);
                resumeId = title;
                openContactChoice(ids, resume);
                MethodBeat.o(40149);
            }

            @Override
            public void onSelectedMember(String id, int type, boolean resume, String ids, String title) {
            }

            @Override
            public void onTextStyle(RichTextStyle richTextStyle) {
            }

            @Override
            public void onQuickSearchMember(int bindProject, String projectList, String whichPart, List<TaskDetail2> tasks, String reserved, String title) {
            }

            @Override
            public void onGetImage(int code) {
            }

        });
        // Reply success, failure and warning are moved onto the UI thread before they touch the menu view.
        mWebView.getmJsBridge().setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String result) {
                MethodBeat.i(39848);
                getActivity().runOnUiThread(() -> replySuccessOnUi(result));
                MethodBeat.o(39848);
            }

            private void replySuccessOnUi(String result) {
                MethodBeat.i(39852);
                h5_editor_menu_view.dismissReplaceDialogs(result);
                MethodBeat.o(39852);
            }

            @Override
            public void onReplyFailed(String msg) {
                MethodBeat.i(39849);
                getActivity().runOnUiThread(() -> replyFailedOnUi(msg));
                MethodBeat.o(39849);
            }

            private void replyFailedOnUi(String msg) {
                MethodBeat.i(39851);
                h5_editor_menu_view.showWarning(msg);
                MethodBeat.o(39851);
            }

            @Override
            public void onWebReplyWarning(String msg) {
                MethodBeat.i(39850);
                getActivity().runOnUiThread(() -> h5_editor_menu_view.showInfo(msg));
                MethodBeat.o(39850);
            }
        });
        mWebView.getmJsBridge().setOnSetTextStyleListener(this::applyTextStyle);
        mWebView.loadUrl(editorUrl);
        MethodBeat.o(39944);
    }

    /**
     * Builds a RichTextStyle from the bridge's JSON inside an Observable scheduled with the io and
     * main-thread schedulers. The style is applied to the menu buttons, and errors are only
     * logged.
     */
    private void applyTextStyle(final String jsonData) {
        MethodBeat.i(39951);
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitTextStyle(jsonData, subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::applyEditMenuStyle, RecruitNewOfferReasonFragment::showErrorMessage);
        MethodBeat.o(39951);

    }

    private static void emitTextStyle(String jsonData, Subscriber<? super RichTextStyle> subscriber) {
        MethodBeat.i(39954);
        subscriber.onNext(new RichTextStyle(jsonData));
        subscriber.onCompleted();
        MethodBeat.o(39954);
    }

    private void applyEditMenuStyle(RichTextStyle style) {
        MethodBeat.i(39953);
        h5_editor_menu_view.setEditMenuBtnStyle(style);
        MethodBeat.o(39953);
    }

    private static void showErrorMessage(Throwable e) {
        MethodBeat.i(39952);
        Logger.error(e.getMessage());
        MethodBeat.o(39952);
    }

    public H5EditorView getWebView() {
        return mWebView;
    }

    public void insertAtMention() {
        MethodBeat.i(39945);
        mWebView.loadUrl("javascript:insertAt()");
        MethodBeat.o(39945);
    }

    /**
     * Opens the single contact picker for this gid, tagged with atMemberSign, so that its result
     * is routed to the at-member branch of onEventMainThread. The resume flag decides whether
     * several contacts may be picked.
     */
    public void openContactChoice(String ids, boolean resume) {
        MethodBeat.i(39946);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder
                builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(groupId);
        builder.setChoiceMode(0).setChoiceConfig(ContactSelection.fromIdList(groupId, ids, null)).setToolBarTitle((String) null).setChoiceMode(resume ? 32 : 16)
                .setShowChatGroup(false)
                .setShowViewerWithSearch(false).setEventBusFlag(atMemberSign).setTargetClass(SingleContactChoiceMainActivity.class);

        builder.start();
        MethodBeat.o(39946);
    }

    /**
     * Handles every ContactSelection posted on EventBus. Null is ignored. Filtered entries are
     * deselected first, so the code below only sees what remains.
     */
    public void onEventMainThread(final ContactSelection contactSelection) {
        MethodBeat.i(39947);
        if (null == contactSelection) {
            MethodBeat.o(39947);
            return;
        }
        contactSelection.deselectFiltered();

        final List<CloudContact> contacts = contactSelection.getContacts();

        if (atMemberSign.equals(contactSelection.sign)) {
            // The at-member branch reads the first contact with no size check, so that selection
            // must hold at least one contact.
            final CloudContact contact = contacts.get(0);
            Observable.create((Observable.OnSubscribe<String>) subscriber -> emitAtMember(contact, subscriber))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::loadPage);
        } else if (whoCanSeeSign.equals(contactSelection.sign)) {
            // Works on a copy of the event. Ids are comma-terminated; for example, users 5 and 9
            // give contactIds "5,9,". groupIds stays "" when there are no groups.
            // selectionListener must be set before this branch runs.
            selectionHolder = new ContactSelection(contactSelection);

            contactIds = "";
            groupIds = "";
            for (CloudContact contact : selectionHolder.getContacts()) {
                contactIds += contact.getUserId() + ",";
            }
            List<CloudGroup> groups = selectionHolder.getGroups();
            if (groups != null && !groups.isEmpty()) {
                for (CloudGroup group : groups) {
                    groupIds += group.getCateId() + ",";
                }
            }
            selectionListener.onSelected(contactSelection);
        }
        // The data listener is handed every non-null selection, whatever its sign.
        Optional.ofNullable(dataListener)
                .ifPresent(dataCallback -> notifyDataListener(contactSelection, dataCallback));
        MethodBeat.o(39947);
    }

    /**
     * Turns the chosen contact and the stored resumeId into a javascript URL, which loadPage then
     * hands to the WebView.
     */
    private void emitAtMember(CloudContact contact, Subscriber<? super String> subscriber) {
        MethodBeat.i(39950);
        String url = formatContact(contact);
        String json = buildJsUrl(resumeId, url);
        subscriber.onNext(json);
        subscriber.onCompleted();
        MethodBeat.o(39950);
    }

    private void loadPage(String url) {
        MethodBeat.i(39949);
        mWebView.loadUrl(url);
        MethodBeat.o(39949);
    }

    private static void notifyDataListener(ContactSelection contactSelection, DataCallback dataCallback) {
        MethodBeat.i(39948);
        dataCallback.onDataReady(contactSelection);
        MethodBeat.o(39948);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ux;
    }

    public interface DataCallback {
        void onDataReady(ContactSelection contactSelection);
    }

    public interface SelectionListener {
        void onSelected(ContactSelection contactSelection);
    }

    private DataCallback dataListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;

    }

    /**
     * The chosen contact as the JSON the editor page inserts as an at-mention: uid and name.
     */
    private String formatContact(CloudContact contact) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", contact.getUserId());
            obj.put("name", contact.getUserName());
        } catch (JSONException e) {
            Logger.error(e);
        }
        return obj.toString();
    }

    /** A javascript: URL that calls the page function with the given argument. */
    private String buildJsUrl(String function, String arg) {
        return "javascript:" + function + "(" + arg + ")";
    }
}
