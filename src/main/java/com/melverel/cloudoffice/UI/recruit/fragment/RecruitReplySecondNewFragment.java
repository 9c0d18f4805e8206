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
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reply fragment that hosts an H5 editor page in a WebView and talks to it through JavaScript
 * calls and callbacks.
 */
public class RecruitReplySecondNewFragment extends RecruitBaseReplyFragment {
    private final String editorUrl = "https://editorapi.example/html/editor.common.html";
    private JavascriptBridge.PutApplyListener applyListener;
    @BindView(R.id.webview)
    protected H5EditorView mWebView;
    private ReplyListener replyListener;
    private ReplyCallback replyCallback;
    private String editorKey;
    private String bizType = "job";
    private ContactSelection contactSelection;
    protected final String atMemberSign = "at_member";
    protected final String whoCanSeeSign = "who_can_see";
    private String atMemberIds;
    private String groupIds;
    @BindView(R.id.select_at)
    protected TextView select_at;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;

    @BindView(R.id.bottom_reply_layout)
    RelativeLayout bottom_reply_layout;

    @Override
    public int getLayoutResource() {
        return R.layout.uy;
    }

    public static RecruitReplySecondNewFragment newInstance(String gid, String resume_id, String pid) {
        MethodBeat.i(41049);
        RecruitReplySecondNewFragment fragment = new RecruitReplySecondNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid_key", gid);
        bundle.putString("resume_id_key", resume_id);
        bundle.putString("pid_key", pid);
        fragment.setArguments(bundle);
        MethodBeat.o(41049);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(41050);
        super.onActivityCreated(savedInstanceState);
        // Registering here is balanced by the unregister in onDestroy. It is needed for
        // onEventMainThread to get contact choices.
        EventBusUtil.register(this);
        initSelectAt();
        initWebView();
        MethodBeat.o(41050);
    }

    private void onSelectAtClicked(View view) {
        MethodBeat.i(41066);
        insertAtSymbol();
        MethodBeat.o(41066);
    }

    private void initSelectAt() {
        MethodBeat.i(41051);
        select_at.setOnClickListener(view -> onSelectAtClicked(view));
        MethodBeat.o(41051);
    }


    @Override
    public void onResume() {
        MethodBeat.i(41052);
        super.onResume();
        // Each resume asks the page to reload the user setting, which the page may read through
        // getUserInfo.
        this.mWebView.resumeEditor();
        mWebView.loadUrl("javascript:updateUserSetting()");
        MethodBeat.o(41052);
    }

    @Override
    public void onPause() {
        MethodBeat.i(41053);
        super.onPause();
        mWebView.pauseEditor();
        MethodBeat.o(41053);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(41054);
        // The WebView is destroyed before super.onDestroy, so it is never used after this point.
        mWebView.destroy();
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(41054);
    }

    public interface ReplyListener {
        void onDataReady(ContactSelection selection);
    }

    public interface ReplyCallback {
        void onDataReady(ContactSelection selection);
    }

    public void setApplyListener(JavascriptBridge.PutApplyListener applyListener) {
        MethodBeat.i(41055);
        this.applyListener = applyListener;
        // The bridge listener must be set before requestApplyInfo, so the first put-apply event
        // already has a receiver.
        mWebView.getmJsBridge().setOnPutApplyListener(this.applyListener);
        mWebView.requestApplyInfo();
        MethodBeat.o(41055);
    }

