package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Message.Adapter.OnModeChangeListener;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageApiClient;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.NewContactListNormalShowFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.event.GroupExpireEvent;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import de.greenrobot.event.EventBus;

/**
 * 通讯录。
 */
public class MemberMainFragmentV2 extends BaseFragment
        implements OnModeChangeListener, MainNavigationBar.NavigationListener {
    /**
     * Current group code, set on creation and again when an AccountEvent arrives; contact-change
     * callbacks for any other group are ignored.
     */
    protected MessageApiClient presenter;
    private String groupId;
    private int memberCount;
    private AccountManager2.AccountGroup groupSettings;
    private NewContactListNormalShowFragment contactFragment;

    @Override
    public int getLayoutId() {
        return R.layout.q6;
    }

    /**
     * Registers for bus events and contact changes, then adds the contact list child only on a
     * fresh start, since after recreation the child fragment manager already holds it and only the
     * reference needs restoring.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(61046);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        groupSettings = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(groupId);
        presenter = new MessageApiClient(getActivity());
        presenter.loadContacts();
        // Removed again in onDestroy; keep the two calls paired, or the dispatcher keeps calling
        // back into a destroyed fragment.
        ContactChangeDispatcher.getInstance().addListener(contactListener);
        if (savedInstanceState == null) {
            AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
            builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                    .setShowAllCountBottom(true)
                    .setShowMore(true)
                    .setKeySwitchGroup(false)
                    .setContactFrom(0);
            contactFragment = builder.newFragment(NewContactListNormalShowFragment.class);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, contactFragment).commit();
        } else {
            restoreContactFragment(savedInstanceState);
        }
        // Runs after contactFragment is set so that refreshContacts below has a child to reload.
        loadMembers();
        refreshContacts();
        MethodBeat.o(61046);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(61047);
        super.onDestroy();
        ContactChangeDispatcher.getInstance().removeListener(contactListener);
        EventBus.getDefault().unregister(this);
        MethodBeat.o(61047);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(61048);
        if (event.getFlag()) {
            loadMembers();
        }
        MethodBeat.o(61048);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(61049);
        if (event != null && event.getAccount() != null) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            groupSettings = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(groupId);
            loadMembers();
        }
        MethodBeat.o(61049);
    }

    public void onEventMainThread(PayStatusEvent event) {
        MethodBeat.i(61050);
        if (event != null && event.getPaid()) {
            loadMembers();
        }
        MethodBeat.o(61050);
    }

    /**
     * Asks the dispatcher to refresh the current group; the result arrives through
     * contactListener.onContactChange.
     */
    public void loadMembers() {
        MethodBeat.i(61051);
        ContactChangeDispatcher.getInstance().refreshContacts(groupId);
        MethodBeat.o(61051);
    }

    public void saveContactFragment(Bundle outState) {
        MethodBeat.i(61052);
        // A failed save is only logged, so the state saving that follows still runs.
        try {
            com.annimon.stream.Optional.ofNullable(contactFragment).ifPresent(it -> saveFragmentState(outState, it));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61052);
    }

    /**
     * Only an added fragment can be put into the bundle; the key must match the one read in
     * restoreContactFragment.
     */
    private void saveFragmentState(Bundle outState, NewContactListNormalShowFragment it) {
        MethodBeat.i(61060);
        if (it.isAdded()) {
            getChildFragmentManager().putFragment(outState, "QuickChatActivity0", it);
        }
        MethodBeat.o(61060);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(61053);
        saveContactFragment(outState);
        super.onSaveInstanceState(outState);
        MethodBeat.o(61053);
    }

    /**
     * May leave contactFragment null if nothing was saved under the key, so every later use checks
     * for null.
     */
    public void restoreContactFragment(Bundle savedInstanceState) {
        MethodBeat.i(61054);
        contactFragment = (NewContactListNormalShowFragment) getChildFragmentManager().getFragment(savedInstanceState, "QuickChatActivity0");
        MethodBeat.o(61054);
    }

    /**
     * Shows the wait-invite count only when the group is hidden, or when the group code is a valid
     * key and the count is positive; otherwise it shows 0.
     */
    private ContactChangeDispatcher.ContactListener contactListener = new ContactChangeDispatcher.ContactListener() {
        @Override
        public void onContactChange(boolean ok, int flag, String type, String extra, ContactResponse response) {
            MethodBeat.i(59195);
            if (TextUtils.isEmpty(groupId) || !groupId.equals(extra)) {
                MethodBeat.o(59195);
                return;
            }
            // Read without a null check, so a matching callback must carry a response.
            memberCount = response.getUndoCount();
            if (contactFragment != null) {
                if ((groupSettings != null && groupSettings.isHidden())
                        || (AccountUtil.isValidKey(groupId) && memberCount > 0)) {
                    contactFragment.setWaitInviteCount(memberCount);
                } else {
                    contactFragment.setWaitInviteCount(0);
                }
            }
            MethodBeat.o(59195);
        }

        @Override
        public void onGroupChange(boolean ok, int flag, String type, String extra, GroupInfo response) {

        }
    };

    private void refreshContacts() {
        MethodBeat.i(61055);
        if (contactFragment != null) {
            contactFragment.reloadDelayed();
        }
        MethodBeat.o(61055);
    }

    @Override
    public void onNavigationItemSelected(MainNavigationBar.NavigationItem item, int index) {

    }

    @Override
    public void onNavigationItemReselected(MainNavigationBar.NavigationItem item, int index) {

    }

    /**
     * Without a network it only shows a toast and skips the refresh.
     */
    @Override
    public void onNavigationItemClick(MainNavigationBar.NavigationItem item, int index) {
        MethodBeat.i(61056);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(61056);
            return;
        }
        if (contactFragment != null) {
            contactFragment.onRefresh();
        }
        MethodBeat.o(61056);
    }

    @Override
    public void onModeChanged(int mode) {
        MethodBeat.i(61057);
        if (contactFragment != null) {
            contactFragment.onRefresh();
        }
        MethodBeat.o(61057);
    }

    public void onEventMainThread(GroupExpireEvent event) {
        MethodBeat.i(61058);
        if (event == null) {
            MethodBeat.o(61058);
            return;
        }
        loadMembers();
        MethodBeat.o(61058);
    }

    public void reloadContacts() {
        MethodBeat.i(61059);
        if (contactFragment != null) {
            contactFragment.reloadGroups();
        }
        MethodBeat.o(61059);
    }
}
