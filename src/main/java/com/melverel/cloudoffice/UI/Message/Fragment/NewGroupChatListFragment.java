package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.group.GroupVisibilityHelper;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;
import com.melverel.cloudoffice.UI.Message.presenter.GroupListPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.GroupListView;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's non-cross groups, narrowed by the "type" argument to all, created or managed
 * groups.
 */
public class NewGroupChatListFragment extends MVPBaseFragment implements GroupListBaseFragment.GroupProvider, GroupListView {

    protected GroupChatListWrapFragment mWrapFragment;

    protected boolean mShowAZOrder;

    /**
     * The group list comes in through setGroups, not the arguments bundle, so it is lost if the
     * system recreates the fragment.
     */
    private List<Tgroup> mGroups;
    private String mType;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(59891);
        GroupListPresenter presenter = createGroupListPresenter();
        MethodBeat.o(59891);
        return presenter;
    }

    public void setGroups(List<Tgroup> list) {
        this.mGroups = list;
    }

    /**
     * The type should be "allGroup", "createGroup" or "manageGroup"; any other value makes
     * updateGroups leave the list unchanged.
     */
    public static NewGroupChatListFragment newInstance(List<Tgroup> list, String str) {
        MethodBeat.i(59876);
        NewGroupChatListFragment newGroupChatListFragment = new NewGroupChatListFragment();
        Bundle bundle = new Bundle();
        newGroupChatListFragment.setGroups(list);
        bundle.putString("type", str);
        newGroupChatListFragment.setArguments(bundle);
        MethodBeat.o(59876);
        return newGroupChatListFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(59877);
        super.onCreate(bundle);
        // Only the A-Z flag survives recreation; the type comes from the arguments again.
        if (bundle != null) {
            this.mShowAZOrder = bundle.getBoolean("mShowAZOrder");
        }
        this.mType = getArguments().getString("type");
        if (bundle != null) {
            this.mWrapFragment = (GroupChatListWrapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_filter_container);
        }
        // The wrap fragment is added only when the child manager has not restored one.
        if (this.mWrapFragment == null) {
            this.mWrapFragment = createWrapFragment(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_filter_container, this.mWrapFragment).commit();
        } else {
            setupWrapFragment(this.mWrapFragment);
        }
        MethodBeat.o(59877);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        MethodBeat.i(59878);
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("mShowAZOrder", this.mShowAZOrder);
        MethodBeat.o(59878);
    }

    protected GroupListPresenter createGroupListPresenter() {
        MethodBeat.i(59879);
        GroupListPresenter presenter = new GroupListPresenter();
        MethodBeat.o(59879);
        return presenter;
    }

    private GroupChatListWrapFragment createWrapFragment(Bundle bundle) {
        MethodBeat.i(59880);
        GroupChatListWrapFragment wrapFragment = new GroupChatListWrapFragment.FragmentBuilder().setShowAzOrder(this.mShowAZOrder).build();
        setupWrapFragment(wrapFragment);
        MethodBeat.o(59880);
        return wrapFragment;
    }

    /**
     * Rebuilds the inner list fragment for the current A-Z flag and moves any groups the wrapper
     * already holds into it.
     */
    private void setupWrapFragment(GroupChatListWrapFragment groupChatListWrapFragment) {
        MethodBeat.i(59881);
        if (groupChatListWrapFragment == null) {
            MethodBeat.o(59881);
            return;
        }
        AbsGroupListFragment listFragment = createListFragment();
        List<Tgroup> groups = groupChatListWrapFragment.getGroups();
        if (groups != null) {
            listFragment.setGroups(groups);
        }
        groupChatListWrapFragment.attachListFragment(listFragment, this.mShowAZOrder);
        // Null-guarded here, unlike the talk variant, because mGroups is only set when newInstance
        // or setGroups supplied it.
        if (this.mGroups != null) {
            groupChatListWrapFragment.setGroups(this.mGroups);
        }
        MethodBeat.o(59881);
    }

    private AbsGroupListFragment createListFragment() {
        MethodBeat.i(59882);
        if (this.mShowAZOrder) {
            AbsGroupListFragment fragment = createAzListFragment();
            MethodBeat.o(59882);
            return fragment;
        }
        AbsGroupListFragment fragment = createDefaultListFragment();
        MethodBeat.o(59882);
        return fragment;
    }

    private AbsGroupListFragment createDefaultListFragment() {
        MethodBeat.i(59883);
        GroupListBaseFragment fragment = new GroupListBaseFragment.GroupListFragmentBuilder().setFromSearch(false).build(GroupChatListFragment.class);
        MethodBeat.o(59883);
        return fragment;
    }

    private AbsGroupListFragment createAzListFragment() {
        MethodBeat.i(59884);
        GroupListBaseAzFragment fragment = new GroupListBaseAzFragment.Builder().setFromSearch(false).create(GroupChatListAzFragment.class);
        MethodBeat.o(59884);
        return fragment;
    }

    /**
     * Changing the order replaces the inner list fragment right away rather than waiting for a
     * reload.
     */
    public void setShowAZOrder(boolean showAZOrder) {
        MethodBeat.i(59885);
        this.mShowAZOrder = showAZOrder;
        setupWrapFragment(this.mWrapFragment);
        MethodBeat.o(59885);
    }

    @Override
    public void loadGroups() {
        MethodBeat.i(59886);
        ((GroupListPresenter) this.presenter).loadGroups(null, CacheRequest.CacheMode.ONLY_USE_NETWORK);
        MethodBeat.o(59886);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onGroupsLoaded(GroupListModel model) {
        MethodBeat.i(59887);
        updateGroups(model.getGroups());
        MethodBeat.o(59887);
    }

    /**
     * Keeps non-cross groups, drops hidden ones, then buckets by the current user's role, e.g. 5
     * groups with 1 cross and 1 hidden leave 3 visible.
     */
    public void updateGroups(ArrayList<Tgroup> groups) {
        char typeIndex;
        MethodBeat.i(59888);
        ArrayList<Tgroup> chatGroups = new ArrayList<>();
        for (Tgroup group : groups) {
            if (!group.isCrossGroup()) {
                chatGroups.add(group);
            }
        }
        ArrayList<Tgroup> visibleGroups = filterGroups(false, chatGroups);
        ArrayList<Tgroup> createdGroups = new ArrayList<>();
        ArrayList<Tgroup> managedGroups = new ArrayList<>();
        for (Tgroup group : visibleGroups) {
            // Members are scanned without stopping, so a group in which the user appears twice
            // with the same role is added to that list twice.
            for (int index = 0; index < group.getMembers().size(); index++) {
                TgroupMember member = group.getMembers().get(index);
                if (member.getRole().equals(TgroupMember.Role.CREATOR) && YYWCloudOfficeApplication.getInstance().getAccount().getUserId().equals(member.getUserId())) {
                    createdGroups.add(group);
                }
                if (member.getRole().equals(TgroupMember.Role.MANAGER) && YYWCloudOfficeApplication.getInstance().getAccount().getUserId().equals(member.getUserId())) {
                    managedGroups.add(group);
                }
            }
        }
        // Pick the list that matches the requested type
        String type = this.mType;
        // A string switch is done as a hash match followed by equals; 65535 marks an unknown type.
        switch (type.hashCode()) {
            case -515792157:
                if (type.equals("createGroup")) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = 65535;
                break;
            case 458778:
                if (type.equals("manageGroup")) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = 65535;
                break;
            case 1776052574:
                if (type.equals("allGroup")) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = 65535;
                break;
            default:
                typeIndex = 65535;
                break;
        }
        // For an unknown type no case matches and the wrapper keeps its previous groups.
        switch (typeIndex) {
            case 0:
                this.mWrapFragment.setGroups(visibleGroups);
                this.mWrapFragment.refreshGroups(visibleGroups);
                this.mGroups = visibleGroups;
                break;
            case 1:
                this.mWrapFragment.setGroups(createdGroups);
                this.mWrapFragment.refreshGroups(createdGroups);
                this.mGroups = createdGroups;
                break;
            case 2:
                this.mWrapFragment.setGroups(managedGroups);
                this.mWrapFragment.refreshGroups(managedGroups);
                this.mGroups = managedGroups;
                break;
        }
        MethodBeat.o(59888);
    }

    /**
     * When alwaysFilter is false and MessageUtils.skipGroupFilter() is true, the same list object
     * comes back unfiltered.
     */
    protected ArrayList<Tgroup> filterGroups(boolean alwaysFilter, ArrayList<Tgroup> groups) {
        MethodBeat.i(59889);
        if (!alwaysFilter && MessageUtils.skipGroupFilter()) {
            MethodBeat.o(59889);
            return groups;
        }
        ArrayList<Tgroup> result = new ArrayList<>();
        for (Tgroup group : groups) {
            if (!GroupVisibilityHelper.getInstance().isHidden(getActivity(), group.getGroupId())) {
                result.add(group);
            }
        }
        MethodBeat.o(59889);
        return result;
    }

    @Override
    public void onGroupsLoadFailed(int code, String message) {
        MethodBeat.i(59890);
        ToastUtils.show(getActivity(), message);
        // The wrapper is told the load failed only after the message is shown.
        this.mWrapFragment.stopRefreshing();
        MethodBeat.o(59890);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sc;
    }

    @Override
    public boolean hasPresenter() {
        return true;
    }
}
