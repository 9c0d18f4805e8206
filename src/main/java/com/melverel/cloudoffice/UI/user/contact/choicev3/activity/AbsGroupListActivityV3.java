package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.DefaultContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.GroupChoiceWithCombineFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.DefaultChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceViewerWithSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.InstanceCache;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

/**
 * * <p>
 * 通讯录左边群组列表界面和搜索显示界面的总Activity,先简称为 GroupListActivity.和GroupListFragment 抽象出来的这些
 */
public class AbsGroupListActivityV3 extends ContactBaseActivityV2 implements ContactChoiceViewerWithSearchFragment.SearchCallback, AbsGroupListFragment.OnGroupActionListener, ContactGroupView {

    /**
     * Set from InstanceCache in parseIntent; the launch builder puts it there only when non-null,
     * so this can be null.
     */
    protected ContactSelection contactSession;
    protected int maxFilterNormalGroupSum;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    /*
     * 这个标识用来解决 多种 EventBus 事件冲突的情况.
     */
    protected String eventBusFlag;
    protected int choiceMode;
    protected boolean filterEmptyGroup;
    protected ArrayList<String> filterAccounts;
    protected boolean showFilterAccounts = true;
    protected boolean showViewerWithSearch = true;
    protected boolean showContactCombine;
    protected boolean showMasterGroup;
    protected boolean autoSearch = true;
    protected boolean checkContactGid = true;
    protected String restrictionClassName;
    private boolean showChoiceViewer = true;
    protected boolean showGroupPathIndicator = true;
    protected int maxFilterCrossGroupSum;
    /**
     * Integer.MAX_VALUE means no limit on the number of selected contacts.
     */
    protected int maxSelectCount = Integer.MAX_VALUE;
    protected boolean viewerShowPrior = true;
    protected boolean filterNotGroup;
    private boolean showFilterGroup;
    private ArrayList<String> filterGroupList;
    protected String targetGid;
    private boolean canClickDefaultGroup;

    protected int selectedCount;
    protected Fragment currentFragment;
    protected AbsGroupListFragment groupListFragment;
    protected ContactChoiceViewerWithSearchFragment choiceViewerFragment;
    /**
     * Runs delayed hide requests on the thread that created the activity.
     */
    protected Handler handler = new Handler();
    protected boolean showContactMore = false;
    @BindView(R.id.title_divider)
    View title_divider;

    public AbsGroupListActivityV3() {
        MethodBeat.i(66631);
        MethodBeat.o(66631);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66632);
        // Registered before any intent parsing so ChoiceFinishEvent and ShareEntries can close the
        // page; onDestroy unregisters it.
        EventBusUtil.register(this);
        super.parseIntent(intent);

