package com.melverel.cloudoffice.UI.Message.activity;

import com.jakewharton.rxbinding.view.RxView;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.presenter4.GroupMemberHelper;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageApiClient;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.entity.ContactInviteBuilder;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.PlaceholderEvent;
import com.melverel.cloudoffice.UI.Message.event.ItemEvent;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Message.event.TopChatEvent;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.model.TgroupDetailResult;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SyncView;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.util.MsgBroadcastUtil;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.Message.view.MsgSettingView;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * function : 单聊
 */
public class FriendChatDetailActivity extends MVPBaseActivity implements AdapterView.OnItemClickListener, SyncView, MessageContract.MessageView {
    private static String IS_GROUP_KEY = "isgroup";
    protected MessageContract.MessageActions chatPresenter;
    private MessageSender chatLogPresenter;
    private GroupMemberHelper auxPresenter;
    private MessageApiClient settingPresenter;

    @BindView(R.id.all_layout)
    View all_layout;
    @BindView(R.id.secret_chat_btn)
    MsgSwitchSettingView secret_chat_btn;

    @BindView(R.id.top_chatlog_slip_btn)
    MsgSwitchSettingView top_chatlog_slip_btn;

    @BindView(R.id.msg_notice_remind_slip_btn)
    MsgSwitchSettingView msg_notice_remind_slip_btn;

    @BindView(R.id.search_collect_chat_log_layout)
    MsgSettingView search_collect_chat_log_layout;
    @BindView(R.id.line_search_collect_chat_log)
    View line_search_collect_chat_log;

    @BindView(R.id.normal_layout)
    LinearLayout normal_layout;

    @BindView(R.id.file_helper_layout)
    LinearLayout file_helper_layout;


    @BindView(R.id.file_helper_content)
    TextView file_helper_content;
    @BindView(R.id.file_helper_face)
    ImageView file_helper_face;
    @BindView(R.id.file_helper_name)
    TextView file_helper_name;

