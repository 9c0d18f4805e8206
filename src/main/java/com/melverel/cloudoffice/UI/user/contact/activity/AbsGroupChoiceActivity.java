package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupChoiceFragment;
import com.melverel.cloudoffice.Util.InstanceCache;

/**
 * 联系人分组及分组下联系人的选择界面的抽象类
 *
 */
public abstract class AbsGroupChoiceActivity extends AbsGroupListActivity implements AbsGroupListFragment.OnGroupActionListener {
    /**
     * 联系人选择模式
     */
    protected int choiceMode;

    /**
     * 联系人选择标识
     */
    protected String choiceSign;

    /**
     * 联系人选择结果数据集合
     */
    protected ContactSelection choiceData;

    /**
     * 是否显示只有管理员有浏览权限的组
     */
    protected boolean showOnlyManagerVisibleGroup;

    /**
     * 是否显示所有的组
     */
    protected boolean showAllGroup;

    /**
     * 如果没有联系人了，显示默认联系人分组
     */
    protected boolean showDefaultGroupIfNoContact;
    /**
     * 是否过滤非分组数据
     */
    private boolean filterNotGroup;

    /**
     * 最多只能选择多少个人或部门
     */
    protected int maxSelectCount;

    /**
     * 是否需要显示人员统计
     */
    protected boolean showContactCount = true;

    /**
     * 是否允许点击默认分组
     */
    private boolean canClickDefaultGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subclass or the base class may already have set toolbarTitleRes. Zero means none was set,
        // so the generic title is used.
        if (toolbarTitleRes == 0) {
            toolbarTitleRes = R.string.ao_;
        }

