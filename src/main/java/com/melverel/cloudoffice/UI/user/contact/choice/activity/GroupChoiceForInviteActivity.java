package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ApiResult;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberEvent;
import com.melverel.cloudoffice.UI.user.contact.event.NameFlagEvent;
import com.melverel.cloudoffice.UI.user.contact.event.SyncEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking a group to invite the chosen contacts into. It tracks the remaining invite
 * quota and the group path the user has walked into.
 */
public class GroupChoiceForInviteActivity extends AbsGroupChoiceActivity implements ContactCallbackView {

    private int groupCount;

    private boolean isWeChat;

    private CloudGroup selectedGroup;
    private boolean canAddGroup = true;

    @BindView(R.id.company_layout)
    protected View mCompanyLayout;
    @BindView(R.id.company_logo)
    protected ImageView mCompanyLogoIv;
    @BindView(R.id.company_name)
    protected TextView mCompanyNameTv;

    @BindView(R.id.theme_check)
    ThemeCheckView mCheckBoxAddGroup;

    @BindView(R.id.iv_group_help)
    View mHelpView;

    @BindView(R.id.invite_btn)
    View mInviteBtn;

    /**
     * Keeps groupCount in sync with the invite quota the dispatcher reports. Updates for other
     * gids and failed lookups are ignored.
     */
    private ContactChangeDispatcher.NoOpContactListener groupListener = new ContactChangeDispatcher.NoOpContactListener() {

        @Override
        public void onGroupChange(boolean success, int code, String message, String gid, GroupInfo group) {
            MethodBeat.i(64135);
            // The gid field is the receiver of equals, so it must be set before any group change
            // is dispatched.
            if(GroupChoiceForInviteActivity.this.gid.equals(gid) && success) {
                groupCount = group.getRemain();
            }
            MethodBeat.o(64135);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * The check state is toggled by hand on every click. Its inverse is later sent as the flag on
     * the invite.
     */
    private void onCheckBoxClick(View view) {
        MethodBeat.i(63984);
        mCheckBoxAddGroup.setChecked(!mCheckBoxAddGroup.isChecked());
        MethodBeat.o(63984);
    }

    private void onHelpClick(View v) {
        MethodBeat.i(63987);
        if(NetworkUtils.isNetworkAvailable(this)) {
            WebUtils.handleUrl(GroupChoiceForInviteActivity.this, WebUtils.toRcHttpUrl("https://help.example/invite-group.html"));
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(63987);
    }

    /**
     * Checks run in this order: network, then permission 32 on gid, then a confirm dialog when no
     * group is picked. Confirming invites with a null group, which falls back to parent "0".
     */
    private void onInviteClick(View v) {
        MethodBeat.i(63985);
        if(NetworkUtils.isNetworkAvailable(this)) {
            if(!ContactAuthorityUtil.hasPermission(gid, 32)) {
                ToastUtils.showResString(GroupChoiceForInviteActivity.this, R.string.dhb);
            } else if(selectedGroup == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.al_);
                builder.setPositiveButton(R.string.c0_, (dialog, which) -> onConfirmInvite(dialog, which));
                builder.setNegativeButton(R.string.a6l, null);
                builder.create().show();
            } else {
                inviteSelectedMembers(selectedGroup);
            }
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(63985);
    }

    private void onConfirmInvite(DialogInterface dialog, int which) {
        MethodBeat.i(63986);
        inviteSelectedMembers(selectedGroup);
        MethodBeat.o(63986);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(63964);
        super.parseIntent(intent);
        isWeChat = intent.getBooleanExtra("is_we_chat", false);
        MethodBeat.o(63964);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(63963);
        // super.onCreate must run first because it binds the views that hideCompanyLayout and the
        // click wiring below use.
        super.onCreate(savedInstanceState);
        hideCompanyLayout();
        // The listener is registered before the remote request is made, so the quota reply cannot
        // arrive unheard.
        ContactChangeDispatcher.getInstance().addListener(groupListener);
        unregisterGroupListener();
        EventBusUtil.register(this);
        RxUtils.throttleClick(mHelpView, v -> onHelpClick(v));
        RxUtils.throttleClick(mInviteBtn, v -> onInviteClick(v));
        mCheckBoxAddGroup.setOnClickListener(view -> onCheckBoxClick(view));
        MethodBeat.o(63963);
    }

    private void unregisterGroupListener() {
        MethodBeat.i(63965);
        ContactChangeDispatcher.getInstance().requestRemoteSearch(gid);
        MethodBeat.o(63965);
    }

    @Override
    public void onGroupSelected(CloudGroup group) {
        MethodBeat.i(63966);
        super.onGroupSelected(group);
        if(group == null) {
            MethodBeat.o(63966);
            return;
        }

        // Each group's preview links back to the one before it. The first pick points at its
        // parent, and each later pick points at the previous selection. onTitleChanged pops this
        // chain one level at a time.
        if(selectedGroup == null) {
            selectedGroup = group;
            selectedGroup.preview = group.getParent();
        } else {
            group.preview = selectedGroup;
            selectedGroup = group;
        }
        // This only ever clears canAddGroup. It becomes true again only when onTitleChanged
        // recomputes it.
        if(group.getGrade() == 9 || group.isUngrouped() || CloudGroup.isSpecialGroup(group)) {
            canAddGroup = false;
        }
        supportInvalidateOptionsMenu();
        MethodBeat.o(63966);
    }

    @Override
    public void onGroupChanged(int type, String desc) {
        MethodBeat.i(63967);
        super.onGroupChanged(type, desc);
        // Going back one title level moves the selection to the previous entry in the preview
        // chain.
        if(selectedGroup != null) {
            selectedGroup = selectedGroup.preview;
        }
        // A null selection means the top level, where adding a group is allowed.
        canAddGroup = selectedGroup == null || (selectedGroup.getGrade() != 9 &&
                !"0".equals(selectedGroup.getCateId()) && !CloudGroup.isSpecialGroup(selectedGroup));

        supportInvalidateOptionsMenu();
        MethodBeat.o(63967);
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return this;
    }

    @Override
    protected void setupChoiceViewer(Bundle savedInstanceState) {
        MethodBeat.i(63968);
        // Both views stay hidden, but the viewer fragment is still created below to hold the
        // choice cache.
        findViewById(R.id.fragment_choice_container).setVisibility(View.GONE);
        findViewById(R.id.divider_line).setVisibility(View.GONE);
        // After a recreation the fragment manager has already restored the fragment. Adding it
        // again would stack a second copy in the container.
        if(savedInstanceState == null) {
            ContactChoiceViewerFragment.ViewerFragmentBuilder builder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
            builder.setContactGid(gid);
            builder.setSignature(choiceSign);
            builder.setChoiceCache(getChoiceData());
            builder.setShowUi(true);
            choiceViewerFragment = builder.create(ContactChoiceViewerFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_choice_container, choiceViewerFragment).commit();
        } else {
            choiceViewerFragment = (ContactChoiceViewerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_choice_container);
        }
        MethodBeat.o(63968);
    }

    @Override
    public void onItemAction(boolean checked, ContactItem item, String sign, int action) {

    }

    @Override
    public void showLoading(int type, String error) {
        MethodBeat.i(63969);
        // Only type 988 is handled here. The text passed in becomes the progress dialog message.
        if(type == 988) {
            showLoadingMessage(error);
        }
        MethodBeat.o(63969);
    }

    @Override
    public void finishLoading(int type) {
        MethodBeat.i(63970);
        if(type == 988) {
            dismissLoadingDialog();
        }
        MethodBeat.o(63970);
    }

    @Override
    public void onSuccess(int type, Object res) {
        MethodBeat.i(63971);
        // The signature check drops results that belong to another screen's request.
        if(type == 988 && IdentityUtils.matchesSignature(this, (ApiResult) res)) {
            ToastUtils.showWithType(this, getResources().getString(R.string.al9), 1);
            // The local count is lowered at once, ahead of the fresh quota that the re-request
            // below brings back.
            groupCount--;
            unregisterGroupListener();
            ContactCacheClearEvent.post(gid);
            // Only the first selection's actualChoice is posted.
            if(choiceData != null) {
                if(choiceData.getChoices().size() > 0) {
                    MemberEvent.post(choiceData.getChoices().get(0).actualChoice);
                }
            }
            finish();
        }
        MethodBeat.o(63971);
    }

    @Override
    public void onFailure(int type, Object res) {
        MethodBeat.i(63972);
        if(type == 988) {
            ApiResult result = (ApiResult) res;
            if(IdentityUtils.matchesSignature(this, result)) {
                // An errorCode of 0 is replaced with 99, so the toast never carries a zero code.
                ToastUtils.showErrorWithCode(this, gid, (result.errorCode == 0 ? 99 : result.errorCode),
                        result.getErrorMessageOr(getResources().getString(R.string.al8)));
            }
        }
        MethodBeat.o(63972);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(63973);
        getMenuInflater().inflate(R.menu.ax, menu);
        MenuItem item = menu.findItem(R.id.contact_group_add);
        if(item != null) {
            // The item needs both account permission 32 and canAddGroup. The menu is rebuilt
            // through supportInvalidateOptionsMenu whenever canAddGroup changes.
            item.setVisible(ContactAuthorityUtil.hasAccountPermission(32) && canAddGroup);
        }
        boolean res = super.onCreateOptionsMenu(menu);
        MethodBeat.o(63973);
        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(63974);
        int itemId = item.getItemId();
        if(itemId == R.id.contact_group_add) {
            openAddGroup();
        }
        boolean res = super.onOptionsItemSelected(item);
        MethodBeat.o(63974);
        return res;
    }

    private void openAddGroup() {
        MethodBeat.i(63975);
        if(ContactAuthorityUtil.hasAccountPermission(32)) {
            if(!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
            } else {
                // This local gid shadows the field. It is the parent for the new group, and stays
                // "0" when there is no group list. The account gid is passed separately as
                // this.gid.
                String gid = "0";
                if(this.groupListFragment != null) {
                    gid = this.groupListFragment.getCurrentGid();
                }
                AddGroupActivity.start(GroupChoiceForInviteActivity.this, gid);
            }
        } else {
            ToastUtils.showResString(GroupChoiceForInviteActivity.this, R.string.aor);
        }
        MethodBeat.o(63975);
    }

    @Override
    protected int getTitleResId() {
        return R.string.ao_;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(63976);
        // Listeners are released in the reverse of their onCreate order, before super tears down
        // the activity.
        ContactChangeDispatcher.getInstance().removeListener(groupListener);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(63976);
    }

    @OnClick(R.id.company_layout)
    public void onChooseGroupClick() {
        MethodBeat.i(63977);
        new ChooseGroupShareActivity.ChooseGroupShareBuilder(this).setCircleId(getTitleText()).start();
        MethodBeat.o(63977);
    }

    private void inviteSelectedMembers(CloudGroup selectedGroup) {
        MethodBeat.i(63978);
        if(!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(63978);
            return;
        }
        // With no group selected, the parent becomes "0".
        String parentGid = selectedGroup != null ? selectedGroup.getCateId() : "0";
        ArrayList<String> uidList = new ArrayList<>();
        ArrayList<String> unameList = new ArrayList<>();

        ContactSelection choices2 = getChoiceData();
        if(choices2 != null) {
            // uidList and unameList grow together, so index i in one matches index i in the other.
            choices2.collectMobilesAndNames(uidList, unameList);
            collectChoiceMembers(uidList, unameList, choices2);
        }

        // The WeChat path must pass the expiry check and checkCanSend before the quota is looked
        // at. Each failure shows a toast and returns.
        if(isWeChat) {
            CloudContact c = CloudContactHelper.getInstance().findOrFetchContact(gid, AccountUtil.getLoginUid());
            //云过期限制发消息功能
            if(c != null && c.isYunExpired()) {
                ToastUtils.showWithType(this, getResources().getString(R.string.dha), 3);
                MethodBeat.o(63978);
                return;
            }
            ActivityHelper helper = new ActivityHelper(this);
            String s = helper.getShareErrorMessage();
            if(!"OK".equals(s)) {
                ToastUtils.showWithType(this, s, 3);
                MethodBeat.o(63978);
                return;
            }
        }

        // A quota of zero or less opens renewal instead of inviting.
        if(groupCount > 0) {
            if(isWeChat) {
                // For WeChat the choice is handed off through NameFlagEvent and the screen closes.
                // No invite request is made here.
                NameFlagEvent.post(parentGid, !mCheckBoxAddGroup.isChecked());
                finish();
                MethodBeat.o(63978);
                return;
            }
            presenter.selectUsers(getTitleText(), uidList, unameList, parentGid, !mCheckBoxAddGroup.isChecked());
        } else {
            RenewalGroupActivityV2.start(this, gid);
        }
        MethodBeat.o(63978);
    }

    /**
     * Once payment succeeds, the invite is rebuilt from the current selection and sent. groupCount
     * is not checked on this path.
     */
    public void onEventMainThread(PayStatusEvent event) {
        MethodBeat.i(63979);
        if(event != null && event.getPaid() && presenter != null) {
            unregisterGroupListener();
            String gid = "0";
            if(selectedGroup != null) {
                gid = selectedGroup.getCateId();
            }
            ArrayList<String> uidList = new ArrayList<>();
            ArrayList<String> unameList = new ArrayList<>();

            ContactSelection choices2 = getChoiceData();
            if(choices2 != null) {
                choices2.collectMobilesAndNames(uidList, unameList);
                collectChoiceMembers(uidList, unameList, choices2);
            }
            if(isWeChat) {
                //云过期限制发消息功能
                CloudContact c = CloudContactHelper.getInstance().findOrFetchContact(this.gid, AccountUtil.getLoginUid());
                if(c != null && c.isYunExpired()) {
                    ToastUtils.showResString(this, R.string.dha);
                    MethodBeat.o(63979);
                    return;
                }
                ActivityHelper helper = new ActivityHelper(this);
                String s = helper.getShareErrorMessage();
                if(!"OK".equals(s)) {
                    ToastUtils.show(this, s);
                    MethodBeat.o(63979);
                    return;
                }
                NameFlagEvent.post(gid, !mCheckBoxAddGroup.isChecked());
                finish();
                MethodBeat.o(63979);
                return;
            }
            presenter.selectUsers(getTitleText(), uidList, unameList, gid, !mCheckBoxAddGroup.isChecked());
        }
        MethodBeat.o(63979);
    }

    /**
     * Appends every choice of type 32, putting its uid and subtitle at the same index in the two
     * lists. A null result adds nothing.
     */
    private void collectChoiceMembers(List<String> uidList, List<String> unameList, ContactSelection choiceData) {
        MethodBeat.i(63980);
        List<ContactItem> datas2 = choiceData.getChoicesOfType(32);
        if(datas2 != null) {
            for(ContactItem item : datas2) {
                uidList.add(item.getName4());
                unameList.add(item.getSubtitle());
            }
        }
        MethodBeat.o(63980);
    }

    private void hideCompanyLayout() {
        MethodBeat.i(63981);
        mCompanyLayout.setVisibility(View.GONE);
        MethodBeat.o(63981);
    }

    /**
     * Switching account replaces gid and writes it back into the intent, so a recreated activity
     * loads the new account. The group list is then force-refreshed for it.
     */
    public void onEventMainThread(AccountSessionEvent event) {
        MethodBeat.i(63982);
        AccountManager2.AccountGroup accountGroup = event.getAccount();
        if(accountGroup != null) {
            gid = accountGroup.getName();
            getIntent().putExtra("contact_or_group_gid", gid);
            hideCompanyLayout();
            groupListFragment.setContactGid(gid);
            groupListFragment.onRefresh();
        }
        MethodBeat.o(63982);
    }

    public void onEventMainThread(ContactSaveEvent event) {
        MethodBeat.i(63983);
        if(event != null) {
            // event.contact is cast to ContactAuthorityResponse. Events with no contact or no
            // authority skip the permission check.
            if(!(event.contact == null || ((ContactAuthorityResponse) event.contact).authority == null)) {
                String gid = ((ContactAuthorityResponse) event.contact).authority.getGid();
                // The gid match ignores case. If this account has lost permission 32, a sync is
                // posted and the screen closes.
                if(!TextUtils.isEmpty(gid) && gid.equalsIgnoreCase(this.gid)) {
                    if(!ContactAuthorityUtil.hasPermission(this.gid, 32)) {
                        SyncEvent.post();
                        finish();
                    }
                }
            }
            // This is logged for every non-null event, whether or not it matched.
            Logger.debug("inviteDebug", "管理员权限变化");
        }
        MethodBeat.o(63983);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aby;
    }

    /**
     * Builder that adds the is_we_chat extra read back in loadIntentExtras.
     */
    public static class WeChatGroupChoiceBuilder extends DefaultGroupChoiceActivity.GroupChoiceBuilder {

        private boolean weChat;

        public WeChatGroupChoiceBuilder(Context context) {
            super(context);
        }

        public void setWeChat(boolean weChat) {
            this.weChat = weChat;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(64107);
            super.fillIntent(intent);
            // The key must stay identical to the one read in parseIntent.
            intent.putExtra("is_we_chat", weChat);
            MethodBeat.o(64107);
        }
    }
}