    private void initWebView() {
        MethodBeat.i(41056);
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());
        // The vertical scroll bar is hidden only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(39671);
                super.onPageFinished(view, url);
                // Callbacks can come after the host activity is gone, so each one returns early
                // then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(39671);
                    return;
                }
                // 页面加载完毕关闭硬件加速
                if (mWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                MethodBeat.o(39671);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(39672);
                super.onPageStarted(view, url, favicon);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(39672);
                    return;
                }
                // 开启硬件加速
                if (mWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                MethodBeat.o(39672);
            }
        });

        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(40017);
                super.onProgressChanged(view, newProgress);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(40017);
                    return;
                }
                MethodBeat.o(40017);
            }
        });
        mWebView.setH5EditorInteractListener(new H5EditorCallback() {
            @Override
            public void onActionStateChanged(int canUndo, int canRedo) {
                MethodBeat.i(39781);
                if (getActivity() instanceof RecruitPublishH5Activity) {
                    ((RecruitPublishH5Activity) getActivity()).setUndoCounts(canUndo, canRedo);
                }
                MethodBeat.o(39781);
            }

            @Override
            public void onRangeText(String styleArray) {
            }

            @Override
            public void onWordCount(int countResult) {
                MethodBeat.i(39782);
                Log.d("taggcountssss", "" + countResult);
                // The publish activity gets the count through a post on the WebView. The reply
                // activity gets it directly. Any other host ignores it.
                if (getActivity() instanceof RecruitPublishH5Activity) {
                    if (mWebView != null) {
                        mWebView.post(() -> {
                            notifyProgress(countResult);
                        });
                    }
                } else if (getActivity() instanceof RecruitReplyActivity) {
                    ((RecruitReplyActivity) getActivity()).setSelectedCount(countResult);
                    Log.d("taggcount", "" + countResult);
                }
                MethodBeat.o(39782);
            }

            private void notifyProgress(int countResult) {
                MethodBeat.i(39784);
                ((RecruitPublishH5Activity) getActivity()).setWordLimit(countResult);
                MethodBeat.o(39784);
            }

            @Override
            public void onSetTextLink(String description, String url) {
            }

            @Override
            public void onGetImage(int imageCount) {

            }

            @Override
            public void onPutApply(boolean isBoardAlbo, String htmlContent) {
                MethodBeat.i(39776);
                // Without a network it only shows an error. With a network nothing more is done
                // here.
                if (!NetworkChecker.isNetworkAvailable(getActivity())) {
                    ToastUtils.showDefaultError(getActivity());
                    MethodBeat.o(39776);
                    return;
                }
                MethodBeat.o(39776);
            }

            @Override
            public void onQuickSearchMember(int callId, String prefix, String forward, List<TaskDetail2> contents, String callback, String filters) {
            }

            @Override
            public void onShowLocation(String lat, String lng) {
                MethodBeat.i(39777);
                ToastUtils.show(getContext(), lat);
                MethodBeat.o(39777);
            }

            @Override
            public void onHasData(int hasData) {
                MethodBeat.i(39778);
                // hasData equal to 1 means the editor holds content. That flag is posted as the
                // exit event.
                EventBus.getDefault().post(new RecruitReplyActivity.ExitEvent(hasData == 1));
                MethodBeat.o(39778);
            }

            @Override
            public void onTextStyle(RichTextStyle richTextStyle) {
            }

            @Override
            public String getReplyData() {
                MethodBeat.i(39780);
                JSONObject map = new JSONObject();
                // If a put fails, the JSON still holds the keys that were added before the
                // failure.
                try {
                    map.put("gid", groupId);
                    map.put("type", bizType);
                    map.put("tid", resumeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String s = map.toString();
                MethodBeat.o(39780);
                return s;
            }

            @Override
            public String getUserInfo() {
                MethodBeat.i(39779);
                String result = "";
                try {
                    JSONObject userinfo = new JSONObject();
                    AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                    AccountManager2.AccountGroup accountGroup = accountManager2.getCurrentGroup();

                    CloudContact entity = CloudContactHelper.getInstance().findOrFetchContact(groupId, accountManager2.getAccountName());
                    // Falls back to the secondary domain when no contact is found for this account
                    // in the group.
                    String username = accountManager2.getSecondaryDomain();
                    if (entity != null) {
                        username = entity.getUserName();
                    }
                    userinfo.put("gid", groupId);
                    userinfo.put("uid", accountManager2.getAccountName());
                    userinfo.put("name", username);
                    userinfo.put("theme", accountGroup.getCode());

                    result = userinfo.toString();
                } catch (JSONException e) {
                    Logger.error(e);
                }
                MethodBeat.o(39779);
                return result;
            }

            @Override
            public void onAtMember(boolean isServiceMsg, String atId, String editorKey) {
                MethodBeat.i(39783);
                // The key is kept so the chosen member can later be inserted into the same editor.
                RecruitReplySecondNewFragment.this.editorKey = editorKey;
                openContactChoice(atId, isServiceMsg);
                MethodBeat.o(39783);
            }

            @Override
            public void onSelectedMember(String name, int id, boolean isServiceMsg, String atId, String editorKey) {

            }
        });
        mWebView.getmJsBridge().setOnSetTextStyleListener((s) -> {
            publishTextStyle(s);
        });
        mWebView.loadUrl(editorUrl);
        MethodBeat.o(41056);
    }

    /**
     * Parses the style off the main thread. The result is then handed to consumeTextStyle, which
     * does nothing.
     */
    private static void publishTextStyle(String style) {
        MethodBeat.i(41063);
        Observable
                .create(emitter -> {
                    emitTextStyle(style, emitter);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((s) -> {
                            consumeTextStyle(s);
                        }, e -> {
                            showError(e);
                        }
                );
        MethodBeat.o(41063);
    }

    private static void emitTextStyle(String style, Subscriber emitter) {
        MethodBeat.i(41065);
        emitter.onNext(new RichTextStyle(style));
        emitter.onCompleted();
        MethodBeat.o(41065);
    }

    private static void showError(Throwable e) {
        MethodBeat.i(41064);
        Logger.log(e.getMessage());
        MethodBeat.o(41064);
    }

    private static void consumeTextStyle(Object emitter) {

    }

    public H5EditorView getWebView() {
        return mWebView;
    }

    public void insertAtSymbol() {
        MethodBeat.i(41057);
        mWebView.loadUrl("javascript:insertAt()");
        MethodBeat.o(41057);
    }

    /**
     * Opens a single-choice picker tagged with atMemberSign, so the reply comes back to
     * onEventMainThread below.
     */
    public void openContactChoice(String atId, boolean isServiceMsg) {
        MethodBeat.i(41058);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder contactChoiceMainBuilder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        contactChoiceMainBuilder.setGid(groupId);
        contactChoiceMainBuilder.setChoiceMode(0)
                .setToolBarTitle((String) null)
                .setChoiceConfig(null)
                .setChoiceMode(16)
                .setShowCloudGroup(false)
                .setShowViewerWithSearch(false).setShowCrossGroup(false)
                .setEventBusFlag(atMemberSign)
                .setTargetClass(SingleContactChoiceMainActivity.class);
        contactChoiceMainBuilder.start();
        MethodBeat.o(41058);
    }


    /**
     * Gets contact choices through the event bus. The sign field tells an @ pick from a visibility
     * pick.
     */
    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(41059);
        if (selection == null) {
            MethodBeat.o(41059);
            return;
        }
        // Filtered contacts are deselected before reading, so they are not used below.
        selection.deselectFiltered();
        List<CloudContact> cloudGroups = selection.getContacts();
        if (atMemberSign.equals(selection.sign)) {
            // An @ pick is single choice, so only the first contact is used. An empty list would
            // throw here.
            CloudContact contact = cloudGroups.get(0);
            Observable
                    .create(emitter -> {
                        // The insert script is built on a new thread and then loaded on the main
                        // thread, where the WebView must be touched.
                        emitAtMember(contact, emitter);
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> {
                        loadUrl((String) url);
                    });
        } else if (whoCanSeeSign.equals(selection.sign)) {
            // Keeps a copy of the selection and rebuilds both id lists each time. Every id ends
            // with a comma, for example "1,2,".
            contactSelection = new ContactSelection(selection);
            atMemberIds = "";
            groupIds = "";
            List<CloudContact> contacts = contactSelection.getContacts();
            for (CloudContact cloudContact : contacts) {
                atMemberIds += cloudContact.getUserId() + ",";
            }
            List<CloudGroup> cloudGroups2 = contactSelection.getGroups();
            if (cloudGroups2 != null && !cloudGroups2.isEmpty()) {
                for (CloudGroup cloudGroup : cloudGroups2) {
                    groupIds += cloudGroup.getCateId() + ",";
                }
            }
            if (replyCallback != null) {
                replyCallback.onDataReady(selection);
            }
        }

        // The reply listener is told for every non-null selection, whatever its sign.
        Optional.ofNullable(replyListener)
                .ifPresent(listener -> {
                    notifyReplyListener(selection, listener);
                });
        MethodBeat.o(41059);
    }


    private void emitAtMember(CloudContact contact, Subscriber emitter) {
        MethodBeat.i(41062);
        String atText = getAtName(contact);
        emitter.onNext(buildInsertAtScript(editorKey, atText));
        emitter.onCompleted();
        MethodBeat.o(41062);
    }

    private void loadUrl(String url) {
        MethodBeat.i(41061);
        mWebView.loadUrl(url);
        MethodBeat.o(41061);
    }

    private static void notifyReplyListener(ContactSelection selection, ReplyListener listener) {
        MethodBeat.i(41060);
        listener.onDataReady(selection);
        MethodBeat.o(41060);
    }

    /**
     * The chosen contact as the JSON the editor page inserts as an at-mention: uid and name.
     */
    private String getAtName(CloudContact contact) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", contact.getUserId());
            obj.put("name", contact.getUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /** A javascript: URL that hands the at-mention to the page callback named by the editor key. */
    private String buildInsertAtScript(String key, String atText) {
        return "javascript:" + key + "(" + atText + ")";
    }
}
