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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Same flow as NewGroupChatListFragment but for cross groups, loaded from cache as soon as the
 * fragment is created.
 */
public class NewTalkChatListFragment extends MVPBaseFragment implements GroupListBaseFragment.GroupProvider, GroupListView {

    protected GroupChatListWrapFragment mWrapFragment;

    protected boolean mShowAZOrder;

    private List<Tgroup> mGroups;
    private String mType;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(59911);
        GroupListPresenter presenter = createGroupListPresenter();
        MethodBeat.o(59911);
        return presenter;
    }

    public static NewTalkChatListFragment newInstance(List<Tgroup> list, String str) {
        MethodBeat.i(59896);
        NewTalkChatListFragment newTalkChatListFragment = new NewTalkChatListFragment();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so it must be a serializable List implementation or
        // this cast throws.
        bundle.putSerializable("groups", (Serializable) list);
        bundle.putString("type", str);
        newTalkChatListFragment.setArguments(bundle);
        MethodBeat.o(59896);
        return newTalkChatListFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(59897);
        super.onCreate(bundle);
        if (bundle != null) {
            this.mShowAZOrder = bundle.getBoolean("mShowAZOrder");
        }
        // Read from the arguments, so the list is restored when the system recreates the fragment.
        this.mGroups = (List) getArguments().getSerializable("groups");
        this.mType = getArguments().getString("type");
        if (bundle != null) {
            this.mWrapFragment = (GroupChatListWrapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_filter_container);
        }
        if (this.mWrapFragment == null) {
            this.mWrapFragment = createWrapFragment(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_filter_container, this.mWrapFragment).commit();
        } else {
            setupWrapFragment(this.mWrapFragment);
        }
        // Starts a cache load right after the wrap fragment is added, before the view exists.
        loadGroups();
        MethodBeat.o(59897);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        MethodBeat.i(59898);
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("mShowAZOrder", this.mShowAZOrder);
        MethodBeat.o(59898);
    }

    protected GroupListPresenter createGroupListPresenter() {
        MethodBeat.i(59899);
        GroupListPresenter presenter = new GroupListPresenter();
        MethodBeat.o(59899);
        return presenter;
    }

    private GroupChatListWrapFragment createWrapFragment(Bundle bundle) {
        MethodBeat.i(59900);
        GroupChatListWrapFragment wrapFragment = new GroupChatListWrapFragment.FragmentBuilder().setShowAzOrder(this.mShowAZOrder).build();
        setupWrapFragment(wrapFragment);
        MethodBeat.o(59900);
        return wrapFragment;
    }

    private void setupWrapFragment(GroupChatListWrapFragment groupChatListWrapFragment) {
        MethodBeat.i(59901);
        if (groupChatListWrapFragment == null) {
            MethodBeat.o(59901);
            return;
        }
        AbsGroupListFragment listFragment = createListFragment();
        List<Tgroup> groups = groupChatListWrapFragment.getGroups();
        if (groups != null) {
            listFragment.setGroups(groups);
        }
        groupChatListWrapFragment.attachListFragment(listFragment, this.mShowAZOrder);
        // Called even when mGroups is null, unlike the group-chat variant.
        groupChatListWrapFragment.setGroups(this.mGroups);
        MethodBeat.o(59901);
    }

    private AbsGroupListFragment createListFragment() {
        MethodBeat.i(59902);
        if (this.mShowAZOrder) {
            AbsGroupListFragment fragment = createAzListFragment();
            MethodBeat.o(59902);
            return fragment;
        }
        AbsGroupListFragment fragment = createDefaultListFragment();
        MethodBeat.o(59902);
        return fragment;
    }

    private AbsGroupListFragment createDefaultListFragment() {
        MethodBeat.i(59903);
        GroupListBaseFragment fragment = new GroupListBaseFragment.GroupListFragmentBuilder().setFromSearch(false).build(TalkGroupListFragment.class);
        MethodBeat.o(59903);
        return fragment;
    }

    private AbsGroupListFragment createAzListFragment() {
        MethodBeat.i(59904);
        // The A-Z branch builds a CrossGroupListAzFragment, while the default branch builds a
        // TalkGroupListFragment.
        GroupListBaseAzFragment fragment = new GroupListBaseAzFragment.Builder().setFromSearch(false).create(CrossGroupListAzFragment.class);
        MethodBeat.o(59904);
        return fragment;
    }

    public void setShowAZOrder(boolean showAZOrder) {
        MethodBeat.i(59905);
        this.mShowAZOrder = showAZOrder;
        setupWrapFragment(this.mWrapFragment);
        MethodBeat.o(59905);
    }

    @Override
    public void loadGroups() {
        MethodBeat.i(59906);
        ((GroupListPresenter) this.presenter).loadGroups(null, CacheRequest.CacheMode.ONLY_USE_CACHE);
        MethodBeat.o(59906);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onGroupsLoaded(GroupListModel model) {
        MethodBeat.i(59907);
        updateGroups(model.getGroups());
        MethodBeat.o(59907);
    }

    /**
     * Keeps cross groups only, drops hidden ones, then buckets by the current user's creator or
     * manager role.
     */
    public void updateGroups(ArrayList<Tgroup> groups) {
        char typeIndex;
        MethodBeat.i(59908);
        ArrayList<Tgroup> crossGroups = new ArrayList<>();
        for (Tgroup group : groups) {
            if (group.isCrossGroup()) {
                crossGroups.add(group);
            }
        }
        ArrayList<Tgroup> visibleGroups = filterGroups(false, crossGroups);
        ArrayList<Tgroup> createdGroups = new ArrayList<>();
        ArrayList<Tgroup> managedGroups = new ArrayList<>();
        for (Tgroup group : visibleGroups) {
            // A group is counted once per matching member entry, so duplicate entries for the user
            // produce duplicates in the list.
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
        // A hash match is followed by equals, so a colliding string still maps to 65535 and no
        // list change happens.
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
        MethodBeat.o(59908);
    }

    /**
     * Returns the input list itself when filtering is skipped, so changes to the result also
     * change the caller's list.
     */
    protected ArrayList<Tgroup> filterGroups(boolean alwaysFilter, ArrayList<Tgroup> groups) {
        MethodBeat.i(59909);
        if (!alwaysFilter && MessageUtils.skipGroupFilter()) {
            MethodBeat.o(59909);
            return groups;
        }
        ArrayList<Tgroup> result = new ArrayList<>();
        for (Tgroup group : groups) {
            if (!GroupVisibilityHelper.getInstance().isHidden(getActivity(), group.getGroupId())) {
                result.add(group);
            }
        }
        MethodBeat.o(59909);
        return result;
    }

    @Override
    public void onGroupsLoadFailed(int code, String message) {
        MethodBeat.i(59910);
        // Shows the presenter's message as is; the code is not used.
        ToastUtils.show(getActivity(), message);
        this.mWrapFragment.stopRefreshing();
        MethodBeat.o(59910);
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
