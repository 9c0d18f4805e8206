package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupListView;

/**
 * 对话列表
 */
public abstract class AbsChatGroupListFragment extends ContactBaseFragmentV2 implements ContactGroupListView {
    /**
     * Defaults apply only when no arguments bundle is given; readArguments overwrites every field
     * below from the bundle, so a key absent from it becomes false or 0 rather than keeping these
     * defaults.
     */
    protected boolean showChatGroup = true;
    protected boolean showCrossGroup = true;
    protected boolean showAllCrossGroup = false;
    /**
     * Integer.MAX_VALUE means no selection limit; a bundle without "max_select_count" turns this
     * into 0 instead.
     */
    protected int maxSelectCount = Integer.MAX_VALUE;
    //圈子对讲是否可以跨请群组搜索圈子数据
    protected boolean canSearchOtherGroup = false;
    protected boolean canSwitchGroup;
    /**
     * Set before the view exists; onActivityCreated renders it once the activity is ready, so
     * subclasses may fill it early.
     */
    protected GroupListResult groupData;
    protected int maxFilterNormalGroupSum;
    protected int maxFilterCrossGroupSum;
    protected GroupSelectListener groupSelectListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only from a host activity that implements GroupSelectListener;
        // otherwise it stays null and callers must check it.
        if (context instanceof GroupSelectListener) {
            groupSelectListener = (GroupSelectListener) context;
        }
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);

        if (bundle != null) {
            // Keys must match those written in Builder.fillArguments exactly; renaming one side
            // silently yields false or 0 here.
            showChatGroup = bundle.getBoolean("contact_show_chat_group");
            showCrossGroup = bundle.getBoolean("contact_show_cross_group");
            canSwitchGroup = bundle.getBoolean("contact_can_switch_group");
            maxFilterCrossGroupSum = bundle.getInt("max_filter_cross_group_sum");
            maxFilterNormalGroupSum = bundle.getInt("max_filter_normal_group_sum");
            maxSelectCount = bundle.getInt("max_select_count");
            showAllCrossGroup = bundle.getBoolean("contact_show_all_cross_group");
            canSearchOtherGroup = bundle.getBoolean("can_search_other_group");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Data delivered before the view was created is rendered here; later deliveries must call
        // renderGroups themselves.
        if (groupData != null) {
            renderGroups(groupData);
        }
    }

    protected abstract void renderGroups(GroupListResult groupData);

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        groupSelectListener = null;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * 过滤显示的群组
     */
    public GroupListResult buildFilteredGroupData() {
        // Returns null, not an empty result, when nothing has been loaded yet; callers must handle
        // both.
        if (groupData == null) {
            return null;
        }

        GroupListResult filteredGroupData = new GroupListResult();
        filteredGroupData.setState(true);

        // Cross groups are kept purely on showCrossGroup; the other groups also need showChatGroup
        // and, when cross-group search is on, the visibility check on the avatar URL.
        for (ContactGroup group : groupData.getItems()) {
            if (group.cross) {
                if (showCrossGroup) {
                    filteredGroupData.getItems().add(group);
                }
            } else if (showChatGroup) {
                // With canSearchOtherGroup false every normal group passes; only when it is true
                // does the application's isTaskVisible decide.
                if (!canSearchOtherGroup || YYWCloudOfficeApplication.getInstance().isTaskVisible(group.getAvatarUrl())) {
                    filteredGroupData.getItems().add(group);
                }
            }
        }

        return filteredGroupData;
    }


    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        // The fragment acts as its own view for the presenter created by the base class.
        return this;
    }

    @Override
    public void showGroupList(GroupListResult groupListResult) {

    }

    @Override
    public void onFailure(GroupListResult groupListResult) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 群组选择
     */
    public interface GroupSelectListener {

        /**
         * 群组选择
         *
         * @param group 选择的群组
         */
        void onGroupsSelected(GroupListResult group);

        /**
         * 清空选择
         */
        void onClearSelection();

        /**
         * 判断当前item是否可以被选择
         *
         * @param position
         */
        boolean canSelectItem(int position, ContactGroup contactGroup);
    }

    public static class Builder extends ContactBaseFragmentV2.ArgsBuilder {
        private boolean showChatGroup = true;
        private boolean showCrossGroup = true;
        private boolean canSwitchGroup;
        protected int maxFilterNormalGroupSum;
        private int maxFilterCrossGroupSum;
        private boolean showAllCrossGroup = false;
        /**
         * Same defaults as the fragment fields, so an unconfigured builder still writes "no limit"
         * and both group kinds shown.
         */
        private int maxSelectCount = Integer.MAX_VALUE;
        protected boolean canSearchOtherGroup = false;

        public AbsChatGroupListFragment.Builder setShowChatGroup(boolean showChatGroup) {
            this.showChatGroup = showChatGroup;
            return this;
        }

        public AbsChatGroupListFragment.Builder setShowCrossGroup(boolean showCrossGroup) {
            this.showCrossGroup = showCrossGroup;
            return this;
        }

        public AbsChatGroupListFragment.Builder setCanSwitchGroup(boolean canSwitchGroup) {
            this.canSwitchGroup = canSwitchGroup;
            return this;
        }

        public AbsChatGroupListFragment.Builder setShowAllCrossGroup(boolean showAllCrossGroup) {
            this.showAllCrossGroup = showAllCrossGroup;
            return this;
        }

        public AbsChatGroupListFragment.Builder setMaxFilterCrossGroupSum(int maxFilterCrossGroupSum) {
            this.maxFilterCrossGroupSum = maxFilterCrossGroupSum;
            return this;
        }

        public AbsChatGroupListFragment.Builder setMaxFilterNormalGroupSum(int maxFilterNormalGroupSum) {
            this.maxFilterNormalGroupSum = maxFilterNormalGroupSum;
            return this;
        }

        public AbsChatGroupListFragment.Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public AbsChatGroupListFragment.Builder setCanSearchOtherGroup(boolean canSearchOtherGroup) {
            this.canSearchOtherGroup = canSearchOtherGroup;
            return this;
        }

        @Override
        protected void fillArguments(Bundle args) {
            // MethodBeat.i/o pairs are trace markers; every exit path must call o with the same id
            // as i.
            MethodBeat.i(65420);
            super.fillArguments(args);
            args.putBoolean("contact_show_chat_group", showChatGroup);
            args.putBoolean("contact_show_cross_group", showCrossGroup);
            args.putBoolean("contact_can_switch_group", canSwitchGroup);
            args.putBoolean("contact_show_all_cross_group", showAllCrossGroup);
            args.putInt("max_filter_cross_group_sum", maxFilterCrossGroupSum);
            args.putInt("max_filter_normal_group_sum", maxFilterNormalGroupSum);
            args.putInt("max_select_count", maxSelectCount);
            args.putBoolean("can_search_other_group", canSearchOtherGroup);
            MethodBeat.o(65420);
        }
    }
}