    @BindView(R.id.friend_face)
    CircleImageView friendFace;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.add_friend)
    ImageView addFriendImg;

    private CloudContact contact;
    boolean isHelper;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(56456);
        TalkGroupPresenter talkGroupPresenter = createTalkGroupPresenter();
        MethodBeat.o(56456);
        return talkGroupPresenter;
    }

    public static void start(Context context, String gID, String circleID) {
        MethodBeat.i(56429);
        Intent i = new Intent(context, FriendChatDetailActivity.class);
        i.putExtra("gID", gID);
        i.putExtra("circleID", circleID);
        // This entry always opens in helper mode; without the extra, onCreate reads false and
        // shows the normal layout.
        i.putExtra("ishelper", true);
        context.startActivity(i);
        MethodBeat.o(56429);
    }


    private String groupId;
    private String circleId;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56430);
        super.onCreate(savedInstanceState);

        EventBusUtil.register(this);
        isHelper = getIntent().getBooleanExtra("ishelper", false);
        groupId = getIntent().getStringExtra("gID");
        circleId = getIntent().getStringExtra("circleID");

        // Without a contact the screen cannot show a name or face, so it closes before presenters
        // or views are set up.
        contact = CloudContactHelper.getInstance().findOrFetchContact(circleId, groupId);
        if (contact == null) {
            finish();
            MethodBeat.o(56430);
            return;
        }
        // Presenters must exist before initSettings wires switch listeners, because those
        // listeners call settingPresenter.
        setupPresenters();

        if (isHelper) {
            setTitle(R.string.b4c);
            showHelperLayout();
        } else {
            setTitle(R.string.a7y);
        }

        GlideApp.with(this)
                .load(ImageUrlHelper.getInstance().getUrl(contact.getFullFaceUrl()))
                .placeholder(R.drawable.a08)
                .dontAnimate()
                .signature(new com.bumptech.glide.signature.ObjectKey(contact.getFullFaceUrl()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new RoundedCornersTransform(this, DensityUtil.dp2px(this, 50.0F), 0)).into(friendFace);

        name.setText(contact.getUserName());


        // The face click is throttled to one event per 800 ms so a double tap opens only one
        // invite.
        RxView.clicks(friendFace).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::onFaceClicked);
        MethodBeat.o(56430);
    }

    private void onFaceClicked(Void view) {
        MethodBeat.i(56462);
        showDialog();
        MethodBeat.o(56462);
    }

    private void showHelperLayout() {
        MethodBeat.i(56431);

        normal_layout.setVisibility(View.GONE);
        file_helper_layout.setVisibility(View.VISIBLE);
        msg_notice_remind_slip_btn.setVisibility(View.GONE);
        secret_chat_btn.setVisibility(View.GONE);
        MethodBeat.o(56431);
    }


    protected void setupPresenters() {
        MethodBeat.i(56432);
        chatPresenter = new MessageSharePresenter(this, new MessageApiForwarder(new ChatMessageApi()));

        initSettings();

        createHelperPresenters();
        MethodBeat.o(56432);
    }


    @Override
    protected boolean needsPresenter() {
        return true;
    }


    @Override
    protected int getTitleResId() {
        return 0;
    }

    @OnClick(R.id.search_chat_log_layout)
    public void onSearchChatLogClick() {
        MethodBeat.i(56433);

        Bundle bundle = new Bundle();
        bundle.putString("gID", groupId);
        bundle.putString("circleID", circleId);
        bundle.putString("gName", contact.getUserName());
        bundle.putBoolean(IS_GROUP_KEY, false);
        MsgSearchChatsActivity.start(this, bundle);
        MethodBeat.o(56433);
    }

    @OnClick(R.id.clear_chat_log_layout)
    public void onClearChatLogClick() {
        MethodBeat.i(56434);

        showClearChatLogDialog();
        MethodBeat.o(56434);
    }


    public void showDialog() {
        MethodBeat.i(56435);
        new ContactInviteBuilder(this)
                .setUserId(contact.getUserId())
                .setUserName(contact.getUserName())
                .setInGroup(false)
                .sendInvite();
        MethodBeat.o(56435);
    }

    @OnClick(R.id.add_friend)
    public void onAddFriendClick() {
        MethodBeat.i(56436);
        ContactSelection contactSelection = new ContactSelection();
        contactSelection.selectCancelable(contact, false);

        ArrayList<String> filterAccounts = new ArrayList<>();
        filterAccounts.add(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());

        MultiContactChoiceMainActivity.MultiContactChoiceBuilder contactBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        contactBuilder.setGid(circleId);
        contactBuilder.setContactFrom(0).setCateId((String) null).setEventBusFlag(IdentityUtils.identityString(this))
                .setCanSwitchGroup(false).setChoiceConfig(contactSelection).setShowContactCombine(false)
                .setShowChatGroup(false).setShowCrossGroup(false).setFilterEmptyGroup(false).setToolBarTitle(getString(R.string.bo7))
                .setFilterAccounts(filterAccounts)
                .setViewerShowPrior(false).setOnlySearchCurrentGroupIfCanSwitch(true)
                .setTargetClass(MultiContactChoiceMainActivity.class);
        contactBuilder.setForceMenuUnClickIfSelectNone(true);
        contactBuilder.setBackAsConfirm(false).setUnzipCloudGroupToContact(true);
        contactBuilder.start();
        MethodBeat.o(56436);
    }


    public void onEventMainThread(ContactSelection contactSelection) {
        MethodBeat.i(56437);

        // Only handles selections tagged with this screen's identity string, the same flag passed
        // to the picker in onAddFriendClick.
        if (contactSelection.sign.equals(IdentityUtils.identityString(this))) {
            List<CloudContact> cloudContacts = contactSelection.getContacts();

            // An empty selection is ignored; a single selected contact just closes this page.
            if (cloudContacts.size() > 0) {

                //只有一个人 结束当前页面
                if (cloudContacts.size() == 1) {

                    finish();
                } else {
                    // With exactly two picks, if one is the current user this opens the single
                    // chat with the other person instead of creating a group.
                    if (cloudContacts.size() == 2) {//两个人且其中一个是自己时，直接进入与另一人的单聊
                        List<CloudContact> list = com.annimon.stream.Stream.of(cloudContacts)
                                .filter((com.annimon.stream.function.Predicate<CloudContact>) FriendChatDetailActivity::isNotSelf)
                                .collect(com.annimon.stream.Collectors.toList());
                        // One contact left after removing self means the pair was self plus one
                        // other; otherwise fall through to group creation.
                        if (list.size() == 1) {
                            ReloadEvent.postEvent();
                            AppManager.getInstance().finishActivitiesOfClass(getClass());
                            // The reload and null events go out and existing instances of this
                            // screen are closed before the new chat starts.
                            de.greenrobot.event.EventBus.getDefault().post(new NullEvent());

                            MessageUtils.openGroupDetail(this, list.get(0), 0);
                            Activity activity = AppManager.getInstance().findActivity(MainActivity.class);
                            if (activity != null && activity instanceof MainActivity) {
                                ((MainActivity) activity).selectTab(0);
                            }
                            // Returns early so no progress dialog is shown and no group is created
                            // for this case.
                            MethodBeat.o(56437);
                            return;
                        }
                    }
                    // Any other count of two or more, or two people without self, creates a group;
                    // the result comes back through showMessage.
                    showProgress(getString(R.string.c7q));

                    ((TalkGroupPresenter) presenter).createGroup(circleId, cloudContacts, false, null);
                }
            }
        }
        MethodBeat.o(56437);
    }

    private static boolean isNotSelf(CloudContact cloudContact) {
        MethodBeat.i(56461);
        boolean notSelf = !cloudContact.getUserId().equals(AccountUtil.getCurrentUid());
        MethodBeat.o(56461);
        return notSelf;
    }

    protected void initSettings() {
        MethodBeat.i(56438);
        top_chatlog_slip_btn.setChecked(RecentContactManager.getInstance().isTopChat(groupId));
        msg_notice_remind_slip_btn.setChecked(RecentContactManager.getInstance().isNoticeRemind(groupId));

        // Listeners are attached after the initial setChecked calls so restoring saved state does
        // not send a request.
        top_chatlog_slip_btn.setOnCheckedChangeListener(this::setTopChatLog);

        msg_notice_remind_slip_btn.setOnCheckedChangeListener(this::setNoticeRemind);

        hideCollectViews(false);
        // Collect views start hidden; showMessageWithState is called after messages are fetched.
        chatPresenter.fetchMessages(groupId, 0L, 0L, 0L, -1);

        search_collect_chat_log_layout.setOnClickListener(this::handleToolbarClick);

        secret_chat_btn.setOnCheckedChangeListener(this::setSecretChat);
        MethodBeat.o(56438);
    }

    private void setTopChatLog(boolean checked) {
        MethodBeat.i(56460);
        settingPresenter.setContactStatus(groupId, checked ? 1 : 0, 0);

        MethodBeat.o(56460);
    }

    private void setNoticeRemind(boolean checked) {
        MethodBeat.i(56459);
        settingPresenter.setContactOnline(groupId, checked);
        MethodBeat.o(56459);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(56458);
        ChatCollectActivity.start(this, groupId);
        MethodBeat.o(56458);
    }

    private void setSecretChat(boolean checked) {
        MethodBeat.i(56457);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNetworkError(this);
            // With no network the switch is reverted to the stored state, so the UI never shows a
            // change that was not sent.
            secret_chat_btn.setChecked(RecentContactManager.getInstance().isSecretChat(this, groupId));
            MethodBeat.o(56457);
            return;
        }

        // When hide mode is enabled the change goes through the tip screen instead of being sent
        // directly.
        if (SettingManager.getInstance().getConfig().isHideModeEnabled()) {
            HideModeTipActivity.startFromChat(this, 2, groupId, true);
        } else {
            settingPresenter.setContactFlag(groupId, checked, false);
        }
        MethodBeat.o(56457);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(56439);
        super.onResume();
        // The secret-chat state is re-read on every resume, since it may have changed on the tip
        // screen or elsewhere.
        secret_chat_btn.setChecked(RecentContactManager.getInstance().isSecretChat(this, groupId));
        MethodBeat.o(56439);
    }

    protected void createHelperPresenters() {
        MethodBeat.i(56440);
        settingPresenter = new MessageApiClient(this);
        chatLogPresenter = new MessageSender(this);
        auxPresenter = new GroupMemberHelper(this);
        MethodBeat.o(56440);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.abv;
    }


    @Override
    public void showMessage(MessageListResponse2 data) {
    }

    private void showClearChatLogDialog() {
        MethodBeat.i(56441);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.b_4, contact.getUserName()))
                .setPositiveButton(R.string.adr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(55660);
                        showProgress(getString(R.string.c7q));
                        chatLogPresenter.cleanMessages(contact.getUserId());
                        MethodBeat.o(55660);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .show();
        MethodBeat.o(56441);
    }

    private void showProgress(String msg) {
        MethodBeat.i(56442);
        // A single dialog is reused; if it is already showing, the new message is not applied.
        if (progressDialog == null) {
            progressDialog = new FullWidthProgressDialog(this);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
        MethodBeat.o(56442);
    }

    private void hideProgress() {
        MethodBeat.i(56443);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(56443);
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(56444);
        // Unregisters from the event bus before super.onDestroy so events stop reaching this
        // activity.
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(56444);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodBeat.i(56445);
        super.onConfigurationChanged(newConfig);
        MethodBeat.o(56445);
    }


    public void onEventMainThread(TopChatEvent event) {
        MethodBeat.i(56446);
        // Success with end 0 broadcasts the new top state; anything else reverts the switch to the
        // stored state and shows the error.
        if (event.isSuccess() && event.getEnd() == 0) {
            MsgBroadcastUtil.postSetFixContact(groupId, top_chatlog_slip_btn.isChecked());
        } else {
            top_chatlog_slip_btn.setChecked(RecentContactManager.getInstance().isTopChat(groupId));
            ToastUtils.showError(this, event.getErrorCode(), event.getErrorMessage());
        }
        MethodBeat.o(56446);
    }

    public void onEventMainThread(ToggleEvent event) {

        MethodBeat.i(56447);
        // Success with index 0 broadcasts the new notice state; otherwise the switch is reverted
        // and the error is shown.
        if (event.isSuccess() && event.getIndex() == 0) {
            MessageEventDispatcher.notifyNoticeRemindChanged(groupId, msg_notice_remind_slip_btn.isChecked());
        } else {
            msg_notice_remind_slip_btn.setChecked(RecentContactManager.getInstance().isNoticeRemind(groupId));
            ToastUtils.showError(this, event.getErrorCode(), event.getErrorMessage());
        }
        MethodBeat.o(56447);
    }

    public void onEventMainThread(PlaceholderEvent event) {
        MethodBeat.i(56448);
        hideProgress();
        if (event.isSuccess()) {
            // The local messages are deleted only after the server reports success, and the result
            // message is shown either way.
            MessageStore.getInstance().deleteByChatId(contact.getUserId());
            MsgBroadcastUtil.postClearChatLog(groupId);
        }
        ToastUtils.show(this, event.getMessage());
        MethodBeat.o(56448);
    }

    public void onEventMainThread(AccountResultEvent event) {
        MethodBeat.i(56449);
        if (event != null && event.getSuccess() && !event.getSilent()) {
            secret_chat_btn.setChecked(RecentContactManager.getInstance().isSecretChat(this, groupId));
        }
        MethodBeat.o(56449);
    }


    public void onEventMainThread(ItemEvent itemEvent) {
        MethodBeat.i(56450);
        if (itemEvent != null) {
            secret_chat_btn.setChecked(RecentContactManager.getInstance().isSecretChat(this, groupId));
        }
        MethodBeat.o(56450);
    }

    protected TalkGroupPresenter createTalkGroupPresenter() {
        MethodBeat.i(56451);
        TalkGroupPresenter talkGroupPresenter = new TalkGroupPresenter();
        MethodBeat.o(56451);
        return talkGroupPresenter;
    }

    @Override
    public void showMessage(TgroupDetailResult result) {
        MethodBeat.i(56452);

        hideProgress();

        Tgroup tgroup = result.getTgroup();
        // A group chat opens only when the returned group's state is set; the result toast is
        // shown in both cases.
        if (tgroup.isState()) {
            //群创建成功则进入群聊界面
            MessageUtils.openGroupDetail(this, tgroup, 0);
        }

        ToastUtils.showResult(this, circleId, groupId, result.getErrorCode(), result.getErrorMessage(), false);
        MethodBeat.o(56452);
    }

    @Override
    public void onSyncResult(String type, int code, String message) {
        MethodBeat.i(56453);
        hideProgress();
        ToastUtils.showResult(this, circleId, groupId, code, message, false);
        MethodBeat.o(56453);
    }

    @Override
    public void addItem(GroupInfoResponse item) {
    }

    @Override
    public void updateItem(GroupInfoResponse item) {
    }

    @Override
    public void refreshItem(GroupInfoResponse item) {
    }

    @Override
    public void removeItem(GroupInfoResponse item) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Shows the row to the chat's collected messages when the chat has some (collectAll), else hides it.
     */
    private void hideCollectViews(boolean collectAll) {
        MethodBeat.i(56454);
        line_search_collect_chat_log.setVisibility(collectAll ? View.VISIBLE : View.GONE);
        search_collect_chat_log_layout.setVisibility(collectAll ? View.VISIBLE : View.GONE);

        MethodBeat.o(56454);
    }

    @Override
    public void showMessageWithState(MessageListResponse2 data, boolean isFirstGetMessage) {
        MethodBeat.i(56455);
        if (data != null && data.getMessages() != null && data.getMessages().size() > 0) {
            hideCollectViews(true);
        }
        MethodBeat.o(56455);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
