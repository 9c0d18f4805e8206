package com.melverel.cloudoffice.UI.user.contact.fragment;

import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseUiActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsGroupMixedAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactGroupListAdapterV2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.List;

/**
 * 联系群组列表的选择页面
 */

public class ContactGroupChoiceFragment extends AbsGroupListFragment {

    /**
     * 创建群组列表页面参数构造器（有选择功能）
     */
    public static class ChoiceArgsBuilder extends Builder {
        private String choiceSign;
        /**
         * Defaults to true so the group list is resolved against the contact gid unless a caller
         * turns it off.
         */
        private boolean checkContactGid = true;
        private boolean showOnlyManagerVisibleGroup = false;
        private boolean showAllGroup = false;
        /**
         * The builder writes false by default, but readArguments falls back to true when the key
         * is absent, so an argument bundle not made by this builder shows the ungrouped group even
         * with no contacts.
         */
        private boolean showDefaultGroupIfNoContact = false;
        private boolean filterNotGroup;
        private String targetGid;
        /**
         * Never set by this builder, so it always writes false; readArguments defaults to true
         * only when the key is missing.
         */
        protected boolean showContactMore = false;

        /**
         * Delegates to setTargetGid so both setters write the same field and end up under the
         * "tar_gid" key.
         */
        @Override
        public Builder setTarGid(String targetGid) {
            MethodBeat.i(65101);
            ChoiceArgsBuilder builder = setTargetGid(targetGid);
            MethodBeat.o(65101);
            return builder;
        }

        public ChoiceArgsBuilder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public ChoiceArgsBuilder setCheckContactGid(boolean checkContactGid) {
            this.checkContactGid = checkContactGid;
            return this;
        }

        public ChoiceArgsBuilder setShowOnlyManagerVisibleGroup(boolean showOnlyManagerVisibleGroup) {
            this.showOnlyManagerVisibleGroup = showOnlyManagerVisibleGroup;
            return this;
        }

        public ChoiceArgsBuilder setShowAllGroup(boolean showAllGroup) {
            this.showAllGroup = showAllGroup;
            return this;
        }

        public ChoiceArgsBuilder setShowDefaultGroup(boolean showDefaultGroupIfNoContact) {
            this.showDefaultGroupIfNoContact = showDefaultGroupIfNoContact;
            return this;
        }

        public ChoiceArgsBuilder setFilterNotGroup(boolean filterNotGroup) {
            this.filterNotGroup = filterNotGroup;
            return this;
        }

        public ChoiceArgsBuilder setTargetGid(String targetGid) {
            this.targetGid = targetGid;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(65100);
            // Keys written here must match the ones read in readArguments; renaming one side
            // silently falls back to the reader's default.
            Bundle bundle = super.buildArguments();
            bundle.putString("contact_choice_sign", choiceSign);
            bundle.putBoolean("contact_check_contact_gid", checkContactGid);
            bundle.putBoolean("contact_group_show_only_manager_visible_group", showOnlyManagerVisibleGroup);
            bundle.putBoolean("contact_group_show_all_group", showAllGroup);
            bundle.putBoolean("Show_Default_Group_If_No_Contact", showDefaultGroupIfNoContact);
            bundle.putBoolean("contact_filter_not_group", filterNotGroup);
            bundle.putBoolean("show_contact_more", showContactMore);
            bundle.putString("tar_gid", targetGid);
            MethodBeat.o(65100);
            return bundle;
        }
    }

    protected boolean checkContactGid = true;
    protected boolean showAllGroup = false;
    protected boolean showOnlyManagerVisibleGroup = false;
    protected boolean filterNotGroup;
    protected boolean showDefaultGroupIfNoContact = false;
    protected String choiceSign;
    protected String targetGid;
    protected OnGroupActionListener callback;
    private boolean showContactMore = false;

