package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidwheelview.dusunboy.github.com.library.util.DensityUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TGroupChatMemberAdapter;
import com.melverel.cloudoffice.UI.Message.presenter.ShareMessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SearchMessageView;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Message.entity.GroupOption;
import com.melverel.cloudoffice.UI.Message.entity.StringTriple;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.presenter4.GroupMemberHelper;
import com.melverel.cloudoffice.UI.Message.event.LabelToggleEvent;
import com.melverel.cloudoffice.UI.Message.event.ResetEvent;
import com.melverel.cloudoffice.UI.Message.event2.ConfirmEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.event2.ResultEvent;
import com.melverel.cloudoffice.UI.Message.event2.RoleEvent;
import com.melverel.cloudoffice.UI.Message.event2.StatusEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextFlag;
import com.melverel.cloudoffice.UI.Message.event2.TitleState;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MsgSettingView;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MakeOverGroupContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SelectGroupMemberActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.Util.CopyUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.setting.CustomSettingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Group admin settings screen. The group snapshot comes from MemoryCache under "group_manage" and
 * not from the Intent. Only the group id and the cross flag survive process death, through
 * onSaveInstanceState.
 */
public class GroupManageActivity extends BaseUserActivity implements SearchMessageView {
    private Tgroup group;
    private String groupId;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.csv_title)
    CustomSettingView csvTitle;
    @BindView(R.id.switch_open_voice_chat)
    MsgSwitchSettingView switchOpenVoiceChat;

    @BindView(R.id.switch_group_chat_suffix)
    MsgSwitchSettingView switchGroupChatSuffix;

    @BindView(R.id.switch_group_banned_post)
    MsgSwitchSettingView switchGroupBannedPost;

    @BindView(R.id.cl_middle)
    ConstraintLayout clMiddle;

    @BindView(R.id.switch_only_group_send_all)
    MsgSwitchSettingView switchOnlyGroupSendAll;

    @BindView(R.id.switch_only_group_manager)
    MsgSwitchSettingView switchOnlyGroupManager;
    @BindView(R.id.switch_new_member_look_recent_log)
    MsgSwitchSettingView switchNewMemberLookRecentLog;
    @BindView(R.id.switch_open_all_member_add)
    MsgSwitchSettingView switchOpenAllMemberAdd;
    @BindView(R.id.rv_manage_member)
    RecyclerView rvManageMember;
    @BindView(R.id.tv_open_all_member_tip)
    TextView tvOpenAllMemberTip;
    @BindView(R.id.tv_new_member_look_recent_log_tips)
    TextView tvNewMemberLookRecentLogTips;
    @BindView(R.id.tv_only_group_tips)
    TextView tvOnlyGroupTips;
    @BindView(R.id.administrator_operation_record)
    MsgSettingView administrator_operation_record;

    private List<TgroupMember> members;
    private TGroupChatMemberAdapter memberAdapter;
    @BindView(R.id.make_over_btn)
    RoundedButton makeOverBtn;
    @BindView(R.id.exit_btn)
    RoundedButton exitBtn;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    private AlertDialog exitDialog;
    @BindView(R.id.cl_member)
    ConstraintLayout clMember;
    private TalkGroupPresenter optionManager;
    private boolean isGroupManager;
    private boolean isSuperAdmin;

    private ShareMessagePresenter roleHelper;

    private GroupMemberHelper memberPresenter;

    protected void initPresenter() {
        this.memberPresenter = new GroupMemberHelper(this);
    }

    @OnClick(R.id.cl_member)
    public void onTgroupAllMemberClick() {
        openMemberList();
    }

    public void openMemberList() {
        // Guard against double launch. The flag is set after start() and cleared in onResume, so a
        // second tap before this screen resumes is ignored. With no managers loaded there is
        // nothing to list, so it does nothing.
        if (isMemberListOpening || group == null || members.isEmpty()) {
            return;
        }
        TgroupMemberIndexActivity.start(this, group, true);
        isMemberListOpening = true;
    }

    private boolean isMemberListOpening;
    private boolean crossGroup = false;

    /**
     * Despite the name, this returns whether the group is a cross group. It reads the live group
     * when present, else the flag restored from saved state. Title and text choices depend on it.
     */
    private boolean isOwner() {
        return group != null ? group.isCrossGroup() : crossGroup;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ck;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected int getTitleResId() {
        return isOwner() ? R.string.arl : R.string.bas;
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        // The cache entry is a deep copy made in start(), so edits here do not touch the caller's
        // object. After process death the cache is empty and only groupId and crossGroup come back
        // from the bundle.
        this.group = (Tgroup) MemoryCache.getInstance().get("group_manage");
        if (this.group != null) {
            this.groupId = this.group.getTid();
            this.crossGroup = group.isCross;
        } else if (savedInstanceState != null) {
            this.groupId = savedInstanceState.getString("mTId");
            this.crossGroup = savedInstanceState.getBoolean("isCross");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves nothing when groupId is empty. A later restore then leaves both fields at their
        // defaults.
        if (!TextUtils.isEmpty(this.groupId)) {
            outState.putString("mTId", this.groupId);
            outState.putBoolean("isCross", this.crossGroup);
        }
    }

    public static void start(Context context, com.melverel.cloudoffice.UI.Message.entity.Tgroup tgroup) {
        try {
            // If the deep copy throws, nothing is put in the cache. The activity still starts, and
            // refreshMemberList then navigates back because group is null.
            MemoryCache.getInstance().put("group_manage", CopyUtils.deepCopy(tgroup));
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.startActivity(new Intent(context, GroupManageActivity.class));
    }

    @Override
    protected void initViews() {
        // Retries the cache in case readIntent ran before the entry was there. If it is still
        // null, every switch keeps its layout default.
        if (group == null) {
            group = (Tgroup) MemoryCache.getInstance().get("group_manage");
            if (this.group == null) {
                return;
            }
        }

        switchOpenVoiceChat.setChecked(group.isVoiceChatOpen());
        switchGroupChatSuffix.setChecked(group.isShowDptSuffix());
        switchGroupBannedPost.setChecked(group.isChatForbidden());
        switchNewMemberLookRecentLog.setChecked(group.isReadRecentAllowed());
        switchOnlyGroupSendAll.setChecked(group.isAtAllForbidden());
        switchOnlyGroupManager.setChecked(group.isDictator());
        switchOpenAllMemberAdd.setChecked(group.isOpenMemberAdd());

        // These two flags are computed once here. updateExitButton reads isGroupManager, so it
        // must run after this line.
        isGroupManager = MessageUtils.isCreator(groupId);
        isSuperAdmin = MessageUtils.isCurrentUserManager(groupId);
        clTop.setVisibility(isGroupManager ? View.VISIBLE : View.GONE);

        switchOpenAllMemberAdd.setVisibility(group.isCompany ? View.GONE : View.VISIBLE);
        tvOpenAllMemberTip.setVisibility(group.isCompany ? View.GONE : View.VISIBLE);

        // roleHelper is created in initData. This call relies on initData having run before
        // initViews, otherwise it throws a NullPointerException.
        updateMakeOverButton(group.isCompany(), roleHelper.getGroupType(group));
        updateExitButton();

        tvOnlyGroupTips.setText(isOwner() ? R.string.aru : R.string.c0k);
        switchOnlyGroupManager.setTitle(getString(isOwner() ? R.string.c0h : R.string.c0j));
        switchOnlyGroupSendAll.setTitle(getString(isOwner() ? R.string.c0i : R.string.c0l));
        switchOpenAllMemberAdd.setTitle(getString(isOwner() ? R.string.c16 : R.string.c0z));
        tvOpenAllMemberTip.setText(getString(isOwner() ? R.string.c17 : R.string.c10));
        switchGroupBannedPost.setTitle(getString(isOwner() ? R.string.csf : R.string.csi));
        tvNewMemberLookRecentLogTips.setText(isOwner() ? R.string.art : R.string.btf);
        administrator_operation_record.setVisibility(MessageUtils.isSmallGroup(groupId) ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        optionManager = new TalkGroupPresenter();
        optionManager.attachView(this);
        roleHelper = new ShareMessagePresenter();
        roleHelper.attachView(this);
        memberAdapter = new TGroupChatMemberAdapter(this);
        // Five avatar columns per row.
        TgroupChatDetailActivity.MemberGridLayoutManager layoutManager = new TgroupChatDetailActivity.MemberGridLayoutManager(this, 5);
        rvManageMember.setLayoutManager(layoutManager);
        rvManageMember.setAdapter(memberAdapter);
        members = new ArrayList<>();
        // This must follow the adapter and list setup above, because refreshMemberList uses both
        // of them. initPresenter comes later still, so memberPresenter is null while this runs.
        refreshMemberList();
        initPresenter();
    }

    private float downX, downY;
    float upX = 0f, upY = 0f;

    @OnTouch(R.id.rv_manage_member)
    public boolean onGvTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // A tap without noticeable movement opens the member list
                if (Math.abs(downX - upX) > DensityUtil.dip2px(this, 10.0F) || (Math.abs(downY - upY) > DensityUtil.dip2px(this, 10.0F))) {
                } else {
                    openMemberList();
                    break;
                }
                return false;

        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables openMemberList once the member list screen has been left.
        isMemberListOpening = false;
    }

    /**
     * Rebuilds the list from the cached group, keeping only MANAGER members. The subtitle then
     * shows an "empty" string or the count. With no group, or no members list, the screen is left.
     */
    private void refreshMemberList() {
        members.clear();
        if (group != null && group.getMembers() != null) {
            for (TgroupMember m : group.getMembers()) {
                if (m.getRole() == TgroupMember.MemberRole.MANAGER) members.add(m);
            }
            csvTitle.setSubTitle(members.isEmpty() ? getString(R.string.bap) : getString(R.string.fc, members.size()));
            csvTitle.setArrowVisible(members.isEmpty() ? View.GONE : View.VISIBLE);
            memberAdapter.setGroup(group);

            // The lambda parameter shadows the field. The adapter receives resolved name and
            // avatar triples, not TgroupMember objects.
            this.loadMemberInfos(new ArrayList<>(members), members -> {
                memberAdapter.setMembers(members);
            });
        } else {
            navigateBack();
        }
    }

    @Override
    protected void initListeners() {
        // Each toggle sends its option at once, using the switch's new state. Success and failure
        // come back through sendWithCallback and loadWithCallback.
        switchGroupChatSuffix.setOnCheckedChangeListener(isChecked -> setChatSuffixEnabled(isChecked));
        switchOpenVoiceChat.setOnCheckedChangeListener(isChecked -> setVoiceChatEnabled(isChecked));
        switchOpenAllMemberAdd.setOnCheckedChangeListener(isChecked -> setOpenMemberAdd(isChecked));
        switchGroupBannedPost.setOnCheckedChangeListener(isChecked -> setChatForbidden(isChecked));
        switchOnlyGroupSendAll.setOnCheckedChangeListener(isChecked -> setAtAllForbidden(isChecked));
        switchOnlyGroupManager.setOnCheckedChangeListener(isChecked -> setDictatorEnabled(isChecked));
        switchNewMemberLookRecentLog.setOnCheckedChangeListener(isChecked -> setReadRecentEnabled(isChecked));

        memberAdapter.setOnFaceClickListener(o -> {
            handleAddResult(o);
        });
    }

    private void setChatSuffixEnabled(boolean enabled) {
        optionManager.updateGroupOption(groupId, GroupOption.GroupOptionType.OPT_DPT, enabled);
    }

    private void setVoiceChatEnabled(boolean enabled) {
        optionManager.updateGroupOption(groupId, GroupOption.GroupOptionType.OPT_VOICE, enabled);
    }

    private void setOpenMemberAdd(boolean enabled) {
        optionManager.updateGroupOption(groupId, GroupOption.GroupOptionType.OPT_OPEN_MEMBER_ADD, enabled);
    }

    private void setChatForbidden(boolean enabled) {
        optionManager.updateGroupOption(groupId, GroupOption.GroupOptionType.OPT_CHAT_FORBID, enabled);
    }

    private void setAtAllForbidden(boolean enabled) {
        optionManager.updateGroupOption(groupId, GroupOption.GroupOptionType.OPT_AT_ALL_FORBID, enabled);
    }

    private void setDictatorEnabled(boolean enabled) {
        optionManager.updateGroupOption(groupId, GroupOption.GroupOptionType.OPT_DICTATOR, enabled);
    }

    private void setReadRecentEnabled(boolean enabled) {
        optionManager.updateGroupOption(groupId, GroupOption.GroupOptionType.OPT_READ_RECENT, enabled);
    }

    /**
     * Server-pushed option changes for this group. Each handler updates both the cached group and
     * the switch. The equality check is called on the event's field, so a null id there would
     * throw.
     */
    public void onEventMainThread(ResultEvent result) {
        if (result == null) return;
        if (result.getMessage().equals(groupId)) {
            group.setChatForbidden(result.isSuccess());
            switchGroupBannedPost.setChecked(result.isSuccess());
        }
    }

    public void onEventMainThread(TitleState titleState) {
        if (titleState == null) return;
        if (titleState.getTitle().equals(groupId)) {
            group.setVoiceChatOpen(titleState.isChecked() ? 1 : 0);
            switchOpenVoiceChat.setChecked(titleState.isChecked());
        }
    }

    public void onEventMainThread(ConfirmEvent confirmEvent) {
        if (confirmEvent == null) return;
        if (confirmEvent.getMessage().equals(groupId)) {
            group.setReadRecentAllowed(confirmEvent.isConfirmed());
            switchNewMemberLookRecentLog.setChecked(confirmEvent.isConfirmed());
        }
    }

    public void onEventMainThread(TextFlag textFlag) {
        if (textFlag == null) return;
        if (textFlag.getText().equals(groupId)) {
            group.setShowDptSuffix(textFlag.getFlag());
            switchGroupChatSuffix.setChecked(textFlag.getFlag());
        }
    }

    @OnClick(R.id.administrator_operation_record)
    public void administratorOperationRecord() {
        // Throws a NullPointerException if the group was never loaded.
        AdministratorOperationRecordActivity.start(this, group.mGid, group.mTid);
    }


    /**
     * The adapter passes Integer 1 for the add cell, which opens manager selection. Other Integers
     * are ignored, and any non-Integer opens the member list.
     */
    private void handleAddResult(Object o) {
        if (o instanceof Integer) {
            if ((Integer) o == 1) {
                openSelectMemberForAdd();
            }
        } else {
            openMemberList();
        }
    }

    /**
     * An enabled summary means the current user left or was removed, so the screen closes.
     * Otherwise the subtitle is parsed as a uid list, those members are dropped, and the manager
     * list is rebuilt. A parse error leaves the list unchanged.
     */
    public void onEventMainThread(ContactSummary summary) {
        if (summary.getRemark().equals(groupId)) {
            if (summary.isEnabled()) {
                //我被踢或退出了
                finish();
            } else {
                try {
                    //群成员被踢或退出了
                    for (String uid : MessageUtils.parseStringList(summary.getSubtitle())) {
                        // The iterator's own remove() is used to avoid a
                        // ConcurrentModificationException while deleting during iteration.
                        for (Iterator<TgroupMember> iterator = group.getMembers().iterator(); iterator.hasNext(); ) {
                            TgroupMember member = iterator.next();
                            if (member.getUid().equals(uid)) {
                                iterator.remove();
                            }
                        }
                    }
                    refreshMemberList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void sendWithCallback(final EmptyResponse edited, final GroupOption.GroupOptionType type) {
        switch (type) {
            case OPT_VOICE:
                MessageEventDispatcher.postVoiceStatus(groupId, switchOpenVoiceChat.isChecked());
                group.setVoiceChatOpen(switchOpenVoiceChat.isChecked() ? 1 : 0);
                break;
            case OPT_DPT:
                MessageEventDispatcher.postGroupStatus(groupId, switchGroupChatSuffix.isChecked());
                group.setShowDptSuffix(switchGroupChatSuffix.isChecked());
                break;
            case OPT_OPEN_MEMBER_ADD:
                group.setOpenMemberAdd(switchOpenAllMemberAdd.isChecked());
                StatusEvent.post(groupId, group.isOpenMemberAdd());
        }
    }

    @Override
    public void loadWithCallback(final int state, final String message, final GroupOption.GroupOptionType type) {
        switch (type) {
            case OPT_VOICE:
                switchOpenVoiceChat.setChecked(group.isVoiceChatOpen());
                break;
            case OPT_DPT:
                switchGroupChatSuffix.setChecked(group.isShowDptSuffix());
                break;
            case OPT_CHAT_FORBID:
                switchGroupBannedPost.setChecked(!switchGroupBannedPost.isChecked());
                break;
            case OPT_AT_ALL_FORBID:
                switchOnlyGroupSendAll.setChecked(!switchOnlyGroupSendAll.isChecked());
                break;
            case OPT_DICTATOR:
                switchOnlyGroupManager.setChecked(!switchOnlyGroupManager.isChecked());
                break;
            case OPT_READ_RECENT:
                switchNewMemberLookRecentLog.setChecked(!switchNewMemberLookRecentLog.isChecked());
                break;
            case OPT_OPEN_MEMBER_ADD:
                switchOpenAllMemberAdd.setChecked(!switchOpenAllMemberAdd.isChecked());
                break;
        }
        ToastUtils.show(this, message);
    }


    /**
     * Triples are added on the main thread as they arrive. The callback runs only on completion.
     * An error skips the callback entirely, so the adapter is not updated.
     */
    private void loadMemberInfos(List<TgroupMember> members, final TgroupChatDetailActivity.MembersCallback callback) {
        final List<StringTriple> infos = new ArrayList<>();
        Observable.from(members)
                .flatMap(this::buildMemberInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(triple -> addMemberInfo(infos, triple), Throwable::printStackTrace, () -> notifyLoaded(callback, infos));
    }

    /**
     * Runs on an io thread. findOrFetchContact may block there. For cross groups the member's own
     * avatar and name are used. Otherwise the contact book is used, and the remark name wins when
     * set. A missing contact leaves the name and avatar unset.
     */
    private Observable<StringTriple> buildMemberInfo(TgroupMember member) {
        StringTriple triple = new StringTriple();
        triple.setUserId(member.getUid());
        if (group.isCrossGroup()) {
            triple.setAvatar(member.getAvatar());

            if (!TextUtils.isEmpty(member.getRemarkName())) {
                triple.setName(member.getRemarkName());
            } else {
                triple.setName(member.getName());
            }
        } else {
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(group.getGid(), member.getUid());
            if (contact != null) {
                triple.setAvatar(contact.getFaceUrl());
            }

            if (!TextUtils.isEmpty(member.getRemarkName())) {
                triple.setName(member.getRemarkName());
            } else {
                if (contact != null) {
                    triple.setName(contact.getName());
                }
            }
        }
        return Observable.just(triple);
    }

    private static void addMemberInfo(List<StringTriple> infos, StringTriple info) {
        infos.add(info);
    }

    private void notifyLoaded(TgroupChatDetailActivity.MembersCallback callback, List<StringTriple> infos) {
        // Drops late results after the screen starts finishing.
        if (this.isFinishing()) {
            return;
        }
        if (callback != null) {
            callback.onComplete(infos);
        }
    }


    public void onEventMainThread(ChoiceFinishEvent choiceEvent) {
        // Only selections started with this activity's signature are handled. The unchecked
        // contacts become a comma-joined uid list, and an empty list sends nothing.
        if (ChoiceFinishEvent.matchesFlag(IdentityUtils.identityString(this), choiceEvent)) {
            List<CloudContact> selectedContacts = choiceEvent.getEntity().getUncheckedContacts();
            List<String> userIds = new ArrayList<>(selectedContacts.size());
            for (CloudContact contact : selectedContacts) {
                userIds.add(contact.getUserId());
            }
            if (!userIds.isEmpty()) {
                memberPresenter.setMemberRoles(groupId, true, TextUtils.join(",", userIds));
            }
        }
    }

    private void openSelectMemberForAdd() {
        ContactSelection selection = new ContactSelection();
        // Current managers are preselected as unchecked entries. Contacts fall back to converting
        // the member when the lookup misses, and members with no contact are skipped.
        for (TgroupMember member : members) {
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(member.getGid(), member.getUid());
            if (contact == null) {
                contact = TgroupManager.getInstance().toCloudContact(member);
            }
            if (contact != null) {
                selection.selectCancelable(contact, false);
            }
        }
        ArrayList<String> list = new ArrayList<>();
        // The current user is excluded so they cannot pick themselves.
        list.add(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        SelectGroupMemberActivity.SelectGroupMemberActivityBuilder builder;
        builder = new SelectGroupMemberActivity.SelectGroupMemberActivityBuilder(this);
        builder.setChoiceMode(0)
                .setToolBarTitleRes(R.string.dy)
                .setEventBusFlag(IdentityUtils.identityString(this))
                .setChoiceConfig(selection)
                .setShowViewerWithSearch(false)
                .setShowContactAll(false)
                .setFilterAccounts(list)
                .setMaxSelectCount(15);
        builder.setGroupTid(groupId);
        builder.setGid(group.getGid());
        builder.setActivityClass(SelectGroupMemberActivity.class);
        builder.start();
    }

    @OnClick(R.id.exit_btn)
    public void onExitClick() {
        // Checked here and again in doExitGroup, because the dialog can stay open while
        // connectivity changes.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        showExitDialog();
    }

    private void showExitDialog() {
        // The dialog is built once and reused. Its message is fixed by the cross-group flag at
        // first show.
        if (exitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            exitDialog = builder.setMessage(getResources().getString(group.isCrossGroup() ? R.string.bob : R.string.boo))
                    .setPositiveButton(R.string.bol, (dialog, which) -> doExitGroup())
                    .setNegativeButton(R.string.bwo, null)
                    .show();
            exitDialog.setCancelable(true);
            exitDialog.setCanceledOnTouchOutside(true);
        } else {
            exitDialog.show();
        }
    }

    private void doExitGroup() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        memberPresenter.quitGroup(this.groupId);
        showLoadDialogWithMessage(getString(R.string.ay0));
    }

    public void onEventMainThread(ResetEvent event) {
        // A result with code Integer.MAX_VALUE and the R.string.bt_ message is shown as a
        // no-network toast. Other results are shown as an error toast first. Success posts the
        // group flag and closes the screen.
        hideLoading();
        if (Integer.MAX_VALUE == event.getCode() && getString(R.string.bt_).equals(event.getMessage())) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        ToastUtils.showError(this, event.getCode(), event.getMessage());
        if (event.isSuccess()) {
            MessageEventDispatcher.postGroupFlag(groupId);
            finish();
        }
    }

    private void updateExitButton() {
        // Only the creator sees this button, and never in company groups.
        if (isGroupManager) {
            exitBtn.setVisibility(group.isCompany() ? View.GONE : View.VISIBLE);
            exitBtn.setText(getString(group.isCrossGroup() ? R.string.axy : R.string.axz));
        } else {
            exitBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Role change broadcast. A single uid in tag takes priority over the comma list in extra. If
     * the current user is demoted to NORMAL, the screen closes before any local update. Otherwise
     * the matching members get the new role, and the manager list is rebuilt.
     */
    public void onEventMainThread(RoleEvent event) {
        String tgroupId = event.getName();
        String id = event.getTag();
        String ids = event.getExtra();
        TgroupMember.MemberRole role = event.getRole();

        // Throws a NullPointerException if group is null.
        if (tgroupId.equals(group.getTid())) {
            if (!TextUtils.isEmpty(id)) {
                if (id.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                    if (role == TgroupMember.MemberRole.NORMAL) {
                        ToastUtils.showWithType(this, getString(R.string.bwv), 2);
                        finish();
                        return;
                    }
                }
                for (TgroupMember member : group.getMembers()) {
                    if (member.getUid().equals(id)) {
                        member.setRole(role);
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(ids)) {
                for (String s : ids.split(",")) {
                    for (TgroupMember member : group.getMembers()) {
                        if (member.getUid().equals(s)) {
                            member.setRole(role);
                            break;
                        }
                    }
                }
            }
            refreshMemberList();
        }
    }

    public void onEventMainThread(LabelToggleEvent labelEvent) {
        if (labelEvent != null)
            ToastUtils.showWithType(this, labelEvent.getMessage(), labelEvent.isSuccess() ? 1 : 2);
    }

    @OnClick(R.id.make_over_btn)
    public void onMakeOverClick() {
        ArrayList<String> accounts = new ArrayList<>();
        accounts.add(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        MakeOverGroupContactChoiceMainActivity.Builder builder = new MakeOverGroupContactChoiceMainActivity.Builder(this);
        builder.setGid(group.getGid());
        builder.setContactTid(group.getTid());
        // Single choice among group members, excluding the current user. A null signature means
        // the selection result is not routed to this activity's ChoiceFinishEvent handler.
        builder.setChoiceMode(0)
                .setEventBusFlag(null)
                .setShowCrossGroup(group.isCrossGroup())
                .setShowViewerWithSearch(false)
                .setShowContactAll(false)
                .setFilterAccounts(accounts)
                .setToolBarTitleRes(R.string.ao9);
        builder.start();
    }

    /**
     * Company groups never show the button. Role 1 and role 2 pick different labels. Role 0 hides
     * it, and any other value leaves the visibility unchanged.
     */
    private void updateMakeOverButton(boolean isCompany, int role) {
        if (isCompany) {
            makeOverBtn.setVisibility(View.GONE);
            return;
        }
        switch (role) {
            case 0:
                makeOverBtn.setVisibility(View.GONE);
                break;
            case 1:
                makeOverBtn.setVisibility(View.VISIBLE);
                makeOverBtn.setText(R.string.d1s);
                break;
            case 2:
                makeOverBtn.setVisibility(View.VISIBLE);
                makeOverBtn.setText(R.string.d1q);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are detached and the event bus is unregistered so no callback reaches a
        // destroyed activity.
        optionManager.detachView(this);
        roleHelper.detachView(this);
        EventBusUtil.unregister(this);
    }
}