        setTitle(toolbarTitleRes);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // Extras are read under the same keys that GroupChoiceBuilder.fillIntent writes, so
        // renaming a key on one side only falls back silently to the default here.
        choiceMode = intent.getIntExtra("contact_choice_mode", 0);
        choiceSign = intent.getStringExtra("contact_choice_sign");
        showOnlyManagerVisibleGroup = intent.getBooleanExtra("contact_group_show_only_manager_visible_group", false);
        showAllGroup = intent.getBooleanExtra("contact_group_show_all_group", false);
        showDefaultGroupIfNoContact = intent.getBooleanExtra("Show_Default_Group_If_No_Contact", false);
        filterNotGroup = intent.getBooleanExtra("contact_filter_not_group", false);
        // take() pairs with the put() in GroupChoiceBuilder.fillIntentExtras. The selection
        // travels through InstanceCache, not through the Intent.
        choiceData = InstanceCache.getInstance().take(ContactSelection.class);
        // Working on a copy keeps edits made on this screen off the instance that the caller
        // handed to the builder.
        choiceData = ContactSelection.copyOf(choiceData);
        // When no limit is passed, the default of Integer.MAX_VALUE means selection is unlimited.
        maxSelectCount = intent.getIntExtra("max_select_count", Integer.MAX_VALUE);
        showContactCount = intent.getBooleanExtra("show_contact_count", true);
        canClickDefaultGroup = intent.getBooleanExtra("can_click_default_group", true);
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        // Every option read in parseIntent is passed on to the fragment, so the fragment sees
        // the same configuration the launcher chose.
        ContactGroupChoiceFragment.ChoiceArgsBuilder builder = new ContactGroupChoiceFragment.ChoiceArgsBuilder();
        builder.setContactGid(contactGid);
        builder.setChoiceMode(choiceMode);
        // The fragment gets the same selection instance that the choice viewer uses, so both show
        // the same choices.
        builder.setChoiceCache(choiceData);
        builder.setChoiceSign(choiceSign);
        builder.setShowOnlyManagerVisibleGroup(showOnlyManagerVisibleGroup);
        builder.setShowAllGroup(showAllGroup);
        builder.setShowDefaultGroup(showDefaultGroupIfNoContact);
        builder.setFilterNotGroup(filterNotGroup);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setShowContactCount(showContactCount);
        builder.setCanClickDefaultGroup(canClickDefaultGroup);
        return builder.create(ContactGroupChoiceFragment.class);
    }

    @Override
    protected String getTitleText() {
        return contactGid;
    }

    @Override
    protected int getChoiceMode() {
        return choiceMode;
    }

    @Override
    protected ContactSelection getChoiceData() {
        return choiceData;
    }

    @Override
    public void onGroupSelected(CloudGroup group) {
        if (group == null) {
            return;
        }
        setTitle(group.getCateName());
    }

    @Override
    public void onGroupChanged(int level, String title) {
        if (level == 0) {
            setTitle(toolbarTitleRes == 0 ? R.string.ao_ : toolbarTitleRes);
        } else {
            setTitle(title);
        }
    }

    @Override
    public void onDataChanged() {
        setTitle(R.string.aip);
    }

    /**
     * Returns null when the current choice mode hides the viewer, because no viewer fragment is
     * created in that case.
     */
    protected ContactSelection getChoiceViewerData() {
        ContactSelection selection = null;
        if (choiceViewerFragment != null) {
            selection = choiceViewerFragment.getChoiceCache();
        }
        return selection;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * 启动分组选择页面的Builder
     */
    public static class GroupChoiceBuilder extends ContactBaseActivity.ContactBaseBuilder {

        /**
         * This defaults to unlimited, matching the default that loadIntentExtras uses when the
         * extra is missing.
         */
        protected int maxSelectCount = Integer.MAX_VALUE;

        /**
         * 当前选择的的联系人
         */
        private ContactSelection choiceData;
        private int choiceMode;
        private String choiceSign;
        private boolean showOnlyManagerVisibleGroup;
        private boolean showAllGroup;
        private boolean showDefaultGroupIfNoContact;
        private boolean filterNotGroup;
        private boolean showContactCount = true;
        /**
         * Both of these default to true, matching the defaults used when the activity reads the
         * extras.
         */
        private boolean canClickDefaultGroup = true;

        public GroupChoiceBuilder(Context context) {
            super(context);
        }

        public GroupChoiceBuilder setChoiceData(ContactSelection choiceData) {
            this.choiceData = choiceData;
            return this;
        }

        public GroupChoiceBuilder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public GroupChoiceBuilder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public GroupChoiceBuilder setShowOnlyManagerVisibleGroup(boolean showOnlyManagerVisibleGroup) {
            this.showOnlyManagerVisibleGroup = showOnlyManagerVisibleGroup;
            return this;
        }

        public GroupChoiceBuilder setShowAllGroup(boolean showAllGroup) {
            this.showAllGroup = showAllGroup;
            return this;
        }

        public GroupChoiceBuilder setShowDefaultGroupIfNoContact(boolean showDefaultGroupIfNoContact) {
            this.showDefaultGroupIfNoContact = showDefaultGroupIfNoContact;
            return this;
        }

        public GroupChoiceBuilder setFilterNotGroup(boolean filterNotGroup) {
            this.filterNotGroup = filterNotGroup;
            return this;
        }

        public GroupChoiceBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public GroupChoiceBuilder setShowContactCount(boolean showContactCount) {
            this.showContactCount = showContactCount;
            return this;
        }

        /**
         * Options without a field of their own travel as extras under "contact_group_" keys.
         */
        private final Bundle options = new Bundle();

        public GroupChoiceBuilder setShowSearch(boolean value) {
            options.putBoolean("contact_group_show_search", value);
            return this;
        }

        public GroupChoiceBuilder setAllowSearch(boolean value) {
            options.putBoolean("contact_group_show_search", value);
            return this;
        }

        public GroupChoiceBuilder setAuthFlag(int value) {
            options.putInt("contact_group_auth_flag", value);
            return this;
        }

        public GroupChoiceBuilder setPermission(int value) {
            options.putInt("contact_group_auth_flag", value);
            return this;
        }

        public GroupChoiceBuilder setCancelable(boolean value) {
            options.putBoolean("contact_group_cancelable", value);
            return this;
        }

        public GroupChoiceBuilder setCheckable(boolean value) {
            options.putBoolean("contact_group_checkable", value);
            return this;
        }

        public GroupChoiceBuilder setSelectable(boolean value) {
            options.putBoolean("contact_group_checkable", value);
            return this;
        }

        public GroupChoiceBuilder setFilterType(int value) {
            options.putInt("contact_group_filter_type", value);
            return this;
        }

        public GroupChoiceBuilder setHideFlags(int value) {
            options.putInt("contact_group_hide_flags", value);
            return this;
        }

        public GroupChoiceBuilder setParentShowMode(int value) {
            options.putInt("contact_group_parent_show_mode", value);
            return this;
        }

        public GroupChoiceBuilder setRequireSelection(boolean value) {
            options.putBoolean("contact_group_require_selection", value);
            return this;
        }

        public GroupChoiceBuilder setShowChildGroups(boolean value) {
            options.putBoolean("contact_group_show_child_groups", value);
            return this;
        }

        public GroupChoiceBuilder setShowCompanyList(boolean value) {
            options.putBoolean("contact_group_show_company_list", value);
            return this;
        }

        public GroupChoiceBuilder setShowRecent(boolean value) {
            options.putBoolean("contact_group_show_recent", value);
            return this;
        }

        public GroupChoiceBuilder setShowTopBar(boolean value) {
            options.putBoolean("contact_group_show_top_bar", value);
            return this;
        }

        public GroupChoiceBuilder setSingleChoice(boolean singleChoice) {
            return setMultiChoice(!singleChoice);
        }

        /**
         * Multi choice is choice mode 32 (the one that shows the choice viewer); single choice is
         * mode 16.
         */
        public GroupChoiceBuilder setMultiChoice(boolean multiChoice) {
            this.choiceMode = multiChoice ? 32 : 16;
            return this;
        }

        /**
         * Without the root, the groups are listed without the organization entry, as the
         * filter of non-group data does.
         */
        public GroupChoiceBuilder setShowRoot(boolean showRoot) {
            this.filterNotGroup = !showRoot;
            return this;
        }

        /**
         * Checking contacts means a group with no contact still shows the default group.
         */
        public GroupChoiceBuilder setCheckContact(boolean checkContact) {
            this.showDefaultGroupIfNoContact = checkContact;
            return this;
        }

        public GroupChoiceBuilder setCanClickDefaultGroup(boolean canClickDefaultGroup) {
            this.canClickDefaultGroup = canClickDefaultGroup;
            return this;
        }

        /**
         * Apart from choiceData, every option is written as an Intent extra. The selection is
         * stored in InstanceCache instead, and the activity takes it back out in parseIntent.
         */
        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(62672);
            super.fillIntent(intent);
            intent.putExtra("contact_choice_mode", choiceMode);
            intent.putExtra("contact_choice_sign", choiceSign);
            intent.putExtra("contact_group_show_only_manager_visible_group",
                    showOnlyManagerVisibleGroup);
            intent.putExtra("contact_group_show_all_group", showAllGroup);
            intent.putExtra("Show_Default_Group_If_No_Contact", showDefaultGroupIfNoContact);
            intent.putExtra("contact_filter_not_group", filterNotGroup);
            intent.putExtra("max_select_count", maxSelectCount);
            intent.putExtra("show_contact_count", showContactCount);
            intent.putExtra("can_click_default_group", canClickDefaultGroup);
            intent.putExtras(options);
            // When no selection is set, nothing is put, and the activity's take() then gets
            // whatever the cache returns for ContactSelection.
            if (choiceData != null) {
                InstanceCache.getInstance().put(choiceData);
            }
            MethodBeat.o(62672);
        }

    }
}
