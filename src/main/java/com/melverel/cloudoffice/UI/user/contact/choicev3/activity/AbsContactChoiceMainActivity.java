package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ChoiceRecentContactFragment;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.DefaultContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.adapter.ChoiceFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.DefaultChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceViewerWithSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.InstanceCache;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 联系人选择主界面
 * 显示列表与搜索结果，还有选择框
 */
public abstract class AbsContactChoiceMainActivity extends ContactBaseActivityV2 implements
        ViewPager.OnPageChangeListener, ContactChoiceViewerWithSearchFragment.SearchCallback, ContactGroupView {
    protected ContactSelection choiceConfig;
    protected int choiceMode;
    /**
     * 选择后的发出需要识别出来的事件
     */
    protected String eventBusFlag;
    protected int contactFrom;       // 调用该选择模块的入口
    protected String cateId;
    /**
     * 允许切换组织
     */
    protected boolean canSwitchGroup;
    protected boolean onlySearchCurrentGroupIfCanSwitch;
    protected boolean showCloudGroup = true;
    protected boolean showChatGroup = true;
    protected boolean showCrossGroup = true;
    /**
     * 联系人归并
     */
    protected boolean showContactCombine;
    protected boolean showAllCrossGroup;
    protected boolean showMultiGroupTogether;
    protected int groupChoiceMode;
    /**
     * 过滤掉其中选中的联系人
     */
    protected ArrayList<String> filterAccounts;
    /**
     * 是否显示其中选择的联系人
     */
    protected boolean showFilterAccounts = true;
    protected boolean filterEmptyGroup;
    /**
     * 是否显示选择结果
     */
    protected boolean showViewerWithSearch = true;
    protected boolean showChoiceViewer = true;
    protected boolean viewerShowPrior = true;
    /**
     * 是否自动搜索
     */
    protected boolean autoSearch = true;
    /**
     * 是否检查联系人的gid
     */
    protected boolean checkContactGid = true;
    /**
     * 显示“选择”
     */
    protected boolean showChooseText;
    protected boolean groupShowMasterGroup; //是否显示主联系人组，默认为false
    protected boolean showContactAll; //是否显示全部联系人组，默认为false
    protected boolean showOtherGroupCommonContact;//是否显示共同群组的联系人 默认不显示
    /** 最多选择多少联系人 */
    protected int maxSelectCount = Integer.MAX_VALUE;
    protected String toolBarTitle;
    protected boolean noGroupSelected = false;
    protected boolean canSearchOtherGroup = false;

    protected boolean backPressed = false;
    protected Handler handler = new Handler();
    protected String choiceRestrictionClassName;

    protected int selectedCount;    // 已选择联系人计数

    // status
    protected int currentPage;
    protected String selectedGroupId;
    protected int maxFilterCrossGroupSum;
    protected int maxFilterNormalGroupSum;
    protected boolean recentShowAll;

    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;
    @BindView(R.id.pager_indicator)
    protected PagerSlidingTabStripWithRedDot mIndicator;
    @BindView(R.id.choice_header)
    protected FrameLayout mHeaderFrameLayout;
    @BindView(R.id.company_layout)
    protected View mChooseGroupLayout;
    @BindView(R.id.company_logo)
    protected ImageView mGroupIconIv;
    @BindView(R.id.company_name)
    protected TextView mGroupNameTv;

    // fragment
    private ChoiceRecentContactFragment recentFragment;
    protected AbsContactListFragment listFragment;
    protected ContactChoiceViewerWithSearchFragment viewerFragment;
    protected Fragment searchResultFragment; // 搜索结果

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Registration comes before the base class parses the intent, so the event handlers below
        // are active as soon as setup starts. onDestroy unregisters only after super.onDestroy().
        EventBusUtil.register(this);
        super.parseIntent(intent);
        choiceConfig = InstanceCache.getInstance().take(ContactSelection.class);
        // The configuration object is taken from the shared instance cache, where
        // ContactChoiceBuilder.fillIntent put it, and is then copied. Later changes here
        // therefore stay on this screen's copy and do not reach the caller's object.
        choiceConfig = ContactSelection.copyOf(choiceConfig);

        if (intent != null) {
            choiceMode = intent.getIntExtra("contact_choice_mode", 0);
            groupChoiceMode = intent.getIntExtra("contact_group_choice_mode", 0);
            contactFrom = intent.getIntExtra("contact_from", 0);
            cateId = intent.getStringExtra("contact_cate_id");
            eventBusFlag = intent.getStringExtra("contact_event_bus_flag");
            showAllCrossGroup = intent.getBooleanExtra("contact_show_all_cross_group", false);
            canSwitchGroup = intent.getBooleanExtra("contact_can_switch_group", false);
            onlySearchCurrentGroupIfCanSwitch = intent.getBooleanExtra("only_search_current_group_if_can_switch_group", false);
            showMultiGroupTogether = intent.getBooleanExtra("contact_show_multi_group_together", false);
            showCloudGroup = intent.getBooleanExtra("contact_show_cloud_group", true);
            showChatGroup = intent.getBooleanExtra("contact_show_chat_group", true);
            showCrossGroup = intent.getBooleanExtra("contact_show_cross_group", true);
            showContactCombine = intent.getBooleanExtra("contact_show_contact_combine", false);
            filterEmptyGroup = intent.getBooleanExtra("contact_filter_empty_group", false);
            filterAccounts = intent.getStringArrayListExtra("contact_filter_accounts");
            groupShowMasterGroup = intent.getBooleanExtra("contact_group_show_master_group", false);
            showContactAll = intent.getBooleanExtra("show_contact_all", false);
            toolBarTitle = intent.getStringExtra("contact_tool_bar_title");
            showViewerWithSearch = intent.getBooleanExtra("contact_show_viewer_with_search", true);
            showChoiceViewer = intent.getBooleanExtra("contact_show_choice_viewer", true);
            viewerShowPrior = intent.getBooleanExtra("contact_viewer_show_prior", true);
            autoSearch = intent.getBooleanExtra("contact_auto_search", true);
            checkContactGid = intent.getBooleanExtra("contact_check_contact_gid", true);
            choiceRestrictionClassName = intent.getStringExtra("contact_choice_restriction_class_name");
            showFilterAccounts = intent.getBooleanExtra("contact_show_filter_accounts", true);
            showChooseText = intent.getBooleanExtra("show_choose_text", false);
            // The default of Integer.MAX_VALUE means there is no limit when the caller sets none.
            // It matches the builder's own default.
            maxSelectCount = intent.getIntExtra("max_select_count", Integer.MAX_VALUE);
            maxFilterCrossGroupSum = intent.getIntExtra("max_filter_cross_group_sum", 0);
            maxFilterNormalGroupSum = intent.getIntExtra("max_filter_normal_group_sum", 0);
            recentShowAll = intent.getBooleanExtra("recent_show_all", false);
            canSearchOtherGroup = intent.getBooleanExtra("can_search_other_group", false);
            showOtherGroupCommonContact = intent.getBooleanExtra("key_show_other_group_common_contact", false);
            // Showing all recent contacts always starts with no organisation selected. This makes
            // the recent page show the default "all" entry instead of the current organisation.
            if (recentShowAll) {
                noGroupSelected = true;
            }
        }

        // These two values always replace whatever the cached configuration held. A missing
        // "contact_filter_accounts" extra sets the filter list to null.
        choiceConfig.setFilterAccounts(filterAccounts);
        choiceConfig.setCheckContactGid(checkContactGid);
    }

    @Override
    protected void onInitView(Bundle state) {
        super.onInitView(state);
        setTitle("");
        mViewPager.addOnPageChangeListener(this);
        if (recentShowAll) {
            updateDefaultGroupLayout();
        } else {
            updateChooseGroup(null);
        }
    }

    @Override
    protected void onInitData(Bundle state) {
        super.onInitData(state);
        setupViewPager();
        setupChoiceViewer(state);
        restoreSearchFragment(state);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9a;
    }

    protected void setupViewPager() {
        // 创建 fragments，添加到 pagerAdapter
        listFragment = createListFragment();
        recentFragment = createRecentFragment();
        ChoiceFragmentPagerAdapter adapter = new ChoiceFragmentPagerAdapter(this, getSupportFragmentManager());
        adapter.addPage(R.string.aia, recentFragment);
        adapter.addPage(R.string.ai9, listFragment);
        // 添加到页面
        mViewPager.setAdapter(adapter);
        // 关联 pager indicator
        mIndicator.setViewPager(mViewPager);
        // The page saved in onDestroy is restored per activity class. Each subclass keeps its own
        // last page, and the first run opens page 0 (recent).
        mViewPager.setCurrentItem(getSavedPage());
        currentPage = getSavedPage();
    }

    protected abstract AbsContactListFragment createListFragment();

    /**
     * 创建最近联系人页面
     */
    protected ChoiceRecentContactFragment createRecentFragment() {
        ChoiceRecentContactFragment.Builder builder = new ChoiceRecentContactFragment.Builder(this);
        builder.setChoiceMode(choiceMode).setGid(contactGid).setChoiceSign(eventBusFlag)
                .setSwitchGroup(canSwitchGroup).setShowChatGroup(showChatGroup)
                .setShowCrossGroup(showCrossGroup).setMaxSelectCount(maxSelectCount).setMaxFilterCrossGroupSum(maxFilterCrossGroupSum)
                .setShowFilterAccounts(showFilterAccounts).setChoiceCache(choiceConfig)
                .setFilter(filterAccounts).setShowOtherGroupCommonContact(showOtherGroupCommonContact)
                .setCanSearchOtherGroup(canSearchOtherGroup).setShowAllRecent(recentShowAll);
        return builder.createFragment(ChoiceRecentContactFragment.class);
    }

    private void setupChoiceViewer(Bundle state) {
        // 选择结果控件
        findViewById(R.id.fragment_choice_container).setVisibility(showViewerWithSearch ? View.VISIBLE : View.GONE);
        boolean showContactList;
        // 根据组选择模式判断
        switch (groupChoiceMode) {
            case 0:
            case 3:
            case 16:
            case 64:
            case 176:
                showContactList = false;
                break;
            case 32:
            case 128:
            case 160:
                showContactList = true;
                break;
            default:
                throw new IllegalArgumentException("联系人组页面的选择模式参数传错了！！！！");
        }
        // 再根据联系人选择模式判断
        if (!showContactList) {
            switch (choiceMode) {
                case 2:
                    showContactList = true;
                    break;
                case 0:
                case 1:
                case 3:
                    showContactList = false;
                    break;
                default:
                    throw new IllegalArgumentException("联系人页面的选择模式参数传错了！！！！");
            }
        }
        // On a fresh start the viewer fragment is created and added under a fixed tag. After
        // recreation the fragment manager has already restored it, so it is looked up by that tag.
        // Adding it again would create a duplicate.
        if (state == null) {
            ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder builder =
                    new  ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder();
            // The event bus flag is deliberately null here, so the viewer does not post choice
            // events under this screen's flag. The cache is updated automatically.
            builder.setChoiceCache(choiceConfig).setEventBusFlag(null).setAutoSearch(autoSearch)
                    .setShowChoiceViewer(showContactList).setAutoUpdateCache(true).setCheckContactGid(checkContactGid).setShowPrior(viewerShowPrior).setContactGid(contactGid);
            viewerFragment = builder.create(ContactChoiceViewerWithSearchFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_choice_container, viewerFragment, "tag_choice_viewer_with_search").commit();
        } else {
            viewerFragment = (ContactChoiceViewerWithSearchFragment) getSupportFragmentManager().findFragmentByTag("tag_choice_viewer_with_search");
        }
    }

    public int getSelectedCount() {
        return viewerFragment != null ? viewerFragment.getSelectedCount() : 0;
    }

    @Override
    protected boolean shouldInterceptBack() {
        return isBackConsumed();
    }

    @Override
    public void onDestroy() {
        // The current page is read before super.onDestroy() runs, while the pager is still
        // attached. If the pager was never bound, page 0 is saved.
        saveCurrentPage();
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void saveCurrentPage() {
        int position = (mViewPager != null) ? mViewPager.getCurrentItem() : 0;
        PreferenceHelper.getInstance()
                .getPrefs(getLocalClassName())
                .edit()
                .putInt("last_check_position", position)
                .apply();
    }

    private int getSavedPage() {
        return PreferenceHelper.getInstance().getPrefs(getLocalClassName()).getInt("last_check_position", 0);
    }


    /**
     * Back is consumed first by closing a visible search result, and then when the choice is
     * empty. Only when neither applies is backPressed set and the activity closed normally.
     */
    @Override
    public void onBackPressed() {
        if (isBackConsumed()) {
            return;
        }
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ListView getFragmentListView() {
        return listFragment != null ? listFragment.getListView() : null;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onSuccess(ContactSearchResult2 result) {
        AnrTraceCopier.log(2, "onChoiceViewerSearch onSearchContactFinish keyword=" + result.getKeyword() + " size=" + result.getContacts().size());
        String keyword = result.getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            hideSearchResult();
            return;
        }
        showSearchResult();
        // Only a DefaultContactSearchChoiceFragment receives the data. The result page is still
        // shown for other fragment types, but it is not updated from here.
        Fragment fragment = searchResultFragment;
        if (fragment instanceof DefaultContactSearchChoiceFragment) {
            AnrTraceCopier.log(2, "onChoiceViewerSearch onSearchContactFinish setData");
            ((DefaultContactSearchChoiceFragment) fragment).updateSearchResults(result.getContacts(), keyword);
        }
    }

    public void onSearchStop() {

    }

    @Override
    public void onFailure(ContactSearchResult2 search) {
        AnrTraceCopier.log(2, "onChoiceViewerSearch onSearchContactFail");
    }

    @Override
    public boolean onSearchQuery(String query) {
        AnrTraceCopier.log(2, "onChoiceViewerSearch search contacts");
        // The search scope comes from getSelectedAccountIds and may be a single group id, a
        // comma-separated list, or null.
        session.searchContactsByCategory(AccountUtil.getCurrentUid(), contactGid,
                getSelectedAccountIds(), cateId, query);
        return false;
    }

    @Override
    public void onSelectedCountChanged(int count) {
        selectedCount = count;
        supportInvalidateOptionsMenu();
    }

    @OnClick(R.id.company_layout)
    public void onChooseGroupClick() {
        ChooseGroupShareActivity.ChooseGroupShareBuilder builder = new ChooseGroupShareActivity.ChooseGroupShareBuilder(this)
                .setOnlyShowBlocGroup(canSearchOtherGroup)
                .setOnlyShowJoinedBlocGroup(currentPage == 0)
                .setRecentShowAll(recentShowAll)
                .setViewPagerPosition(currentPage);
        // On the recent page with no organisation selected, the picker is opened with circle id
        // "0", the same value used elsewhere for no group. Otherwise a group chosen from another
        // organisation takes priority over the current groupId.
        if (noGroupSelected && currentPage == 0) {
            builder.setCircleId("0");
        } else {
            builder.setCircleId(TextUtils.isEmpty(selectedGroupId) ? contactGid : selectedGroupId);
        }
        // The sign lets onEventMainThread(AccountSessionEvent) accept only the reply meant for
        // this activity instance.
        builder.setSign(IdentityUtils.identityString(this));
        builder.start();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    protected void updateChooseGroup(AccountManager2.AccountGroup current) {
        if (canSwitchGroup) {
            Logger.error(getClass().getSimpleName(), "canSearchOtherGroup = " + canSearchOtherGroup + ", MyBlocGroupSize = " + YYWCloudOfficeApplication.getInstance().countMatchingAccounts() + ", getBlocGroupList = " + (getBlocGroupList() != null ? getBlocGroupList().size() : 0));
            // The switcher is shown only when there is more than one choice. Without
            // cross-organisation search, the user must belong to more than one group. With it, the
            // recent page (0) counts matching accounts and the list page (1) counts the bloc group
            // list.
            if ((((!canSearchOtherGroup && YYWCloudOfficeApplication.getInstance().getCurrentUser() != null &&
                    YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1) ||
                    (canSearchOtherGroup && (currentPage == 0 && YYWCloudOfficeApplication.getInstance().countMatchingAccounts() > 1 || (currentPage == 1 && getBlocGroupList() != null && getBlocGroupList().size() > 1)))))) {
                mChooseGroupLayout.setVisibility(View.VISIBLE);

                if (noGroupSelected && currentPage == 0) {
                    updateDefaultGroupLayout();
                } else {
                    // When no group is passed in, the current groupId is looked up among the
                    // user's groups. If it is not found, the icon and name keep their old values.
                    if (current == null) {
                        current = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contactGid);
                    }
                    if (current != null) {
                        ImageLoadHelper.loadImage(mGroupIconIv, current.getUrl());
                        // The title is shown as the name text; getName() is the group id, as
                        // handleGroupChanged reads it.
                        mGroupNameTv.setText(current.getTitle());
                    }
                }
            } else {
                mChooseGroupLayout.setVisibility(View.GONE);
            }
        } else {
            mChooseGroupLayout.setVisibility(View.GONE);
        }
    }

    private List<TaskGroupInfo.GroupMember> getBlocGroupList() {
        return YYWCloudOfficeApplication.getInstance().getTaskList();
    }

    protected void updateDefaultGroupLayout() {
        if (canSwitchGroup) {
            // This uses the same more-than-one test as updateChooseGroup, without the
            // page-specific bloc list check. Unlike that method, it does not null-check the
            // current user.
            if ((!canSearchOtherGroup && YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1) ||
                    (canSearchOtherGroup && YYWCloudOfficeApplication.getInstance().countMatchingAccounts() > 1)) {
                mChooseGroupLayout.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImage(mGroupIconIv, "https://cdn.example/assets/images/avatar/default_s.png");
                mGroupNameTv.setText(getString(R.string.ff));
            } else {
                mChooseGroupLayout.setVisibility(View.GONE);
            }
        } else {
            mChooseGroupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    protected void runWithDelay(long duration) {
        Runnable run = () -> onChatGroupSelected();
        // A negative duration runs the action at once on the calling thread. Zero or more is
        // always posted to the handler, so even a duration of 0 runs after the current message.
        if (duration >= 0) {
            handler.postDelayed(run, duration);
        } else {
            run.run();
        }
    }

    private void onChatGroupSelected() {
        hideSearchResult();
        clearViewerSearch();
    }

    private void clearViewerSearch() {
        if (viewerFragment != null) {
            viewerFragment.clearSearch();
        }
    }

    /**
     * hideSearchResultIfVisible runs first and has side effects. The base check is only evaluated
     * when no search result was showing.
     */
    private boolean isBackConsumed() {
        return hideSearchResultIfVisible() || super.shouldInterceptBack();
    }

    private boolean hideSearchResultIfVisible() {
        if (searchResultFragment != null && searchResultFragment.isVisible()) {
            if (viewerFragment != null) {
                viewerFragment.clearSearch();
            }
            hideSearchResult();
            return true;
        }
        return false;
    }

    protected ContactSelection getViewerConfig() {
        if (viewerFragment != null) {
            return viewerFragment.getChoiceCache();
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (recentShowAll) {
            updateChooseGroup(null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 搜索结果fragment
     */
    protected Fragment createFilterResultFragment() {
        FilterAccountContactSearchChoiceFragment.Builder builder = new FilterAccountContactSearchChoiceFragment.Builder();
        builder.setGid(contactGid);
        builder.setChoiceMode(choiceMode).setChoiceCache(getViewerConfig());
        builder.setChoiceSign(eventBusFlag);
        builder.setFilterAccounts(filterAccounts);
        return builder.newFragment(FilterAccountContactSearchChoiceFragment.class);
    }

    /**
     * 获取搜索范围的组织id，多个以逗号分隔
     */
    protected String getSelectedAccountIds() {
        // If group switching is off, or the search is limited to the current group, the scope is
        // just groupId. If switching is on but searching other groups is not, null is returned.
        if (!canSwitchGroup || onlySearchCurrentGroupIfCanSwitch) {
            return contactGid;
        } else if (canSearchOtherGroup) {
            if (YYWCloudOfficeApplication.getInstance().getTaskList() != null && YYWCloudOfficeApplication.getInstance().getTaskList().size() > 0) {
                // A set removes duplicate gids before joining. For example, members with gids A, B
                // and A give "A,B" in no fixed order. An empty or null task list falls back to
                // groupId.
                HashSet<String> set = new HashSet<>();
                for (int i = 0; i < YYWCloudOfficeApplication.getInstance().getTaskList().size(); i++) {
                    set.add(YYWCloudOfficeApplication.getInstance().getTaskList().get(i).getGid());
                }
                return TextUtils.join(",", set);
            } else {
                return contactGid;
            }
        } else {
            return null;
        }
    }

    protected void restoreSearchFragment(Bundle state) {
        if (state != null) {
            searchResultFragment = getSupportFragmentManager().findFragmentByTag(getSearchResultTag());
        }
    }

    protected void showSearchResult() {
        if (searchResultFragment != null) {
            if (!searchResultFragment.isVisible()) {
                // commitAllowingStateLoss lets search callbacks that arrive after
                // onSaveInstanceState still show or hide the page, at the cost of losing that
                // change if the state is restored.
                getSupportFragmentManager().beginTransaction().show(searchResultFragment).commitAllowingStateLoss();
            }
        } else {
            // The result fragment is created on first use and then only shown or hidden. It keeps
            // its tag so restoreSearchFragment can find it after recreation.
            searchResultFragment = createFilterResultFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, searchResultFragment, getSearchResultTag()).commitAllowingStateLoss();
        }
    }

    protected void hideSearchResult() {
        if (searchResultFragment != null && searchResultFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(searchResultFragment).commitAllowingStateLoss();
        }
    }

    protected String getSearchResultTag() {
        return "tag_search_result";
    }

    protected boolean isFilterAccount(@NonNull CloudContact contact) {
        // A null or empty filter list means no contact is filtered.
        return filterAccounts != null && filterAccounts.size() != 0 && filterAccounts.contains(contact.getUserId());
    }

    protected ChoiceFilter createChoiceRestriction() {
        return DefaultChoiceFilter.createFilter(choiceRestrictionClassName);
    }

    /**
     * 组织切换事件，只有可切换组织时候才用
     */
    public void onEventMainThread(AccountSessionEvent event) {
        // Events from other screens are ignored by comparing the session key with this activity's
        // identity string.
        if (event == null || !TextUtils.equals(event.getSessionKey(), IdentityUtils.identityString(this))) {
            return;
        }
        // The work is posted to the handler so it runs after the current event dispatch completes,
        // not inside it.
        handler.post(() -> handleGroupChanged(event));
    }

    private void handleGroupChanged(@NonNull AccountSessionEvent event) {
        AccountManager2.AccountGroup accountGroup = event.getAccount();
        if (accountGroup != null) {
            // A null name stands for "no organisation". The gid becomes "0", and groupId is left
            // unchanged because changeGid is skipped.
            if (accountGroup.getName() == null) {
                accountGroup.setGid("0");
                noGroupSelected = true;
            } else {
                noGroupSelected = false;
            }
            if (!noGroupSelected) {
                setContactGid(accountGroup.getName());
            }
            updateChooseGroup(accountGroup);
            // Unless several groups are shown together or searching across organisations is
            // allowed, switching groups makes every picker post its pick state through
            // ContactPickEvent.postAll().
            if (!showMultiGroupTogether && !canSearchOtherGroup) {
                ContactPickEvent.postAll();
            }
            // For the "0" no-organisation case, the list fragment and selectedGroupId are left as
            // they were.
            if (!"0".equals(accountGroup.getName())) {
                // A group with no local account info belongs to another organisation. The list
                // then searches it by parameters, and selectedGroupId records it for the result
                // page and later picker launches.
                if (canSearchOtherGroup && AccountUtil.getAccountInfo(accountGroup.getName()) == null) {
                    selectedGroupId = accountGroup.getName();
                    listFragment.setSearchParams(accountGroup.getName(), null, accountGroup.getAvatar(), accountGroup.getUrl());
                } else {
                    selectedGroupId = null;
                    listFragment.changeGid(contactGid);
                }
            }
            if (searchResultFragment instanceof ContactBaseFragmentV2) {
                ((ContactBaseFragmentV2) searchResultFragment).setTarGid(selectedGroupId);
            }

            if (showMultiGroupTogether) {
                // When groups are shown together, the list shares the viewer's cache, so choices
                // made in different groups add up in one selection.
                listFragment.setChoiceCache(getViewerConfig());
            }

            if (viewerFragment != null) {
                viewerFragment.setContactGid(contactGid);
            }

            // Any search from the previous group is cleared and hidden, so results from the old
            // scope are not shown after the switch.
            if (viewerFragment != null) {
                viewerFragment.clearSearch();
            }
            hideSearchResult();
            if (recentFragment != null) {
                // The recent page uses "0" for no organisation, and otherwise the groupId after
                // changeGid.
                if (noGroupSelected) {
                    recentFragment.changeGid("0");
                } else {
                    recentFragment.changeGid(contactGid);
                }
            }
        }
    }

    public void onEventMainThread(ChoiceFinishEvent event) {
        // 完全选择完成，将当前activity销毁
        if (ChoiceFinishEvent.matchesFlag(eventBusFlag, event)) {
            finish();
        }
    }

    /**
     * The builder writes its settings to intent extras whose keys must match those read in
     * parseIntent. The selection configuration travels through InstanceCache rather than the
     * intent.
     */
    public static class ContactChoiceBuilder extends ContactBaseActivityV2.ActivityBuilder {
        private ContactSelection choiceConfig;
        /**
         * -1 is not a valid mode in setupChoiceViewer, so callers must set the group mode. The
         * contact mode must also be set unless the group mode is 32, 128 or 160.
         */
        protected int groupChoiceMode = -1;
        protected int choiceMode = -1;
        private int contactFrom;
        private String cateId;
        /**
         * 是否过滤掉当前没有联系人的组名
         */
        private boolean filterEmptyGroup;
        /**
         * 过滤掉其中选中的联系人
         */
        private ArrayList<String> filterAccounts;
        /**
         * 选择后的发出需要识别出来的事件
         */
        private String eventBusFlag;
        private boolean showAllCrossGroup;
        /**
         * 允许切换组织
         */
        private boolean canSwitchGroup;
        private boolean onlySearchCurrentGroupIfCanSwitch;
        private boolean showCloudGroup = true;
        private boolean showChatGroup = true;
        /**
         * 是否显示其中选择的联系人
         */
        private boolean showFilterAccounts = true;
        private boolean showCrossGroup = true;
        /**
         * 联系人归并
         */
        private boolean showContactCombine = false;
        private boolean showMultiGroupTogether;
        private boolean groupShowMasterGroup = false;
        private boolean showContactAll = false;
        private String toolBarTitle;
        private boolean showViewerWithSearch = true;
        private boolean showChoiceViewer = true;
        private boolean viewerShowPrior = true;
        private boolean autoSearch = true;
        private boolean checkContactGid = true;
        /** 最多选择多少联系人 */
        private int maxSelectCount = Integer.MAX_VALUE;
        private boolean canSearchOtherGroup = false;

        protected boolean showChooseText; // 显示“选择”

        private boolean showOtherGroupCommonContact;//是否显示共同群组的联系人 默认为不显示

        public ContactChoiceBuilder(Context context) {
            super(context);
        }

        public ContactChoiceBuilder setGroupChoiceMode(int groupChoiceMode) {
            this.groupChoiceMode = groupChoiceMode;
            return this;
        }

        public ContactChoiceBuilder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public ContactChoiceBuilder setChoiceConfig(ContactSelection choiceConfig) {
            this.choiceConfig = choiceConfig;
            return this;
        }

        public ContactChoiceBuilder setContactFrom(int contactFrom) {
            this.contactFrom = contactFrom;
            return this;
        }

        public ContactChoiceBuilder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        public ContactChoiceBuilder setFilterEmptyGroup(boolean filterEmptyGroup) {
            this.filterEmptyGroup = filterEmptyGroup;
            return this;
        }

        public ContactChoiceBuilder setFilterAccounts(ArrayList<String> filterAccounts) {
            this.filterAccounts = filterAccounts;
            return this;
        }

        public ContactChoiceBuilder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public ContactChoiceBuilder setCanSwitchGroup(boolean canSwitchGroup) {
            this.canSwitchGroup = canSwitchGroup;
            return this;
        }

        public ContactChoiceBuilder setShowAllCrossGroup(boolean showAllCrossGroup) {
            this.showAllCrossGroup = showAllCrossGroup;
            return this;
        }

        public ContactChoiceBuilder setOnlySearchCurrentGroupIfCanSwitch(boolean onlySearchCurrentGroupIfCanSwitch) {
            this.onlySearchCurrentGroupIfCanSwitch = onlySearchCurrentGroupIfCanSwitch;
            return this;
        }

        public ContactChoiceBuilder setShowMultiGroupTogether(boolean showMultiGroupTogether) {
            this.showMultiGroupTogether = showMultiGroupTogether;
            return this;
        }

        public ContactChoiceBuilder setShowCloudGroup(boolean showCloudGroup) {
            this.showCloudGroup = showCloudGroup;
            return this;
        }

        public ContactChoiceBuilder setShowChatGroup(boolean showChatGroup) {
            this.showChatGroup = showChatGroup;
            return this;
        }

        public ContactChoiceBuilder setShowFilterAccounts(boolean showFilterAccounts) {
            this.showFilterAccounts = showFilterAccounts;
            return this;
        }

        public ContactChoiceBuilder setShowChooseText(boolean showChooseText) {
            this.showChooseText = showChooseText;
            return this;
        }

        public ContactChoiceBuilder setShowCrossGroup(boolean showCrossGroup) {
            this.showCrossGroup = showCrossGroup;
            return this;
        }

        public ContactChoiceBuilder setShowContactCombine(boolean showContactCombine) {
            this.showContactCombine = showContactCombine;
            return this;
        }

        public ContactChoiceBuilder setGroupShowMasterGroup(boolean showMasterGroup) {
            groupShowMasterGroup = showMasterGroup;
            return this;
        }

        public ContactChoiceBuilder setShowContactAll(boolean showContactAll) {
            this.showContactAll = showContactAll;
            return this;
        }

        public ContactChoiceBuilder setShowViewerWithSearch(boolean showViewerWithSearch) {
            this.showViewerWithSearch = showViewerWithSearch;
            return this;
        }

        public ContactChoiceBuilder setShowChoiceViewer(boolean showChoiceViewer) {
            this.showChoiceViewer = showChoiceViewer;
            return this;
        }

        public ContactChoiceBuilder setViewerShowPrior(boolean viewerShowPrior) {
            this.viewerShowPrior = viewerShowPrior;
            return this;
        }

        public ContactChoiceBuilder setAutoSearch(boolean autoSearch) {
            this.autoSearch = autoSearch;
            return this;
        }

        public ContactChoiceBuilder setCheckContactGid(boolean checkContactGid) {
            this.checkContactGid = checkContactGid;
            return this;
        }

        public ContactChoiceBuilder setShowOtherGroupCommonContact(boolean showOtherGroupCommonContact) {
            this.showOtherGroupCommonContact = showOtherGroupCommonContact;
            return this;
        }

        private boolean recentShowAll;

        public ContactChoiceBuilder setRecentShowAll(boolean recentShowAll) {
            this.recentShowAll = recentShowAll;
            return this;
        }

        public ContactChoiceBuilder setCanSearchOtherGroup(boolean flag) {
            canSearchOtherGroup = flag;
            return this;
        }

        public ContactChoiceBuilder setToolBarTitle(String toolBarTitle) {
            this.toolBarTitle = toolBarTitle;
            return this;
        }

        public ContactChoiceBuilder setToolBarTitleRes(@StringRes int strRes, Object... args) {
            // A resource id of 0 is ignored, and any title set before is kept.
            if (strRes == 0) {
                return this;
            }
            return setToolBarTitle(context.getString(strRes, args));
        }

        private String restrictionClassName;

        /**
         * The choice screen to open; the builder stays a ContactChoiceBuilder for further calls.
         */
        public <T extends ContactBaseActivityV2> ContactChoiceBuilder setActivityClass(Class<T> cls) {
            setTargetClass(cls);
            return this;
        }

        public ContactChoiceBuilder setRestrictionClass(Class<? extends ChoiceFilter> restrictionClass) {
            // A null class is ignored, so an earlier restriction class stays in place.
            if (restrictionClass != null) {
                this.restrictionClassName = restrictionClass.getName();
            }
            return this;
        }

        public ContactChoiceBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ContactChoiceBuilder setMaxFilterNormalGroupSum(int maxFilterNormalGroupSum) {
            this.maxFilterNormalGroupSum = maxFilterNormalGroupSum;
            return this;
        }

        public ContactChoiceBuilder setMaxFilterCrossGroupSum(int maxFilterCrossGroupSum) {
            this.maxFilterCrossGroupSum = maxFilterCrossGroupSum;
            return this;
        }

        private int maxFilterCrossGroupSum;
        private int maxFilterNormalGroupSum;

        @Override
        protected void fillIntent(Intent intent) {
            super.fillIntent(intent);
            if (intent != null) {
                intent.putExtra("contact_choice_mode", choiceMode);
                intent.putExtra("contact_group_choice_mode", groupChoiceMode);
                intent.putExtra("contact_from", contactFrom);
                intent.putExtra("contact_cate_id", cateId);
                intent.putExtra("contact_filter_empty_group", filterEmptyGroup);
                intent.putStringArrayListExtra("contact_filter_accounts", filterAccounts);
                intent.putExtra("contact_event_bus_flag", eventBusFlag);
                intent.putExtra("contact_show_all_cross_group", showAllCrossGroup);
                intent.putExtra("contact_can_switch_group", canSwitchGroup);
                intent.putExtra("only_search_current_group_if_can_switch_group", onlySearchCurrentGroupIfCanSwitch);
                intent.putExtra("contact_show_filter_accounts", showFilterAccounts);
                intent.putExtra("show_choose_text", showChooseText);
                intent.putExtra("contact_show_multi_group_together", showMultiGroupTogether);
                intent.putExtra("contact_show_cloud_group", showCloudGroup);
                intent.putExtra("contact_show_chat_group", showChatGroup);
                intent.putExtra("contact_show_cross_group", showCrossGroup);
                intent.putExtra("contact_show_contact_combine", showContactCombine);
                intent.putExtra("contact_group_show_master_group", groupShowMasterGroup);
                intent.putExtra("show_contact_all", showContactAll);
                intent.putExtra("contact_tool_bar_title", toolBarTitle);
                intent.putExtra("contact_show_viewer_with_search", showViewerWithSearch);
                intent.putExtra("contact_show_choice_viewer", showChoiceViewer);
                intent.putExtra("contact_viewer_show_prior", viewerShowPrior);
                intent.putExtra("contact_auto_search", autoSearch);
                intent.putExtra("contact_check_contact_gid", checkContactGid);
                intent.putExtra("contact_choice_restriction_class_name", restrictionClassName);
                intent.putExtra("max_select_count", maxSelectCount);
                intent.putExtra("max_filter_cross_group_sum", maxFilterCrossGroupSum);
                intent.putExtra("max_filter_normal_group_sum", maxFilterNormalGroupSum);
                intent.putExtra("recent_show_all", recentShowAll);
                intent.putExtra("can_search_other_group", canSearchOtherGroup);
                intent.putExtra("key_show_other_group_common_contact", showOtherGroupCommonContact);
            }
            // put choice config
            if (choiceConfig != null) {
                InstanceCache.getInstance().put(choiceConfig);
            }
        }
    }
}
