package com.melverel.cloudoffice.UI.News.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicActionProvider;
import com.melverel.cloudoffice.UI.CRM.Activity.View.StartActionProvider;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.Me.dialog.MyGroupListPopupWindow;
import com.melverel.cloudoffice.UI.News.Adapter.NewsMainPagerAdapter;
import com.melverel.cloudoffice.UI.News.Fragment.NewsListFragment;
import com.melverel.cloudoffice.UI.News.event.NewsItemEvent;
import com.melverel.cloudoffice.UI.News.event.NewsItemState;
import com.melverel.cloudoffice.UI.News.event.NewsModelEvent;
import com.melverel.cloudoffice.UI.News.event.NewsPositionHolder;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.ManageResponse;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsFolderView;
import com.melverel.cloudoffice.UI.News.callback.NewsReviewView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareView;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsMainActivity extends NewsBaseActivity implements StartActionProvider.OnStartClickListener, NewsShareView, NewsReviewView, NewsFolderView {
    /**
     * 外部传入的类型
     */
    private NewsCategoryList.NewsCategory pendingNewsType;
    private NewsMainPagerAdapter pagerAdapter;
    private MenuItem searchMenuItem;
    private MenuItem cancelMenuItem;
    private MenuItem typeManageMenuItem;
    private ListPopupMenu moreMenuPopup;
    private MenuItem favoriteMenuItem;
    private boolean hasFavoriteItems;
    private final String newsTypeFilterTag = "Main_NewsTypeFilterFragment";
    private MyGroupListPopupWindow groupListPopup;
    private List<DynamicAtModel> groupList;
    private boolean groupPopupShowing = false;

    private DynamicActionProvider dynamicActionProvider;
    private boolean needsRefresh;
    private int groupType;
    @BindView(R.id.top_layout)
    View topTabLayout;

    @BindView(R.id.org_layout)
    ConstraintLayout orgLayout;

    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot pagerSlidingTabStrip;

    @BindView(R.id.filter_content)
    FrameLayout filterContent;

    @BindView(R.id.company_filter_content)
    FrameLayout companyFilterContent;

    @BindView(R.id.tab_bottom_line)
    View tabBottomLine;

    @BindView(R.id.filter_line)
    View filterLine;

    @BindView(R.id.filter_hint)
    View filterHintText;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_more_type)
    ImageView ivMoreType;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;

    @BindView(R.id.org_name_start_view)
    TextView orgNameStartView;

    @BindView(R.id.org_name_end_view)
    TextView orgNameEndView;

    @BindView(R.id.ll_main_root_group)
    ConstraintLayout llMainRootGroup;

    @BindView(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    @BindView(android.R.id.progress)
    LoadingImageView progress;

    @BindView(R.id.news_detial_background)
    LinearLayout newsDetialBackground;

    @BindView(R.id.unread_item_count)
    RedCircleView unreadItemCount;


    @OnClick(R.id.floating_action_button)
    public void addNews() {
        // When the first-use guide is started this click stops here. The FirstUsedEvent handler
        // clicks the button again once the guide reports back.
        if (FirstUsedActivity.start(this, R.id.floating_action_button, "207", NewsMainActivity.class)) {
            return;
        }
        int index = viewPager.getCurrentItem();
        NewsCategoryList.NewsCategory type = null;
        // Index 0 is the inserted category with id 0, so it is skipped and the editor gets a null
        // type. Out-of-range indexes also give null instead of throwing.
        if (index > 0 && index < pagerAdapter.getCategories().size()) {
            type = pagerAdapter.getCategories().get(index);
        }
        NewsEditorActivity.launch(this, gid, type);
    }

    @OnClick(R.id.iv_more_type)
    public void showMoreType() {
        showTypeFilter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a network at startup the placeholder background covers the page. It is not
        // updated later in this class.
        if(!NetworkUtils.isNetworkAvailable(this)){
            newsDetialBackground.setVisibility(View.VISIBLE);
        }else {
            newsDetialBackground.setVisibility(View.GONE);
        }

        pendingNewsType = getIntent().getParcelableExtra("key_news_type");
        pagerAdapter = new NewsMainPagerAdapter(getSupportFragmentManager());
        showLoadDialog();
        presenter.loadNewsTypes(gid);
        EventBus.getDefault().register(this);
        presenter.loadGroupData(gid);
        setupHeader();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newGid = intent.getStringExtra("key_common_gid");
        // A switch happens only when a non-null gid differs from the current one. The types are
        // reloaded and the pending type is kept for when they arrive. A null or identical gid
        // keeps the current group.
        if (newGid != null && !newGid.equals(gid)) {
            gid = newGid;
            pendingNewsType = intent.getParcelableExtra("key_news_type");
            presenter.loadNewsTypes(gid);
            AccountManager2.AccountGroup mGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
            if (mGroup != null) {
                setToolbarTitle(mGroup.getTitle());
            }
        } else {
            pendingNewsType = intent.getParcelableExtra("key_news_type");
            // While a reload is pending (set by NewsModelEvent and done in onResume), the pending
            // type is left in place instead of being applied to tabs that are about to be
            // replaced.
            if (!needsRefresh) {
                selectPendingNewsType();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (moreMenuPopup != null) {
            moreMenuPopup.dismiss();
        }
        if (presenter != null) {
            presenter.detach(this);
        }
        // Unregistering before super.onDestroy keeps bus events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showCategories(NewsCategoryList data) {
        // Favorite visibility is not changed while the type filter fragment is present.
        // hasFavoriteItems mirrors the menu item because showMoreMenu reads it when the menu is
        // rebuilt.
        if (favoriteMenuItem != null && !isTypeFilterShown()) {
            favoriteMenuItem.setVisible(data.getFavoriteCount() > 0);
            hasFavoriteItems = favoriteMenuItem.isVisible();
            supportInvalidateOptionsMenu();
        }
        // A synthetic category with id 0 is always put at index 0, so the pager always starts with
        // one tab that does not come from the server. Every index into the category list from here
        // on counts that tab.
        data.getTypes().add(0, new NewsCategoryList.NewsCategory(0, getString(R.string.bw3)));
        // Two or more entries means at least one real category exists besides the inserted first
        // tab. With only that tab, the tab row is hidden.
        topTabLayout.setVisibility(data.getTypes().size() > 1 ? View.VISIBLE : View.GONE);
        pagerAdapter.setCategories(data.getTypes(), gid);
        viewPager.setAdapter(pagerAdapter);
        pagerSlidingTabStrip.setViewPager(viewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NewsListFragment fragment = pagerAdapter.getFragmentAt(position);
                if (fragment != null) {
                    // Selecting the page at index 1 always triggers a refresh. Any other page
                    // refreshes only if it has a pending refresh. The floating button is
                    // re-attached on every page change so it follows the visible list.
                    if (position == 1) {
                        fragment.autoRefresh();
                    } else {
                        fragment.refreshIfPending();
                    }
                    fragment.attachFloatingButton(floatingActionButton);
                }
            }
        });
        if (data.getTypes().size() > 1) {
            pagerSlidingTabStrip.setVisibility(View.VISIBLE);
        } else {
            pagerSlidingTabStrip.setVisibility(View.GONE);
        }
        // Both checks are posted with a delay so they run after the tab strip has been laid out
        // with the new adapter. Horizontal scrollability is only meaningful once the strip has
        // been measured.
        pagerSlidingTabStrip.postDelayed(() -> updateMoreTypeVisibility(), 100);
        pagerSlidingTabStrip.postDelayed(() -> bindTabDotClicks(), 300);
    }

    private void updateMoreTypeVisibility() {
        if (!isFinishing() && pagerSlidingTabStrip != null && !isTypeFilterShown()) {
            ivMoreType.setVisibility(View.VISIBLE);
            // The filter divider is shown only when the tabs overflow the strip in either
            // direction.
            if(pagerSlidingTabStrip.canScrollHorizontally(-1)||pagerSlidingTabStrip.canScrollHorizontally(1)){
                filterLine.setVisibility(View.VISIBLE);
            }else {
                filterLine.setVisibility(View.GONE);
            }


            updateTypeManageMenu();
        }
    }

    private void bindTabDotClicks() {
        com.annimon.stream.Optional.ofNullable(this.pagerSlidingTabStrip).ifPresent(this::onTabDotClicked);
    }

    private void onTabDotClicked(PagerSlidingTabStripWithRedDot dot) {
        selectPendingNewsType();
        updateTabStrip();
    }

    private void updateTypeManageMenu() {
        supportInvalidateOptionsMenu();
        if (typeManageMenuItem != null) {
            // Permission 256 for the current gid controls the toolbar entry for managing types.
            if (ContactAuthorityUtil.hasPermission(gid, 256)) {
                typeManageMenuItem.setVisible(true);
            } else {
                typeManageMenuItem.setVisible(false);
            }
        }
    }


    private void postTabDotCheck(PagerSlidingTabStripWithRedDot dot) {
        dot.postDelayed(() -> checkTabDots(dot), 300);
    }

    private void checkTabDots(PagerSlidingTabStripWithRedDot dot) {
        com.annimon.stream.Optional.ofNullable(dot).ifPresent(this::onTabDotChecked);
    }

    private void onTabDotChecked(PagerSlidingTabStripWithRedDot dot) {
        updateTabStrip();
    }

    private void updateTabStrip() {
        if (pagerSlidingTabStrip != null) {
            pagerSlidingTabStrip.refreshRedDots();
        }
    }

    /** A new group starts with no tabs until its categories are loaded. */
    private void updateGroupId(String gid) {
        if (pagerAdapter != null) {
            pagerAdapter.setCategories(null, gid);
        }
        if (pagerSlidingTabStrip != null) {
            pagerSlidingTabStrip.notifyDataSetChanged();
        }
    }

    @Override
    public void hideCategories(NewsCategoryList data) {
        com.annimon.stream.Optional.ofNullable(this.pagerSlidingTabStrip).ifPresent(this::postTabDotCheck);
        if ((pagerAdapter == null || pagerAdapter.getCount() == 0) && topTabLayout != null) {
            topTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        searchMenuItem = menu.add(0, R.id.search, 0, R.string.cqb);
        searchMenuItem.setIcon(R.mipmap.su);
        MenuItemCompat.setShowAsAction(searchMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        cancelMenuItem = menu.add(0, R.id.cancel, 1, R.string.a6l);
        MenuItemCompat.setShowAsAction(cancelMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        cancelMenuItem.setVisible(false);
        getMenuInflater().inflate(R.menu.b_, menu);
        showMoreMenu(menu.findItem(R.id.menu_more));

        typeManageMenuItem = menu.findItem(R.id.action_manager_type);
        favoriteMenuItem = menu.findItem(R.id.action_favorite);

        return true;
    }

    public void showMoreMenu(MenuItem item) {
        ListPopupMenu.Builder b = new ListPopupMenu.Builder(this);
        b.setMenuItemIcon(item, item.getIcon());
        // This reads hasFavoriteItems at the moment the menu is built. It only changes after
        // supportInvalidateOptionsMenu causes onCreateOptionsMenu to run again.
        if (hasFavoriteItems) {
            b.addItem(getString(R.string.bun), R.mipmap.de, this::openFavoriteList);
        }
        b.addItem(getString(R.string.bui), R.mipmap.dd, this::openViewHistory);
        b.addItem(getString(R.string.bul), R.mipmap.dc, this::openMyNewsList);
        b.addItem(getString(R.string.bum), R.mipmap.d_, this::openMyReplyList);
        // Type management is offered to holders of permission 256 for this gid, or when the last
        // group type response reported 1.
        if (ContactAuthorityUtil.hasPermission(gid, 256)
                || groupType == 1) {
            b.addItem(getString(R.string.buj), R.mipmap.da, this::onManageTypesClicked);
        }
        moreMenuPopup = b.build();
    }


    private void openFavoriteList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            NewsStarListActivity.launch(this, gid);
        } else {
            ToastUtils.showDefaultError(this);
        }
    }

    private void openViewHistory() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            NewsViewHistoryActivity.launch(this, gid);
        } else {
            ToastUtils.showDefaultError(this);
        }
    }

    private void openMyNewsList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            NewsMyListActivity.start(this, gid);
        } else {
            ToastUtils.showDefaultError(this);
        }
    }

    private void openMyReplyList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            NewsMyReplyListActivity.start(this, gid);
        } else {
            ToastUtils.showDefaultError(this);
        }
    }

    private void onManageTypesClicked() {
        openTypeManage();
    }

    //头部标头处理
    private void setupHeader() {

        AccountManager2.AccountGroup mGroup = TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup() : YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
        int groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
        if (mGroup != null) {
            setToolbarTitle(mGroup.getTitle());
        }

        // With a single group there is nothing to switch to, so the organisation labels and the
        // title are hidden.
        if (groups == 1) {
            orgNameStartView.setVisibility(View.GONE);
            orgNameEndView.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.GONE);
        }

        dynamicActionProvider = new DynamicActionProvider(this);
        com.jakewharton.rxbinding.view.RxView.clicks(llMainRootGroup).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // The group list opens only for users in more than one group. The labels hidden above
            // are shown again first.
            if (groups > 1) {
                orgNameStartView.setVisibility(View.VISIBLE);
                orgNameEndView.setVisibility(View.VISIBLE);
                toolbarTitle.setVisibility(View.VISIBLE);
                showGroupListPopup(llMainRootGroup, "NewsMainActivity", gid);
            }
        }, NewsMainActivity::handleError);
    }

    public void showGroupListPopup(View parent, String requestTag, String selectedGid) {
        // This flag blocks a second popup while one is open. It is reset 300 ms after dismissal,
        // so the same touch that closed the popup cannot reopen it at once.
        if (!groupPopupShowing) {
            groupPopupShowing = true;
            groupListPopup = MyGroupListPopupWindow.create(this, requestTag, false, selectedGid, false, true, false);
            groupListPopup.setLocalChangeListener((newPosition, entity) -> {
                if (!AccountUtil.checkAccountState(this, entity)) {

                    // The event carries this activity's identity string so that only this screen
                    // handles the resulting group switch.
                    EventBus.getDefault().post(new NewsPositionHolder(newPosition, entity, 0, IdentityUtils.identityString(NewsMainActivity.class)));
                }
            });
            groupListPopup.showAsDropDown(parent);
            groupListPopup.updateList(true, groupList);
            updateGroupArrow(false);
            groupListPopup.setOnDismissListener(() -> {
                // The reference is dropped on dismiss, so the group-switch handler only dismisses
                // a popup that is still showing.
                groupListPopup = null;
                updateGroupArrow(true);
                new Handler().postDelayed(() -> groupPopupShowing = false, 300);
            });
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            if (DisplayUtil.isFastDoubleClick(500)) {
                return true;
            }
            NewsTopicsSearchActivity.launch(this,gid,null,null,0,null);
            return true;
        } else if (id == R.id.action_favorite) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                NewsStarListActivity.launch(this, gid);
            } else {
                ToastUtils.showDefaultError(this);
            }
            return true;
        } else if (id == R.id.cancel) {
            if (isTypeFilterShown()) {
                showTypeFilter();
            }
            return true;
        } else if (id == R.id.action_manager_type) {
            openTypeManage();
            return true;
        } else if (id == R.id.action_news_history) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                NewsViewHistoryActivity.launch(this, gid);
            } else {
                ToastUtils.showDefaultError(this);
            }
            return true;
        } else if (id == R.id.action_my_news) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                NewsMyListActivity.start(this, gid);
            } else {
                ToastUtils.showDefaultError(this);
            }
            return true;
        } else if (id == R.id.action_my_reply) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                NewsMyReplyListActivity.start(this, gid);
            } else {
                ToastUtils.showDefaultError(this);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public FloatingActionButton getFloatingActionButton() {
        return floatingActionButton;
    }

    public Fragment getCurrentFragment() {
        if (pagerAdapter != null && viewPager != null) {
            int position = viewPager.getCurrentItem();
            return pagerAdapter.getFragmentAt(position);
        }
        return null;
    }

    public ArrayList<NewsCategoryList.NewsCategory> getNewsTypes() {
        if (pagerAdapter != null) {
            return pagerAdapter.getCategories();
        }
        return null;
    }

    public NewsCategoryList.NewsCategory getCurrentNewsType() {
        List<NewsCategoryList.NewsCategory> newsTypes = getNewsTypes();
        if (newsTypes != null && newsTypes.size() > 0) {
            // The pager position indexes the category list directly, inserted first tab included.
            return newsTypes.get(viewPager.getCurrentItem());
        }
        return null;
    }

    public boolean isTypeFilterShown() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(newsTypeFilterTag);
        return fragment != null;
    }

    public void showTypeFilter() {
        if (getCurrentNewsType() != null) {
            NewsTypeFilterActivity.launch(this, gid, getCurrentNewsType(), getNewsTypes(), true, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the company filter fragment is present, so the activity does not
        // close under it.
        if (isCompanyFilterShown()) {
            return;
        }
        super.onBackPressed();
    }

    // 引导标签
    public void onEventMainThread(FirstUsedEvent event) {
        if (floatingActionButton != null && IdentityUtils.hasIdentity(NewsMainActivity.class, event.getMessage())) {
            // The delay lets the guide screen close before the button is clicked again. The click
            // is then handled by addNews as a normal tap.
            floatingActionButton.postDelayed(this::clickFloatingButton, 300);
        }
    }

    private void clickFloatingButton() {
        if (floatingActionButton != null) {
            floatingActionButton.performClick();
        }
    }

    public void onEventMainThread(NewsItemState state) {
        if (state != null) {
            // The count field is used as a page index. The page changes only when the text is
            // empty, the count is not negative and the state is enabled. The current list
            // refreshes in every case once its fragment is ready.
            if (TextUtils.isEmpty(state.getText()) && viewPager != null && state.getCount() >= 0 && state.isEnabled()) {
                viewPager.setCurrentItem(state.getCount());
            }
            NewsListFragment fragment = (NewsListFragment) getCurrentFragment();
            if (fragment != null && fragment.isReady()) {
                fragment.scheduleRefresh();
            }
        }
    }

    public void onEventMainThread(NewsTypeEvent event) {
        if (event.isTypeThreeOrFour()) {
            // Events of type three or four change the set of categories, so the tab list is
            // reloaded. Type two only refreshes the visible list.
            presenter.refreshNewsTypes(gid, 0, 1, 2);
        } else if (event.isTypeTwo()) {
            NewsListFragment fragment = (NewsListFragment) getCurrentFragment();
            if (fragment != null && fragment.isReady()) {
                fragment.scheduleRefresh();
            }
        }
    }

    public void onEventMainThread(NewsItemEvent event) {
        if (viewPager != null) {
            // A category id of -1 means "go to the type passed in from outside" instead of a
            // specific category.
            if (event.getItem() != null && event.getItem().cate_id == -1) {
                selectPendingNewsType();
                return;
            }
            int index = pagerAdapter.indexOfCategory(event.getItem());
            viewPager.setCurrentItem(index);
        }
    }

    public void onEventMainThread(NewsModelEvent modelEvent) {
        // This only marks that a reload is needed. The reload runs in onResume, so events received
        // while in the background do not rebuild the pager off screen.
        needsRefresh = true;
    }

    @Override
    public void onStartClick() {
        NewsStarListActivity.launch(this, gid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared immediately, so several events before a resume cause only one
        // reload.
        if (needsRefresh) {
            scrollTabsToEnd();
            needsRefresh = false;
        }
    }

    private void scrollTabsToEnd() {
        if (viewPager != null) {
            // The reload waits 500 ms and is skipped if the activity is finishing by then.
            viewPager.postDelayed(this::refreshAfterResume, 500);
        }
        // Returns the tab strip to its left edge so the tabs rebuilt by the reload start from the
        // first one.
        pagerSlidingTabStrip.fullScroll(View.FOCUS_LEFT);
    }

    private void refreshAfterResume() {
        if (!isFinishing()) {
            showLoadDialog();
            presenter.loadNewsTypes(gid);
        }
    }

    private void selectPendingNewsType() {
        // The pending type is cleared after use, so it is applied only once. Later events do not
        // move the pager back to it.
        if (pendingNewsType != null && viewPager != null && viewPager.getCurrentItem() >= 0) {
            int index = pagerAdapter.indexOfCategory(pendingNewsType);
            // Jumps without animation so intermediate pages are not selected on the way.
            viewPager.setCurrentItem(index, false);
            pendingNewsType = null;
        }
    }

    @Override
    public void showReviewResult(NewsDetailResult data) {
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(data.getCount() > 0);
            hasFavoriteItems = favoriteMenuItem.isVisible();
            supportInvalidateOptionsMenu();
        }
    }

    public boolean isAnyFilterShown() {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(newsTypeFilterTag);
        Fragment companyFragment = getSupportFragmentManager().findFragmentByTag(companyFilterTag);
        return fragment != null || companyFragment != null;
    }

    private final String companyFilterTag = "company_filter";

    private boolean isCompanyFilterShown() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(companyFilterTag);
        if (fragment != null) {
            return true;
        }
        return false;
    }

    private void openTypeManage() {
        NewsTypeManageActivity.launch(this, gid);
    }

    @Override
    public void onToolbarClick() {
        // Toolbar taps are ignored while either filter fragment is present. Otherwise they go to
        // the visible list fragment.
        if (isAnyFilterShown()) {
            return;
        }
        if (viewPager == null) {
            return;
        }
        if (pagerAdapter != null) {
            int index = viewPager.getCurrentItem();
            BaseFragment fragment = pagerAdapter.getFragmentAt(index);
            if (fragment != null) {
                fragment.onToolbarClick();
            }
        }
    }

    protected int getPlaceholderLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adl;
    }

    protected boolean shouldShowToolbar() {
        return true;
    }

    // 切换群组事件
    public void onEventMainThread(NewsPositionHolder groupEvent) {
        // Group-switch events from popups opened by other screens carry a different identity
        // string and are ignored. Without a network the switch is dropped and gid stays unchanged.
        if (groupEvent.getText().equals(IdentityUtils.identityString(NewsMainActivity.class))) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (groupListPopup != null) {
                    groupListPopup.dismiss();
                }
                // The entity's name field carries the new group id. The tabs are then reset and
                // the group data is reloaded for it.
                gid = groupEvent.getEntity().getName();
                updateGroupId(gid);
                dynamicActionProvider.setGroupAvatar(gid);
                setToolbarTitle(groupEvent.getEntity().getTitle());
                scrollTabsToEnd();
                presenter.loadGroupData(gid);

            }
        }
    }

    public static void launch(Context context, String mGid) {
        startNewsMain(context, mGid);
    }

    public static void startNewsMain(Context context, String mGid) {
        NewsMainActivity.startNewsMain(context, mGid, null);
    }

    /**
     * @param newsTypeValue 要跳转的类型,可以为空
     */
    public static void startNewsMain(Context context, String mGid, NewsCategoryList.NewsCategory newsTypeValue) {
        Intent intent = new Intent(context, NewsMainActivity.class);
        // Empty gids and null types are left out of the intent. The receiver then falls back to
        // the current group in setupHeader.
        if (!TextUtils.isEmpty(mGid)) {
            intent.putExtra("key_common_gid", mGid);
        }
        if (newsTypeValue != null) {
            intent.putExtra("key_news_type", newsTypeValue);
        }
        // A non-activity context has no task to start into, so a new task is requested.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onEventMainThread(FlagEvent event) {
        // A true flag reloads the types for the current gid. A false flag only shows the
        // no-network toast.
        if (event.getFlag()) {
            presenter.loadNewsTypes(gid);
        } else {
            ToastUtils.showNoNetwork(this);
        }
    }

    /**
     * 更新群组切换图标
     */
    private void updateGroupArrow(boolean up) {
        Drawable img;
        if (up) {
            img = getResources().getDrawable(R.mipmap.am);
        } else {
            img = getResources().getDrawable(R.mipmap.ar);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its own minimum size.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        toolbarTitle.setCompoundDrawables(null, null, img, null);
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void showReviewError(int errorCode, String errorMsg) {

    }

    @Override
    public void showFolderManage(ManageResponse data) {
        if (data.getState()) {
            // The group type is kept only from successful responses. A failed response keeps the
            // previous value.
            groupType = data.getManage();
        }
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    protected NewsBaseView getNewsView() {
        return this;
    }

    @Override
    public void showFolderError(int errorCode, String errorMsg) {
        ToastUtils.show(this, errorMsg);
    }

    private static void handleError(Throwable error) {

    }
}