    /**
     * Loads the group list; the loaded groups come back as events.
     */
    private ContactPresenterFactory deliveryPresenter = ContactPresenterFactory.create(this);

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(65388);
        super.onAttach(activity);
        // The callback is only wired when the host activity implements the listener; otherwise
        // selection changes and data-change notices are dropped.
        if (activity instanceof OnGroupActionListener) {
            callback = (OnGroupActionListener) activity;
        }
        MethodBeat.o(65388);
    }

    @Override
    protected void readArguments(Bundle oldBundle, Bundle newBundle) {
        MethodBeat.i(65389);
        super.readArguments(oldBundle, newBundle);
        // A null bundle leaves every field at its declared default.
        if (newBundle != null) {
            // 群组选择页面专有的参数解析
            choiceSign = newBundle.getString("contact_choice_sign");
            checkContactGid = newBundle.getBoolean("contact_check_contact_gid", true);
            showOnlyManagerVisibleGroup = newBundle.getBoolean("contact_group_show_only_manager_visible_group", false);
            showAllGroup = newBundle.getBoolean("contact_group_show_all_group", false);
            showDefaultGroupIfNoContact = newBundle.getBoolean("Show_Default_Group_If_No_Contact", true);
            filterNotGroup = newBundle.getBoolean("contact_filter_not_group", false);
            targetGid = newBundle.getString("tar_gid");
            showContactMore = newBundle.getBoolean("show_contact_more", true);
        }
        MethodBeat.o(65389);
    }

    @Override
    protected void checkChoiceMode() {
        MethodBeat.i(65390);
        int mode = getChoiceMode();
        // Only these six modes are accepted; any other value fails fast here instead of reaching
        // onGroupItemClick, whose switch would silently ignore it.
        if (mode != 16 && mode != 32 && mode != 64 && mode != 128 && mode != 160 && mode != 176) {
            IllegalArgumentException e = new IllegalArgumentException("联系人组页面的选择模式参数 mChoiceMode=" + mode + " 传错了！");
            MethodBeat.o(65390);
            throw e;
        }
        MethodBeat.o(65390);
    }

    @Override
    protected AbsGroupMixedAdapter createAdapter() {
        MethodBeat.i(65391);

        // A non-empty target gid takes precedence over the contact gid for the adapter, matching
        // the branch taken in loadGroups.
        ContactGroupListAdapterV2 adapter = new ContactGroupListAdapterV2(getActivity(), TextUtils.isEmpty(targetGid) ? getContactGid() : targetGid, showContactCount);
        adapter.setShowMore(showContactMore);
        MethodBeat.o(65391);
        return adapter;
    }

    @Override
    protected void onChoiceChanged(MemberSelectEvent event) {
        MethodBeat.i(65392);
        if (callback != null) {
            callback.onItemAction(event.isSelected(), event.getMember(), event.getTag(), MemberSelectEvent.requestCode);
        }
        MethodBeat.o(65392);
    }

    @Override
    protected void onGroupItemClick(AdapterView<?> adapterView, View view, int flatPosition, int position, CloudGroup group, int grade) {
        MethodBeat.i(65393);
        // Modes 16, 32 and 176 always open the group; 64, 128 and 160 let a subclass veto the
        // click through shouldInterceptClick.
        switch (choiceMode) {
            case 16:
                showGroupMenu(group);
                break;
            case 32:
                showGroupMenu(group);
                break;
            case 64:
            case 128:
            case 160:
                View contentView = view;
                // Swipe rows wrap the real row view, so the inner content view is passed on to
                // keep subclass checks independent of the swipe wrapper.
                if (view instanceof SwipeMenuLayout) {
                    contentView = ((SwipeMenuLayout) view).getContentView();
                }

                if (!shouldInterceptClick(contentView, group, flatPosition, position)) {
                    showGroupMenu(group);
                }
                break;
            case 176:
                showGroupMenu(group);
                break;
        }
        MethodBeat.o(65393);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65394);
        super.onDetach();
        // Cleared so a detached fragment holds no reference to the old activity.
        callback = null;
        MethodBeat.o(65394);
    }

    /**
     * 处理所选的联系人组
     *
     * @param group 所选的联系人组
     */
    protected void showGroupMenu(CloudGroup group) {
        MethodBeat.i(65395);
        // A group with cate id "-2" is never opened.
        if (group == null || group != null && "-2".equals(group.getCateId())) {
            MethodBeat.o(65395);
            return;
        }
        // The group named by this string resource opens only when canClickDefaultGroup allows it.
        if (TextUtils.equals(group.getCateName(), getString(R.string.at2))) {
            if (!canClickDefaultGroup) {
                MethodBeat.o(65395);
                return;
            }
        }
        // For a normal group the parent is pushed first and the group second, so the back stack
        // returns to the parent's list before this list.
        if (isNormalGroup(group)) {
            onGroupSelected(group.getParent());
        }

        onGroupSelected(group);
        // The activity is notified after the child list is pushed.
        if (getActivity() instanceof ContactBaseUiActivity) {
            ((ContactBaseUiActivity) getActivity()).onGroupSelected(group);
        }

        MethodBeat.o(65395);
    }

    @Override
    protected void onGroupSelected(CloudGroup group) {
        MethodBeat.i(65396);
        if (group == null) {
            MethodBeat.o(65396);
            return;
        }
        ContactGroupMixedListFragment.FragmentArgsBuilder builder = new ContactGroupMixedListFragment.FragmentArgsBuilder();
        // The child list inherits the current choice mode, selection cache and limit so selections
        // made there stay consistent with this page.
        builder.setChoiceSign(choiceSign)
                .setCheckContactGid(checkContactGid)
                .setContactGid(contactGid)
                .setCateId(group.getCateId())
                .setShowCallChat(false)
                .setChoiceMode(getChoiceMode())
                .setChoiceCache(buildSelectedCache())
                .setGotoInfo(gotoInfo)
                .setMaxSelectCount(maxSelectCount);
        AbsGroupListFragment fragment = builder.create(ContactGroupMixedListFragment.class);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, fragment, "AbsContactGroupListFragment_AbsContactListFragment");
        // The group name is the back stack entry name, so the stack can be popped by group.
        ft.addToBackStack(group.getCateName());
        ft.commit();
        MethodBeat.o(65396);
    }

    @Override
    public void loadGroups(boolean fromCache) {
        MethodBeat.i(65397);
        // Offline: the refresh spinner is stopped and the empty state shown, otherwise the
        // pull-to-refresh indicator would stay spinning.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
            ToastUtils.showNoNetwork(getActivity());
            showEmptyState();
            MethodBeat.o(65397);
            return;
        }

        if (deliveryPresenter != null) {
            // Must use the same target gid rule as createAdapter so the loaded data and the
            // adapter agree.
            if (TextUtils.isEmpty(targetGid)) {
                deliveryPresenter.selectUser(contactGid, 0, true);
            } else {
                deliveryPresenter.selectUser(contactGid, targetGid, true);
            }
        }
        MethodBeat.o(65397);
    }

    public void onEventMainThread(ReloadEvent event) {
        MethodBeat.i(65398);
        // Skipped once detached, since loadGroups needs the activity for the network check and the
        // toast.
        if (event != null && !isDetached()) {
            loadGroups(false);
        }
        MethodBeat.o(65398);
    }

    protected void showCombineFragment() {
        MethodBeat.i(65399);

        ContactSelection cache = choiceViewerFragment != null ? choiceViewerFragment.getChoiceCache() : null;
        ContactCombineListFragment fragment = ContactCombineListFragment.newInstance(getContactGid(), cache);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // 把联系人组合页面加入栈中
        ft.add(R.id.fragment_container, fragment, "AbsContactGroupListFragment_ContactCombineListFragment");
        ft.addToBackStack(null);
        ft.commit();

        // Listeners are told after the combine page is committed.
        if (callback != null) {
            callback.onDataChanged();
        }
        MethodBeat.o(65399);
    }

    public void changeGid(String gid) {
        MethodBeat.i(65400);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(65400);
            return;
        }
        // A reload happens only when the gid actually changes; the stored argument is updated too
        // so a recreated fragment reads the new gid.
        if (!gid.equals(contactGid)) {
            // gid 变了，重新加载联系人组
            contactGid = gid;
            getArguments().putString("contact_or_group_gid", contactGid);
            loadGroups(true);
        }

        // The pushed child list belongs to the old gid, so it is dropped. Allowing state loss lets
        // this run after state has been saved.
        Fragment childList = getActivity().getSupportFragmentManager().findFragmentByTag("AbsContactGroupListFragment_AbsContactListFragment");
        if (childList != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(childList);
            ft.commitAllowingStateLoss();
        }
        MethodBeat.o(65400);
    }

    @Override
    protected void onGroupsReady(ContactGroupResult2 result) {
        MethodBeat.i(65401);
        // filterNotGroup takes precedence: the default group is removed regardless of
        // showDefaultGroupIfNoContact.
        if (filterNotGroup) {
            CloudContactHelper.removeDefaultGroup(result);
        } else {
            if (!showDefaultGroupIfNoContact) {
                // 无成员时不显示未分组
                CloudContactHelper.removeEmptyGroup(result);
            }
        }
        MethodBeat.o(65401);
    }

    @Override
    protected void onGroupsLoaded(ContactGroupResult2 result) {
        MethodBeat.i(65402);
        if (result == null || result.getGroups() == null) {
            MethodBeat.o(65402);
            return;
        }
        List<CloudGroup> groups = result.getGroups();
        // Both virtual groups go in at index 0, so when both are enabled the manager-only group
        // ends up first and the all group second.
        if (showAllGroup) {
            // 在列表首部增加虚拟的全部联系人组
            groups.add(0, CloudGroup.createAllGroup(contactGid));
        }
        if (showOnlyManagerVisibleGroup) {
            // 在列表首部增加虚拟的仅管理员可见联系人组
            groups.add(0, CloudGroup.createOnlyManagerGroup(contactGid));
        }
        // The virtual entries are added before the base class sees the list, so they are shown as
        // ordinary rows.
        super.onGroupsLoaded(result);
        MethodBeat.o(65402);
    }

    /**
     * Hook for subclasses; returning true stops modes 64, 128 and 160 from opening the clicked
     * group.
     */
    protected boolean shouldInterceptClick(View view, CloudGroup group, int flatPosition, int position) {
        return false;
    }

    @Override
    public ListView getListView() {
        MethodBeat.i(65403);
        // While a child list is pushed its list view is returned instead of this one, so callers
        // act on the visible list.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("AbsContactGroupListFragment_AbsContactListFragment");
            if (fragment != null) {
                if (fragment instanceof AbsContactListFragment) {
                    ListView listView = ((AbsContactListFragment) fragment).getListView();
                    MethodBeat.o(65403);
                    return listView;
                } else if (fragment instanceof AbsGroupListFragment) {
                    ListView listView = ((AbsGroupListFragment) fragment).getListView();
                    MethodBeat.o(65403);
                    return listView;
                }
            }
        }

        ListView listView = super.getListView();
        MethodBeat.o(65403);
        return listView;
    }

    @Override
    protected void setupListView(ListView listView) {
    }
}
