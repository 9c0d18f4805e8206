package com.melverel.cloudoffice.UI.user.contact.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.LogoutEvent;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.fragment.GroupNoAuthorityNormalFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.GroupNoAuthorityOwnerFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.event.GroupExpireEvent;
import com.melverel.cloudoffice.event.GroupForbidEvent;

import de.greenrobot.event.EventBus;

/**
 * Shown when the user has no access to group gid; it shows the owner fragment for admins and the
 * normal fragment for other members.
 */
public class GroupNoAuthorityActivity extends ContactBaseActivityV2 {
    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(62742);
        // Before super.onCreate, so at most one of these screens is open.
        AppManager.getInstance().finishActivitiesOfClass(GroupNoAuthorityActivity.class);
        super.onCreate(bundle);
        setSwipeBackEnabled(false);
        // finish only schedules closing, so the rest of onCreate still runs with an empty gid.
        if (TextUtils.isEmpty(this.contactGid)) {
            finish();
        }
        setTitle(R.string.bb1);
        EventBusUtil.register(this);
        MethodBeat.o(62742);
    }

    @Override
    protected void initFragments(Bundle bundle) {
        MethodBeat.i(62743);
        // With an empty gid no fragment is added and the base setup is skipped, because the screen
        // is already closing.
        if (TextUtils.isEmpty(this.contactGid)) {
            MethodBeat.o(62743);
            return;
        }
        super.initFragments(bundle);
        // After recreation the fragment manager restores the added fragment.
        if (bundle == null) {
            ContactBaseFragmentV2.ArgsBuilder argsBuilder = new ContactBaseFragmentV2.ArgsBuilder();
            argsBuilder.setContactGid(this.contactGid);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, AccountUtil.isAdminOf(this.contactGid) ? argsBuilder.create(GroupNoAuthorityOwnerFragment.class) : argsBuilder.create(GroupNoAuthorityNormalFragment.class)).commit();
        }
        MethodBeat.o(62743);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62744);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(62744);
    }

    public void onEventMainThread(GroupExpireEvent groupExpireEvent) {
        MethodBeat.i(62745);
        if (groupExpireEvent == null) {
            MethodBeat.o(62745);
        } else if (TextUtils.equals(groupExpireEvent.getGid(), this.contactGid) && !groupExpireEvent.isExpired()) {
            AppManager.getInstance().finishOthers(GroupNoAuthorityActivity.class);
            YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(this.contactGid);
            EventBus.getDefault().post(new AccountEvent("GroupNoAuthorityActivity", groupExpireEvent.getGroup()));
            finish();
            MethodBeat.o(62745);
        } else {
            MethodBeat.o(62745);
        }
    }

    public void onEventMainThread(GroupForbidEvent groupForbidEvent) {
        MethodBeat.i(62746);
        // A forbidden or null event returns early, so the isForbidden check below is always true
        // when reached.
        if (groupForbidEvent == null || groupForbidEvent.isForbidden()) {
            MethodBeat.o(62746);
        } else if (TextUtils.equals(groupForbidEvent.getGid(), this.contactGid) && !groupForbidEvent.isForbidden()) {
            AppManager.getInstance().finishOthers(GroupNoAuthorityActivity.class);
            YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(this.contactGid);
            EventBus.getDefault().post(new AccountEvent("GroupNoAuthorityActivity", groupForbidEvent.getGroup()));
            finish();
            MethodBeat.o(62746);
        } else {
            MethodBeat.o(62746);
        }
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(62747);
        // For a non-admin with no active groups, back opens JoinGroupActivity and returns, so no
        // LogoutEvent is posted.
        if (!AccountUtil.isAdminOf(this.contactGid)) {
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (currentUser != null && currentUser.countPinnedGroups() == 0) {
                JoinGroupActivity.start(this);
                MethodBeat.o(62747);
                return;
            }
        }
        // Every other path posts a logout event before the default back handling.
        LogoutEvent.post();
        super.onBackPressed();
        MethodBeat.o(62747);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a5r;
    }
}