        // take() pairs with the put() in the launch builder's fillIntent; the session passes
        // through the cache instead of the Intent.
        contactSession = InstanceCache.getInstance().take(ContactSelection.class);
        if (intent != null) {
            this.eventBusFlag = intent.getStringExtra("contact_event_bus_flag");
            this.choiceMode = intent.getIntExtra("contact_choice_mode", 0);
            this.filterEmptyGroup = intent.getBooleanExtra("contact_filter_empty_group", false);
            this.filterAccounts = intent.getStringArrayListExtra("contact_filter_accounts");
            showFilterAccounts = intent.getBooleanExtra("contact_show_filter_accounts", true);
            this.showContactCombine = intent.getBooleanExtra("contact_show_contact_combine", false);
            this.showMasterGroup = intent.getBooleanExtra("contact_group_show_master_group", false);
            showViewerWithSearch = intent.getBooleanExtra("contact_show_viewer_with_search", true);
            this.autoSearch = intent.getBooleanExtra("contact_auto_search", true);
            this.checkContactGid = intent.getBooleanExtra("contact_check_contact_gid", true);
            restrictionClassName = intent.getStringExtra("contact_choice_restriction_class_name");
            showGroupPathIndicator = intent.getBooleanExtra("show_group_path_indicator", true);
            showChoiceViewer = intent.getBooleanExtra("contact_show_choice_viewer", true);
            // Defaults to 0 when the extra is missing.
            maxFilterCrossGroupSum = intent.getIntExtra("max_filter_cross_group_sum", 0);
            maxFilterNormalGroupSum = intent.getIntExtra("max_filter_normal_group_sum", 0);
            maxSelectCount = intent.getIntExtra("max_select_count", Integer.MAX_VALUE);
            viewerShowPrior = intent.getBooleanExtra("contact_viewer_show_prior", true);
            filterNotGroup = intent.getBooleanExtra("contact_filter_not_group", false);
            showFilterGroup = intent.getBooleanExtra("show_filter_group", false);
            filterGroupList = intent.getStringArrayListExtra("filter_group_list");
            canClickDefaultGroup = intent.getBooleanExtra("can_click_default_group", true);
            targetGid = intent.getStringExtra("tar_gid");
            // Defaults to true here, but the launch builder's own default is false and it always
            // writes the extra.
            showContactMore = intent.getBooleanExtra("show_contact_more", true);
        }
        MethodBeat.o(66632);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        MethodBeat.i(66633);
        super.onInitView(savedInstanceState);
        setTitle(R.string.aob);
        MethodBeat.o(66633);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        MethodBeat.i(66634);
        super.onInitData(savedInstanceState);
        // On recreation the fragment manager has already restored the fragment, so it is looked up
        // by tag instead of being added a second time.
        if (savedInstanceState == null) {//note: 第一次进入这个界面
            groupListFragment = createGroupListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, groupListFragment, "group_choice_group_list").commit();
        } else {
            groupListFragment = (AbsGroupListFragment) getSupportFragmentManager().findFragmentByTag("group_choice_group_list");
        }

        // Runs after the group list is set up and before the content fragment is restored; both
        // look fragments up by tag on recreation.
        initChoiceViewer(savedInstanceState);

        restoreContentFragment(savedInstanceState);
        MethodBeat.o(66634);
    }

    private void initChoiceViewer(Bundle savedInstanceState) {
        MethodBeat.i(66635);
        View search = findViewById(R.id.fragment_choice_container);
        // The container is hidden when the viewer is off, but the fragment is still created and
        // added below.
        search.setVisibility(showViewerWithSearch ? View.VISIBLE : View.GONE);
        boolean showViewer = false;
        // Only these modes are accepted; any other value ends creation with
        // IllegalArgumentException. Modes 32, 128 and 160 show the selection viewer.
        switch (choiceMode) {
            case 0:
            case 3:
            case 16:
            case 64:
            case 176:
                break;
            case 32:
            case 128:
            case 160:
                showViewer = true;
                break;
            default:
                // The trace call is closed before throwing so entry and exit stay paired.
                MethodBeat.o(66635);
                throw new IllegalArgumentException("联系人组页面的选择模式参数传错了！！！！");
        }


        // Same tag rule as the group list: add on first entry, find by tag after recreation.
        if (savedInstanceState == null) {
            ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder builder = new ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder();
            builder.setContactGid(contactGid);
            builder.setChoiceCache(contactSession);
            builder.setEventBusFlag((String) null);
            builder.setAutoSearch(this.autoSearch);
            builder.setShowChoiceViewer(showViewer);
            builder.setShowPrior(this.viewerShowPrior);
            choiceViewerFragment = builder.create(ContactChoiceViewerWithSearchFragment.class);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_choice_container, choiceViewerFragment, "tag_group_choice_choice_viewer_with_search")
                    .commit();
        } else {
            choiceViewerFragment = (ContactChoiceViewerWithSearchFragment) getSupportFragmentManager().findFragmentByTag("tag_group_choice_choice_viewer_with_search");
        }
        MethodBeat.o(66635);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66636);
        super.onCreate(savedInstanceState);
        // toolbar_close is bound by the superclass's onCreate, so the listener is set after super.
        toolbar_close.setOnClickListener(this::onCloseClick);
        MethodBeat.o(66636);
    }

    private void onCloseClick(View view) {
        MethodBeat.i(66662);
        finish();
        MethodBeat.o(66662);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9_;
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66637);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(66637);
    }

    /**
     * 从选择器中取出当前的选择数据
     */
    protected ContactSelection getViewerContactSession() {
        MethodBeat.i(66638);
        if (choiceViewerFragment != null) {
            ContactSelection cache = choiceViewerFragment.getChoiceCache();
            MethodBeat.o(66638);
            return cache;
        }
        MethodBeat.o(66638);
        return null;
    }

    /**
     * 过滤指定帐号的联系人
     */
    protected Fragment createFilterAccountFragment() {
        MethodBeat.i(66639);
        FilterAccountContactSearchChoiceFragment.Builder builder = new FilterAccountContactSearchChoiceFragment.Builder();
        builder.setChoiceMode(choiceMode).setChoiceCache(this.contactSession);
        builder.setChoiceSign(eventBusFlag);
        builder.setFilterAccounts(filterAccounts);
        AbsContactListFragment fragment = builder.newFragment(FilterAccountContactSearchChoiceFragment.class);
        MethodBeat.o(66639);
        return fragment;
    }

    protected void restoreContentFragment(Bundle bundle) {
        MethodBeat.i(66640);
        // On first entry currentFragment stays null until a search shows results.
        if (bundle != null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag(getSearchResultTag());
        }
        MethodBeat.o(66640);
    }

    protected void showSearchResultFragment() {
        MethodBeat.i(66641);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Any earlier result fragment is removed first so only one fragment carries the search
        // tag.
        Fragment preFilter = fragmentManager.findFragmentByTag(getSearchResultTag());
        if (preFilter != null) {
            fragmentTransaction.remove(preFilter);
        }

        // A new fragment replaces the old one on every successful search, even when the keyword is
        // unchanged.
        currentFragment = createFilterAccountFragment();
        fragmentTransaction.add(R.id.fragment_container, currentFragment, getSearchResultTag());
        fragmentTransaction.commit();
        MethodBeat.o(66641);
    }

    protected void hideSearchResultFragment() {
        MethodBeat.i(66642);
        if (currentFragment != null && currentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(66642);
    }

    protected AbsGroupListFragment createGroupListFragment() {
        MethodBeat.i(66643);
        GroupChoiceWithCombineFragmentV2.GroupChoiceCombineBuilder builder = new GroupChoiceWithCombineFragmentV2.GroupChoiceCombineBuilder();
        builder.setContactGid(contactGid);
        builder.setChoiceMode(choiceMode);
        builder.setChoiceCache(contactSession);
        builder.setChoiceSign(eventBusFlag);
        builder.setFilterEmptyGroup(filterEmptyGroup);
        builder.setFilterAccounts(filterAccounts);
        builder.setShowContactCombine(showContactCombine);
        builder.setShowMasterGroup(showMasterGroup);
        builder.setCheckContactGid(checkContactGid);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setFilterNotGroup(filterNotGroup);
        builder.setShowFilterGroup(showFilterGroup);
        builder.setFilterGroupList(filterGroupList);
        builder.setCanClickDefaultGroup(canClickDefaultGroup);
        builder.setTargetGid(targetGid);
        builder.setShowContactMore(showContactMore);
        AbsGroupListFragment fragment = builder.create(GroupChoiceWithCombineFragmentV2.class);
        MethodBeat.o(66643);
        return fragment;
    }

    @Override
    public boolean onSearchQuery(String key) {
        MethodBeat.i(66644);
        // A list key of "0" is sent as a null gid, so the search is not narrowed to one group.
        String gid = groupListFragment != null ? groupListFragment.getCurrentListKey() : null;
        if ("0".equals(gid)) {
            gid = null;
        }
        session.searchContactsByCategory(AccountUtil.getCurrentUid(), contactGid, contactGid, gid, key);
        MethodBeat.o(66644);
        // Returns false in every case; results arrive later through onSearchContactSuccess or
        // onSearchContactFail.
        return false;
    }

    @Override
    public void onSelectedCountChanged(int sum) {
        MethodBeat.i(66645);
        this.selectedCount = sum;
        // Rebuilds the options menu so it shows the new selected count.
        supportInvalidateOptionsMenu();
        MethodBeat.o(66645);
    }

    @Override
    public void onSuccess(ContactSearchResult2 result) {
        MethodBeat.i(66646);
        String wrap = result.getKeyword();
        // An empty keyword means the search was cleared, so the results are hidden rather than
        // shown empty.
        if (TextUtils.isEmpty(wrap)) {
            hideSearchResultFragment();
        } else {
            showSearchResultFragment();
            if (currentFragment instanceof DefaultContactSearchChoiceFragment) {
                ((DefaultContactSearchChoiceFragment) currentFragment).updateSearchResults(result.getContacts(), wrap);
            }
        }
        MethodBeat.o(66646);
    }

    @Override
    public void onFailure(ContactSearchResult2 result) {
        MethodBeat.i(66647);
        Logger.log("onSearchContactFail wrap=" + result.getKeyword());
        if (TextUtils.isEmpty(result.getKeyword())) {
            hideSearchResultFragment();
        } else {
            // A failed search with a keyword still shows the result fragment, with whatever result
            // list came back.
            showSearchResultFragment();
            if (currentFragment instanceof DefaultContactSearchChoiceFragment) {
                ((DefaultContactSearchChoiceFragment) currentFragment).updateSearchResults(result.getContacts(), result.getKeyword());
            }
        }
        MethodBeat.o(66647);
    }

    protected boolean handleBackPressed() {
        MethodBeat.i(66648);
        // Back is consumed first by closing visible search results, then by the base check,
        // before the activity may close.
        boolean back = shouldInterceptBack();
        MethodBeat.o(66648);
        return back;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(66649);
        if (shouldInterceptBack()) {
            MethodBeat.o(66649);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(66649);
    }

    /**
     * 带延迟隐藏搜索结果
     */
    protected void hideSearchResultDelayed(long delay) {
        MethodBeat.i(66650);
        Runnable runnable = this::dismissSearchResult;
        // A negative delay hides at once on the calling thread; zero or more is posted to the
        // handler.
        if (delay >= 0) {
            handler.postDelayed(runnable, delay);
        } else {
            runnable.run();
        }
        MethodBeat.o(66650);
    }

    /**
     * note:取消搜索显示
     */
    private void dismissSearchResult() {
        MethodBeat.i(66661);
        //1 隐藏掉搜索结果
        hideSearchResultFragment();
        //2 清理选择器的搜索
        resetSearchViewer();
        MethodBeat.o(66661);
    }

    protected boolean isFilterAccount(CloudContact contact) {
        MethodBeat.i(66651);
        // A null or empty filter list filters no contact.
        boolean filter = filterAccounts != null && filterAccounts.size() != 0
                && filterAccounts.contains(contact.getUserId());
        MethodBeat.o(66651);
        return filter;
    }

    /**
     * 清理搜索,
     */
    private void resetSearchViewer() {
        MethodBeat.i(66652);
        if (choiceViewerFragment != null) {
            choiceViewerFragment.clearSearch();
        }
        MethodBeat.o(66652);
    }

    protected boolean shouldInterceptBack() {
        MethodBeat.i(66653);
        // Short-circuits: the base check runs only when no search result was visible.
        boolean result = hideSearchResultIfShowing() || super.shouldInterceptBack();
        MethodBeat.o(66653);
        return result;
    }

    private boolean hideSearchResultIfShowing() {
        MethodBeat.i(66654);
        //note:当隐藏搜索结果的时候.需要对选择器的搜索进行重置
        if (currentFragment != null && currentFragment.isVisible()) {
            // choiceViewerFragment is used without a null check, unlike resetSearchViewer.
            choiceViewerFragment.clearSearch();
            hideSearchResultFragment();
            MethodBeat.o(66654);
            return true;
        }
        MethodBeat.o(66654);
        return false;
    }

    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(66655);
        // The flag keeps a finish event from closing other choice pages that share the event bus.
        if (ChoiceFinishEvent.matchesFlag(eventBusFlag, event)) {
            finish();
        }
        MethodBeat.o(66655);
    }

    public void onEventMainThread(ShareEntries entries) {
        MethodBeat.i(66656);
        // Any non-null share event closes this page, whatever its flag.
        if (entries != null) {
            finish();
        }
        MethodBeat.o(66656);
    }

    @Override
    public void onGroupSelected(CloudGroup group) {
        MethodBeat.i(66657);
        if (group != null) {
            setTitle(group.getCateName());
        }
        MethodBeat.o(66657);
    }

    @Override
    public void onGroupChanged(int groupType, String title) {
        MethodBeat.i(66658);
        // Group type 0 always shows the fixed string, ignoring the given title.
        if (groupType == 0) {
            setTitle(R.string.ao_);
        } else {
            setTitle(title);
        }
        MethodBeat.o(66658);
    }

    @Override
    public void updateSearch(ContactSearchResult2 result) {

    }

    protected ChoiceFilter createRestrictionFilter() {
        MethodBeat.i(66659);
        ChoiceFilter filter = DefaultChoiceFilter.createFilter(restrictionClassName);
        MethodBeat.o(66659);
        return filter;
    }

    protected String getSearchResultTag() {
        return "tag_group_choice_search_result";
    }

    @Override
    public void onDataChanged() {
        MethodBeat.i(66660);
        ContactCombineChoiceActivityV3.Builder builder = new ContactCombineChoiceActivityV3.Builder(this);
        builder.setGid(contactGid);
        builder.setEventBusFlag(eventBusFlag);
        // Passes the viewer's current selection, not the original session, so choices made here
        // carry forward.
        builder.setChoiceCache(choiceViewerFragment.getChoiceCache());
        builder.setShowViewerWithSearch(showViewerWithSearch);
        builder.setAutoSearch(autoSearch);
        builder.setViewerShowPrior(viewerShowPrior);
        builder.setTargetClass(ContactCombineChoiceActivityV3.class);
        builder.start();
        MethodBeat.o(66660);
    }

    @Override
    public void onItemAction(boolean group, ContactItem item, String name, int count) {

    }


    @Override
    public void showProgress() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Writes every option into the Intent read by parseIntent; the key strings on both sides must
     * match.
     */
    public static class AbsGroupListLaunchBuilder extends ContactBaseActivityV2.Builder {

        protected int choiceMode;
        protected int maxFilterNormalGroupSum;
        private String eventBusFlag;
        private ContactSelection contactSession;
        private boolean filterEmptyGroup;
        private ArrayList<String> filterAccounts;
        private boolean showFilterAccounts;
        private boolean showContactCombine;
        private boolean showMasterGroup;
        private boolean showViewerWithSearch = true;
        private boolean autoSearch = true;
        private boolean checkContactGid = true;
        private String restrictionClassName;
        private boolean showPathIndicator = true;
        private boolean showChoiceViewer = true;
        private int maxFilterCrossGroupSum;
        private int maxSelectCount = Integer.MAX_VALUE;
        private boolean viewerShowPrior = true;
        private boolean filterNotGroup;
        private boolean showFilterGroup;
        private ArrayList<String> filterGroupList;
        private String tarGid;
        /**
         * Default false, while parseIntent falls back to true only when the extra is absent.
         */
        protected boolean showContactMore = false;

        public AbsGroupListLaunchBuilder(Context context) {
            super(context);
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66573);
            super.fillIntent(intent);
            intent.putExtra("contact_event_bus_flag", this.eventBusFlag);
            intent.putExtra("contact_choice_mode", this.choiceMode);
            intent.putExtra("contact_filter_empty_group", this.filterEmptyGroup);
            intent.putExtra("contact_show_contact_combine", this.showContactCombine);
            intent.putExtra("contact_group_show_master_group", this.showMasterGroup);
            intent.putStringArrayListExtra("contact_filter_accounts", this.filterAccounts);
            intent.putExtra("contact_show_filter_accounts", this.showFilterAccounts);
            intent.putExtra("contact_show_viewer_with_search", this.showViewerWithSearch);
            intent.putExtra("contact_auto_search", this.autoSearch);
            intent.putExtra("contact_check_contact_gid", this.checkContactGid);
            intent.putExtra("contact_choice_restriction_class_name", this.restrictionClassName);
            intent.putExtra("show_group_path_indicator", this.showPathIndicator);
            intent.putExtra("contact_show_choice_viewer", this.showChoiceViewer);
            intent.putExtra("max_filter_cross_group_sum", this.maxFilterCrossGroupSum);
            intent.putExtra("max_filter_normal_group_sum", maxFilterNormalGroupSum);
            intent.putExtra("max_select_count", maxSelectCount);
            intent.putExtra("contact_viewer_show_prior", viewerShowPrior);
            intent.putExtra("contact_filter_not_group", this.filterNotGroup);
            intent.putExtra("show_filter_group", this.showFilterGroup);
            intent.putExtra("filter_group_list", this.filterGroupList);
            intent.putExtra("show_contact_more", this.showContactMore);
            intent.putExtra("tar_gid", tarGid);
            intent.putExtras(options);

            // The session goes to InstanceCache instead of the Intent; parseIntent takes it back
            // out by class.
            if (this.contactSession != null) {
                InstanceCache.getInstance().put(this.contactSession);
            }
            MethodBeat.o(66573);
        }

        /**
         * Options without a field of their own travel as extras; the cloud/cross group
         * switches use the keys that the choice screens read.
         */
        private final Bundle options = new Bundle();

        public AbsGroupListLaunchBuilder setMultiChoice(boolean multiChoice) {
            this.choiceMode = multiChoice ? 32 : 16;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowContacts(boolean value) {
            options.putBoolean("contact_show_contacts", value);
            return this;
        }

        public AbsGroupListLaunchBuilder setShowCrossGroup(boolean value) {
            options.putBoolean("contact_show_cross_group", value);
            return this;
        }

        public AbsGroupListLaunchBuilder setShowOuterGroup(boolean value) {
            options.putBoolean("contact_show_outer_group", value);
            return this;
        }

        public AbsGroupListLaunchBuilder setShowGroupPath(boolean value) {
            this.showPathIndicator = value;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowSelectAll(boolean value) {
            options.putBoolean("contact_show_select_all", value);
            return this;
        }

        public AbsGroupListLaunchBuilder setShowSubGroups(boolean value) {
            options.putBoolean("contact_show_sub_groups", value);
            return this;
        }

        public AbsGroupListLaunchBuilder setShowOkMenu(boolean value) {
            options.putBoolean("contact_show_ok_menu", value);
            return this;
        }

        /** The search box of the viewer is the screen's search. */
        public AbsGroupListLaunchBuilder setShowSearch(boolean value) {
            this.showViewerWithSearch = value;
            return this;
        }

        public AbsGroupListLaunchBuilder setChoiceFlags(int value) {
            options.putInt("contact_choice_flags", value);
            return this;
        }

        public AbsGroupListLaunchBuilder setShowCloudGroup(boolean value) {
            options.putBoolean("contact_show_cloud_group", value);
            return this;
        }

        public AbsGroupListLaunchBuilder setShowFilterGroup(boolean showFilterGroup) {
            this.showFilterGroup = showFilterGroup;
            return this;
        }

        public AbsGroupListLaunchBuilder setFilterGroupList(ArrayList<String> filterGroupList) {
            this.filterGroupList = filterGroupList;
            return this;
        }

        public AbsGroupListLaunchBuilder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public AbsGroupListLaunchBuilder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public AbsGroupListLaunchBuilder setContactSession(ContactSelection contactSession) {
            this.contactSession = contactSession;
            return this;
        }

        public AbsGroupListLaunchBuilder setFilterEmptyGroup(boolean filterEmptyGroup) {
            this.filterEmptyGroup = filterEmptyGroup;
            return this;
        }

        public AbsGroupListLaunchBuilder setFilterAccounts(ArrayList<String> filterAccounts) {
            this.filterAccounts = filterAccounts;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowFilterAccounts(boolean showFilterAccounts) {
            this.showFilterAccounts = showFilterAccounts;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowContactCombine(boolean showContactCombine) {
            this.showContactCombine = showContactCombine;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowMasterGroup(boolean showMasterGroup) {
            this.showMasterGroup = showMasterGroup;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowViewerWithSearch(boolean showViewerWithSearch) {
            this.showViewerWithSearch = showViewerWithSearch;
            return this;
        }

        public AbsGroupListLaunchBuilder setAutoSearch(boolean autoSearch) {
            this.autoSearch = autoSearch;
            return this;
        }

        public AbsGroupListLaunchBuilder setCheckContactGid(boolean checkContactGid) {
            this.checkContactGid = checkContactGid;
            return this;
        }

        public AbsGroupListLaunchBuilder setRestrictionClassName(String restrictionClassName) {
            this.restrictionClassName = restrictionClassName;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowPathIndicator(boolean showPathIndicator) {
            this.showPathIndicator = showPathIndicator;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowChoiceViewer(boolean showChoiceViewer) {
            this.showChoiceViewer = showChoiceViewer;
            return this;
        }

        public AbsGroupListLaunchBuilder setMaxFilterCrossGroupSum(int maxFilterCrossGroupSum) {
            this.maxFilterCrossGroupSum = maxFilterCrossGroupSum;
            return this;
        }

        public AbsGroupListLaunchBuilder setMaxFilterNormalGroupSum(int maxFilterNormalGroupSum) {
            this.maxFilterNormalGroupSum = maxFilterNormalGroupSum;
            return this;
        }

        public AbsGroupListLaunchBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public AbsGroupListLaunchBuilder setViewerShowPrior(boolean viewerShowPrior) {
            this.viewerShowPrior = viewerShowPrior;
            return this;
        }

        public AbsGroupListLaunchBuilder setFilterNotGroup(boolean filterNotGroup) {
            this.filterNotGroup = filterNotGroup;
            return this;
        }

        public AbsGroupListLaunchBuilder setTarGid(String tarGid) {
            this.tarGid = tarGid;
            return this;
        }

        public AbsGroupListLaunchBuilder setShowContactMore(boolean showContactMore) {
            this.showContactMore = showContactMore;
            return this;
        }
    }
}
