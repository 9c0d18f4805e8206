package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.ChatGroupListWrapperFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceViewerWithSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.DefaultChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupAZListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBookView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupListView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.InstanceCache;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Base screen for choosing chat groups: chat and cross group tabs in a pager, a viewer with
 * search, and a search result fragment over the list.
 */
public abstract class AbsChatGroupChoiceActivityV3 extends ContactBaseActivityV2
        implements ViewPager.OnPageChangeListener, ContactChoiceViewerWithSearchFragment.SearchCallback, ContactGroupListView,
        ContactBookView, PagerSlidingHelper.PagerListener {

    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * showViewerWithSearch is read from the "contact_show_viewer_with_search" extra, which the
     * builder fills from its filterEnabled.
     */
    protected boolean canSwitchGroup, showViewerWithSearch = true, autoSearch = true, filterEnabled, autoOpenSearch = false;
    protected String eventBusFlag, restrictionClassName;

    // tab pages
    protected boolean showChatGroup = true;
    protected int maxNormalGroupSum, maxCrossGroupSum;
    protected boolean showCrossGroup = true, showAllCrossGroup;
    protected ContactSelection contactEntity;

    protected Fragment currentFragment;
    protected ContactChoiceViewerWithSearchFragment searchViewer;

    protected ChatGroupListWrapperFragment chatWrapper, crossWrapper;
    protected Handler handler = new Handler();
    protected PagerSlidingHelper pagerHelper;
    protected boolean showAzOrder = false;

    /**
     * Integer.MAX_VALUE means no limit unless the intent sets one.
     */
    protected int maxSelectCount = Integer.MAX_VALUE;
    protected int currentPage;
    protected boolean viewerShowPrior = true;
    protected boolean canSearchOtherGroup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // Runs after super.onCreate, so readIntent must already have filled the flags passed to
        // the presenter.
        applyFilterOptions(true);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // take() removes the selection the builder put into the cache; if nothing was put there,
        // contactEntity is null.
        contactEntity = InstanceCache.getInstance().take(ContactSelection.class);

        if (intent != null) {
            eventBusFlag = intent.getStringExtra("contact_event_bus_flag");
            showViewerWithSearch = intent.getBooleanExtra("contact_show_viewer_with_search", true);
            autoSearch = intent.getBooleanExtra("contact_auto_search", true);
            restrictionClassName = intent.getStringExtra("contact_choice_restriction_class_name");

            showChatGroup = intent.getBooleanExtra("contact_show_chat_group", true);
            showCrossGroup = intent.getBooleanExtra("contact_show_cross_group", true);
            // showAllCrossGroup stays false when cross groups are hidden, whatever the extra says.
            if (showCrossGroup) {
                // will use default if showCrossGroup == false
                showAllCrossGroup = intent.getBooleanExtra("contact_show_all_cross_group", false);
            }
            canSwitchGroup = intent.getBooleanExtra("contact_can_switch_group", false);
            // Both sums default to 0 when the extra is missing.
            maxCrossGroupSum = intent.getIntExtra("max_filter_cross_group_sum", 0);
            maxNormalGroupSum = intent.getIntExtra("max_filter_normal_group_sum", 0);

            maxSelectCount = intent.getIntExtra("max_select_count", Integer.MAX_VALUE);
            viewerShowPrior = intent.getBooleanExtra("contact_viewer_show_prior", true);

            canSearchOtherGroup = intent.getBooleanExtra("can_search_other_group", false);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        mViewPager.addOnPageChangeListener(this);

        pagerHelper = new PagerSlidingHelper(this);
        pagerHelper.setListener(this);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // restore or create chat wrapper
        chatWrapper = restoreChatWrapper(savedInstanceState);
        crossWrapper = restoreCrossWrapper(savedInstanceState);

        setupPagers();
        setupViewer(savedInstanceState);
        // Runs after setupViewer so both restored fragments are in place before any search
        // callback.
        restoreCurrentFragment(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9b;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * create chat list tab fragment
     */
    protected abstract ChatGroupListFragment createChatListFragment();

    /**
     * create chat group AZ list tab fragment
     */
    protected abstract ChatGroupAZListFragment createChatAZFragment();

    /**
     * create cross list tab fragment
     */
    protected abstract ChatGroupListFragment createCrossListFragment();

    /**
     * create cross group AZ list tab fragment
     */
    protected abstract ChatGroupAZListFragment createCrossAZFragment();

    protected abstract Fragment createSearchFragment();

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    public int getSelectedCount() {
        return searchViewer != null ? searchViewer.getSelectedCount() : 0;
    }

    @Override
    protected boolean shouldInterceptBack() {
        // Navigation back first closes an open search; the screen closes only when none is
        // visible.
        return onClearSelection();
    }

    @Override
    public void onBackPressed() {
        if (!onClearSelection()) {
            super.onBackPressed();
        }
    }

    protected void applyFilterOptions(boolean enabled) {
        // The list fragments read the group options and max sums from this activity's fields.
        filterEnabled = enabled;
    }

    private boolean onClearSelection() {
        // Search counts as open only while the result fragment is visible; a hidden one is left in
        // place.
        if (currentFragment != null && currentFragment.isVisible()) {
            // clear viewer
            if (searchViewer != null) {
                searchViewer.clearSearch();
            }
            // hide fragment
            hideSearchFragment();
            return true;
        }
        return false;
    }

    @Override
    public void updateSearchResult(ChatSearchResult result) {
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    protected ListView getFragmentListView() {
        return chatWrapper != null ? chatWrapper.getListView() : null;
    }

    @Override
    public void showLoading() {
        if (filterEnabled) {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is hidden even when filterEnabled kept it from showing.
        dismissLoadingDialog();
    }

    public void onGroupsSelected(GroupListResult result) {
        if (chatWrapper != null) {
            chatWrapper.selectGroup(result);
        }
        if (crossWrapper != null) {
            crossWrapper.selectGroup(result);
        }
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onFailure(GroupListResult result) {
        // Expects a non-null result with a message to show.
        ToastUtils.show(this, result.getErrorMessage());
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onSuccess(ChatSearchResult result) {
        // result must not be null here. An empty keyword closes the search; otherwise the result
        // fragment is shown or created and then updated.
        if (TextUtils.isEmpty(result.getKeyword())) {
            hideSearchFragment();
        } else {
            showSearchFragment();
            // A fragment created just before may not have its adapter yet;
            // SingleChatGroupSearchFragment holds the result until then.
            if (currentFragment instanceof ChatGroupListFragment) {
                ChatGroupListFragment listFragment = (ChatGroupListFragment) currentFragment;
                listFragment.onEntityUpdated(result);
            }
        }
    }

    @Override
    public boolean onSearchQuery(String keyword) {
        // handle search query
        if (chatWrapper != null) {
            // The cross wrapper's selection is used for any tab that is not "chat". Search runs
            // only when chatWrapper exists.
            if ("chat".equals(pagerHelper.getCurrentTag())) {
                session.searchContacts(keyword, chatWrapper.getSelection());
            } else {
                session.searchContacts(keyword, crossWrapper.getSelection());
            }
        }
        // Returning false lets the caller go on with its own handling of the query.
        return false;
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // The selected count is stored in currentPage.
        currentPage = count;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // nothing to do here
    }

    @Override
    public void onPageSelected(int i) {
        // A page change hides the result fragment and clears the viewer search on the next handler
        // turn.
        refreshDelayed(0);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // nothing to do here
    }

    @Override
    public PagerSlidingIndicator getIndicator() {
        return mIndicator;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public String getTabTitle(String key) {
        // With both tabs, each key gets its own title; with one tab, that tab's title is returned
        // for any key. No tab gives null.
        if (showChatGroup && showCrossGroup) {
            // show chat group
            if ("chat".equals(key)) {
                return getString(R.string.ahx);
            }
            // show cross group
            if ("cross".equals(key)) {
                return getString(R.string.ahy);
            }
        } else {
            // only show chat group
            if (showChatGroup) {
                return getString(R.string.a9m);
            }
            // only show cross group
            if (showCrossGroup) {
                return getString(R.string.a9j);
            }
        }
        return null;
    }

    @Override
    public PagerSlidingHelper.SlidingPagerAdapter getPagerAdapter() {
        // will not provide custom tabs
        return null;
    }

    private void setupPagers() {
        // conditionally show chat pager
        if (showChatGroup) {
            // "chat" is the tag onSearchQuery checks to choose which selection to search.
            pagerHelper.addPage("chat", chatWrapper);
        }
        // conditionally show cross pager
        if (showCrossGroup) {
            pagerHelper.addPage("cross", crossWrapper);
        }
        pagerHelper.setupPages();
    }

    private ChatGroupListWrapperFragment restoreChatWrapper(Bundle savedInstanceState) {
        ChatGroupListWrapperFragment w;
        if (savedInstanceState == null) {
            w = createChatWrapper();
        } else {
            w = (ChatGroupListWrapperFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(),
                    mViewPager, pagerHelper.getAdapter().getItemId(0));
            if (w == null) {
                w = createChatWrapper();
            }
        }
        return w;
    }

    private ChatGroupListWrapperFragment restoreCrossWrapper(Bundle savedInstanceState) {
        ChatGroupListWrapperFragment w;
        if (savedInstanceState == null) {
            w = createCrossWrapper();
        } else {
            w = (ChatGroupListWrapperFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(),
                    mViewPager, pagerHelper.getAdapter().getItemId(1));
            if (w == null) {
                w = createCrossWrapper();
            }
        }
        return w;
    }

    protected void setupViewer(Bundle savedInstanceState) {
        findViewById(R.id.fragment_choice_container).setVisibility(
                showViewerWithSearch ? View.VISIBLE : View.GONE);

        if (savedInstanceState == null) {
            ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder searchBuilder = new ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder();
            // The later setAutoSearch(autoSearch) call overrides this one, so only the intent
            // value takes effect.
            searchBuilder.setAutoSearch(autoSearch);
            searchBuilder.setChoiceCache(contactEntity);
            // The viewer gets no event flag.
            searchBuilder.setEventBusFlag(null);
            searchBuilder.setAutoSearch(autoSearch);
            searchBuilder.setShowChoiceViewer(autoOpenSearch);
            searchBuilder.setShowPrior(viewerShowPrior);
            searchViewer = searchBuilder.create(ContactChoiceViewerWithSearchFragment.class);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_choice_container, searchViewer, "tag_chat_group_choice_viewer_with_search")
                    .commit();
        } else {
            // On recreation the viewer is found by the tag it was added with, so the tag must stay
            // the same as above.
            searchViewer = (ContactChoiceViewerWithSearchFragment) getSupportFragmentManager().findFragmentByTag("tag_chat_group_choice_viewer_with_search");
        }
    }

    protected String getSearchTag() {
        return "tag_chat_group_search_result";
    }

    protected void restoreCurrentFragment(Bundle savedState) {
        if (savedState != null) {
            // After recreation the result fragment is found by tag; it stays null if it was never
            // made.
            currentFragment = getSupportFragmentManager().findFragmentByTag(getSearchTag());
        }
    }

    protected void showSearchFragment() {
        if (currentFragment != null) {
            if (!currentFragment.isVisible()) {
                getSupportFragmentManager().beginTransaction()
                        .show(currentFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            currentFragment = createSearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, currentFragment, getSearchTag())
                    .commitAllowingStateLoss();
        }
    }

    protected void hideSearchFragment() {
        if (currentFragment != null && currentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .commitAllowingStateLoss();
        }
    }

    protected void refreshDelayed(long delay) {
        final Runnable r = () -> resetSearchState();
        // A delay of 0 still posts to the handler; only a negative delay resets at once.
        if (delay >= 0) {
            handler.postDelayed(r, delay);
        } else {
            r.run();
        }
    }

    private void resetSearchState() {
        hideSearchFragment();
        clearViewerSearch();
    }

    private void clearViewerSearch() {
        if (searchViewer != null) {
            searchViewer.clearSearch();
        }
    }

    protected ChoiceFilter createRestriction() {
        return DefaultChoiceFilter.createFilter(restrictionClassName);
    }

    public void onEventMainThread(ChoiceFinishEvent event) {
        if (ChoiceFinishEvent.matchesFlag(eventBusFlag, event)) {
            // Closes this screen when a finish event carries its flag.
            finish();
        }
    }

    protected void toggleAZSort() {
        refreshDelayed(0);
        // The flag is flipped before rebinding, so both tabs are rebuilt in the new order.
        showAzOrder = !showAzOrder;
        bindChatList(chatWrapper);
        bindCrossList(crossWrapper);
        supportInvalidateOptionsMenu();
    }

    protected void bindChatList(ChatGroupListWrapperFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (showAzOrder) {
            ChatGroupAZListFragment sub = createChatAZFragment();
            // The new list is filled from the wrapper's current selection, so no reload is needed;
            // if there is none, it starts empty.
            GroupListResult cachedEntity = fragment.getSelection();
            if (cachedEntity != null) {
                sub.renderGroups(cachedEntity);
            }
            fragment.showAZList(sub);
        } else {
            ChatGroupListFragment sub = createChatListFragment();
            GroupListResult cachedEntity = fragment.getSelection();
            if (cachedEntity != null) {
                sub.renderGroups(cachedEntity);
            }
            fragment.showNormalList(sub);
        }
    }


    protected void bindCrossList(ChatGroupListWrapperFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (showAzOrder) {
            ChatGroupAZListFragment sub = createCrossAZFragment();
            GroupListResult cachedEntity = fragment.getSelection();
            if (cachedEntity != null) {
                sub.renderGroups(cachedEntity);
            }
            fragment.showAZList(sub);
        } else {
            ChatGroupListFragment sub = createCrossListFragment();
            GroupListResult cachedEntity = fragment.getSelection();
            if (cachedEntity != null) {
                sub.renderGroups(cachedEntity);
            }
            fragment.showNormalList(sub);
        }
    }

    protected ChatGroupListWrapperFragment createChatWrapper() {
        ChatGroupListWrapperFragment.ChatGroupListWrapperBuilder builder = new ChatGroupListWrapperFragment.ChatGroupListWrapperBuilder();
        // The wrapper is built in the current sort order and filled at once.
        builder.setShowAzOrder(showAzOrder);
        ChatGroupListWrapperFragment w = builder.create(ChatGroupListWrapperFragment.class);
        bindChatList(w);
        return w;
    }

    protected ChatGroupListWrapperFragment createCrossWrapper() {
        ChatGroupListWrapperFragment.ChatGroupListWrapperBuilder builder = new ChatGroupListWrapperFragment.ChatGroupListWrapperBuilder();
        builder.setShowAzOrder(showAzOrder);
        ChatGroupListWrapperFragment w = builder.create(ChatGroupListWrapperFragment.class);
        bindCrossList(w);
        return w;
    }

    @Override
    public void onPagerReset() {
        // do nothing
    }

    @Override
    public void onPagerDetached() {
        // do nothing
    }

    public static class ChoiceActivityBuilder extends ContactBaseActivityV2.ActivityBuilder {

        private boolean filterEnabled = true, autoSearch = true;
        private String eventBusFlag, restrictionClassName;

        private ContactSelection entity;

        private boolean showChatGroup = true, showCrossGroup = true, canSwitchGroup, showAllCrossGroup;
        private int maxCrossGroupSum, maxNormalGroupSum, maxSelectCount = Integer.MAX_VALUE;
        private boolean viewerShowPrior = true;
        private boolean canSearchOtherGroup = false;

        public ChoiceActivityBuilder(Context context) {
            super(context);
        }

        public ChoiceActivityBuilder setEntity(ContactSelection entity) {
            this.entity = entity;
            return this;
        }

        public ChoiceActivityBuilder setEventBusFlag(String flag) {
            this.eventBusFlag = flag;
            return this;
        }

        public ChoiceActivityBuilder setFilterEnabled(boolean filterEnabled) {
            this.filterEnabled = filterEnabled;
            return this;
        }

        public ChoiceActivityBuilder setAutoSearch(boolean autoSearch) {
            this.autoSearch = autoSearch;
            return this;
        }

        public ChoiceActivityBuilder setRestrictionClassName(String restrictionClassName) {
            this.restrictionClassName = restrictionClassName;
            return this;
        }

        public ChoiceActivityBuilder setShowChatGroup(boolean showChatGroup) {
            this.showChatGroup = showChatGroup;
            return this;
        }

        public ChoiceActivityBuilder setShowCrossGroup(boolean showCrossGroup) {
            this.showCrossGroup = showCrossGroup;
            return this;
        }

        public ChoiceActivityBuilder setCanSwitchGroup(boolean canSwitchGroup) {
            this.canSwitchGroup = canSwitchGroup;
            return this;
        }

        public ChoiceActivityBuilder setShowAllCrossGroup(boolean showAllCrossGroup) {
            this.showAllCrossGroup = showAllCrossGroup;
            return this;
        }

        public ChoiceActivityBuilder setMaxCrossGroupSum(int maxCrossGroupSum) {
            this.maxCrossGroupSum = maxCrossGroupSum;
            return this;
        }

        public ChoiceActivityBuilder setMaxNormalGroupSum(int maxNormalGroupSum) {
            this.maxNormalGroupSum = maxNormalGroupSum;
            return this;
        }

        public ChoiceActivityBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ChoiceActivityBuilder setViewerShowPrior(boolean viewerShowPrior) {
            this.viewerShowPrior = viewerShowPrior;
            return this;
        }

        public ChoiceActivityBuilder setCanSearchOtherGroup(boolean canSearchOtherGroup) {
            this.canSearchOtherGroup = canSearchOtherGroup;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66581);
            super.fillIntent(intent);
            if (intent != null) {
                intent.putExtra("contact_event_bus_flag", eventBusFlag);
                // The builder's filterEnabled is sent as the show-viewer flag.
                intent.putExtra("contact_show_viewer_with_search", filterEnabled);
                intent.putExtra("contact_auto_search", autoSearch);
                intent.putExtra("contact_choice_restriction_class_name", restrictionClassName);

                intent.putExtra("contact_show_chat_group", showChatGroup);
                intent.putExtra("contact_show_cross_group", showCrossGroup);
                intent.putExtra("contact_can_switch_group", canSwitchGroup);
                intent.putExtra("contact_show_all_cross_group", showAllCrossGroup);
                intent.putExtra("max_filter_cross_group_sum", maxCrossGroupSum);
                intent.putExtra("max_filter_normal_group_sum", maxNormalGroupSum);

                intent.putExtra("max_select_count", maxSelectCount);
                intent.putExtra("contact_viewer_show_prior", viewerShowPrior);
                intent.putExtra("can_search_other_group", canSearchOtherGroup);
            }
            if (entity != null) {
                // Paired with take() in readIntent; if no entity is set, nothing is cached and the
                // screen starts with no selection.
                InstanceCache.getInstance().put(entity);
            }
            MethodBeat.o(66581);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
