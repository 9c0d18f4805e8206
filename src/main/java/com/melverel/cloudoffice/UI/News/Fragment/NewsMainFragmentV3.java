package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.StartActionProvider;
import com.melverel.cloudoffice.UI.News.Activity.NewsEditorActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTypeFilterActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsMainPagerAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsFolderView;
import com.melverel.cloudoffice.UI.News.callback.NewsReviewView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareView;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.UI.News.event.NewsItemEvent;
import com.melverel.cloudoffice.UI.News.event.NewsItemState;
import com.melverel.cloudoffice.UI.News.event.NewsModelEvent;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.ManageResponse;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Main news screen: a tab strip over a ViewPager with one list page per news category, plus a
 * leading "all" page added locally.
 */
public class NewsMainFragmentV3 extends NewsBaseFragment implements StartActionProvider.OnStartClickListener, NewsShareView, NewsReviewView, NewsFolderView {
    @BindView(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.filter_content)
    FrameLayout filterContent;

    @BindView(R.id.filter_hint)
    TextView filterHint;

    @BindView(R.id.filter_line)
    View filterLine;

    @BindView(R.id.iv_more_type)
    ImageView ivMoreType;

    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    @BindView(android.R.id.progress)
    LoadingImageView progress;

    @BindView(R.id.news_detial_background)
    LinearLayout newsDetialBackground;

    @BindView(R.id.tab_bottom_line)
    View tabBottomLine;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot pagerSlidingTabStrip;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.top_layout)
    View topTabLayout;

    private NewsMainPagerAdapter newsAdapter;

    private boolean needsReload;

    private NewsCategoryList.NewsCategory pendingNewsType;

    private final String filterFragmentTag = "Main_NewsTypeFilterFragment";

    private final String companyFilterTag = "company_filter";

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sq;
    }

    @OnClick(R.id.iv_more_type)
    public void showMoreType() {
        MethodBeat.i(72379);
        openTypeFilter();
        MethodBeat.o(72379);
    }

    @OnClick(R.id.floating_action_button)
    public void addNews() {
        MethodBeat.i(72380);
        // FirstUsedActivity.start returning true means a first-use screen was shown instead, so
        // the editor is not opened this time.
        if (FirstUsedActivity.start(getActivity(), R.id.floating_action_button, "207", NewsMainActivity.class)) {
            MethodBeat.o(72380);
            return;
        }
        int position = viewPager.getCurrentItem();
        NewsCategoryList.NewsCategory newsType = null;
        // Position 0 is the locally added "all" category, so it opens the editor with no preset
        // type; out-of-range positions do the same.
        if (position > 0 && position < newsAdapter.getCategories().size()) {
            newsType = newsAdapter.getCategories().get(position);
        }
        NewsEditorActivity.start(getActivity(), gid, newsType);
        MethodBeat.o(72380);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72381);
        super.onActivityCreated(savedInstanceState);
        // Registers with EventBus here and again further down; onDestroy unregisters once.
        EventBus.getDefault().register(this);
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            newsDetialBackground.setVisibility(View.VISIBLE);
        } else {
            newsDetialBackground.setVisibility(View.GONE);
        }
        Bundle args = getArguments();
        // Requires arguments to be set; getArguments() returning null would throw here. An empty
        // gid falls back to the session user id.
        gid = args.getString("key_common_gid");
        if (TextUtils.isEmpty(gid)) {
            gid = AccountUtil.getSessionUid();
        }
        presenter = new NewsPresenter();
        presenter.setView(getDataSource());
        // Held until the tabs are laid out, then applied once by selectPendingNewsType.
        pendingNewsType = args.getParcelable("key_news_type");

        newsAdapter = new NewsMainPagerAdapter(getChildFragmentManager());
        // Loading stays visible until onTabsReady or onTabsScrolled hides it.
        showLoading();
        presenter.loadNewsTypes(gid);

        EventBus.getDefault().register(this);
        presenter.loadGroupData(gid);
        MethodBeat.o(72381);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(72382);
        if (presenter != null) {
            presenter.detachView(this);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(72382);
    }

    @Override
    public void onStartClick() {
    }

    @Override
    public void showCategories(NewsCategoryList categories) {
        MethodBeat.i(72383);
        // Inserts the "all" category with id 0 at index 0, shifting every server category right by
        // one, so pager position 1 is the first server category.
        categories.getTypes().add(0, new NewsCategoryList.NewsCategory(0, getString(R.string.bw3)));
        // With only the inserted "all" entry (size 1) there is nothing to switch between, so the
        // tab row is hidden.
        topTabLayout.setVisibility(categories.getTypes().size() > 1 ? View.VISIBLE: View.GONE);
        newsAdapter.setCategories(categories.getTypes(), gid);
        viewPager.setAdapter(newsAdapter);
        pagerSlidingTabStrip.setViewPager(viewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(72545);
                NewsListFragment fragment = newsAdapter.getFragmentAt(position);
                if (fragment != null) {
                    // Position 1 is always refreshed on selection; other pages only refresh if a
                    // refresh was scheduled while they were off screen.
                    if (position == 1) {
                        fragment.autoRefresh();
                    } else {
                        fragment.refreshIfPending();
                    }
                    // The floating button follows the selected page so its list can drive it.
                    fragment.attachFloatingButton(floatingActionButton);
                }
                MethodBeat.o(72545);
            }
        });
        if (categories.getTypes().size() > 1) {
            pagerSlidingTabStrip.setVisibility(View.VISIBLE);
        } else {
            pagerSlidingTabStrip.setVisibility(View.GONE);
        }
        // Delays of 100 ms and 300 ms give the tab strip time to lay out, so scroll checks and tab
        // selection see measured sizes.
        pagerSlidingTabStrip.postDelayed(this::updateFilterLineVisibility, 100);
        pagerSlidingTabStrip.postDelayed(this::observeTabLayout, 300);
        MethodBeat.o(72383);
    }

    private void updateFilterLineVisibility() {
        MethodBeat.i(72406);
        // Runs from a delayed post, so it re-checks that the activity is alive and the view still
        // bound.
        if (getActivity().isFinishing() || pagerSlidingTabStrip == null || isFilterShowing()) {
            MethodBeat.o(72406);
            return;
        }
        ivMoreType.setVisibility(View.VISIBLE);
        // The divider shows only when the tabs overflow and can scroll in either direction.
        if (pagerSlidingTabStrip.canScrollHorizontally(-1) || pagerSlidingTabStrip.canScrollHorizontally(1)) {
            filterLine.setVisibility(View.VISIBLE);
        } else {
            filterLine.setVisibility(View.GONE);
        }
        MethodBeat.o(72406);
    }

    private void observeTabLayout() {
        MethodBeat.i(72404);
        Optional.ofNullable(pagerSlidingTabStrip)
                .ifPresent(this::onTabsReady);
        MethodBeat.o(72404);
    }

    private void onTabsReady(PagerSlidingTabStripWithRedDot tabs) {
        MethodBeat.i(72405);
        selectPendingNewsType();
        hideLoading();
        MethodBeat.o(72405);
    }

    private void selectPendingNewsType() {
        MethodBeat.i(72384);
        // Without a pending type there is nothing to select; pendingNewsType is cleared after use
        // so the jump happens once.
        if (pendingNewsType == null || viewPager == null || viewPager.getCurrentItem() < 0) {
            MethodBeat.o(72384);
            return;
        }
        int index = newsAdapter.indexOfCategory(pendingNewsType);
        viewPager.setCurrentItem(index, false);
        pendingNewsType = null;
        MethodBeat.o(72384);
    }

    @Override
    public void hideCategories(NewsCategoryList categories) {
        MethodBeat.i(72385);
        Optional.ofNullable(pagerSlidingTabStrip)
                .ifPresent(this::scheduleTabCheck);
        // Hides the tab row when no adapter or no pages exist yet, so an empty strip is never
        // shown.
        if (newsAdapter == null || newsAdapter.getCount() == 0) {
            if (topTabLayout != null) {
                topTabLayout.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(72385);
    }

    private void scheduleTabCheck(PagerSlidingTabStripWithRedDot tabs) {
        MethodBeat.i(72401);
        // Waits 300 ms before observing the tabs again, matching the delay used on first load.
        tabs.postDelayed(() -> observeTabScroll(tabs), 300);
        MethodBeat.o(72401);
    }

    private void observeTabScroll(PagerSlidingTabStripWithRedDot tabs) {
        MethodBeat.i(72402);
        Optional.ofNullable(tabs)
                .ifPresent(this::onTabsScrolled);
        MethodBeat.o(72402);
    }

    private void onTabsScrolled(PagerSlidingTabStripWithRedDot tabs) {
        MethodBeat.i(72403);
        hideLoading();
        MethodBeat.o(72403);
    }

    public Context getHostContext() {
        MethodBeat.i(72386);
        Context ctx = getActivity();
        MethodBeat.o(72386);
        return ctx;
    }

    @Override
    public void showReviewError(int totalCount, String typeName) {
    }

    @Override
    public void showFolderError(int typeId, String typeName) {
    }

    @Override
    public void showReviewResult(NewsDetailResult result) {
    }

    public boolean isFilterShowing() {
        MethodBeat.i(72387);
        boolean ret = getChildFragmentManager().findFragmentByTag(filterFragmentTag) != null;
        MethodBeat.o(72387);
        return ret;
    }

    /**
     * 获取当前列表
     */
    public Fragment getCurrentFragment() {
        MethodBeat.i(72388);
        if (newsAdapter != null && viewPager != null) {
            NewsListFragment fragment = newsAdapter.getFragmentAt(viewPager.getCurrentItem());
            MethodBeat.o(72388);
            return fragment;
        }
        MethodBeat.o(72388);
        return null;
    }

    @Override
    public void showFolderManage(ManageResponse response) {
    }

    public ArrayList<NewsCategoryList.NewsCategory> getNewsTypes() {
        MethodBeat.i(72389);
        if (newsAdapter != null) {
            ArrayList<NewsCategoryList.NewsCategory> categories = newsAdapter.getCategories();
            MethodBeat.o(72389);
            return categories;
        }
        MethodBeat.o(72389);
        return null;
    }

    public NewsCategoryList.NewsCategory getCurrentNewsType() {
        MethodBeat.i(72390);
        List<NewsCategoryList.NewsCategory> types = getNewsTypes();
        if (types != null && types.size() > 0) {
            // Indexes the category list by pager position, which lines up because both include the
            // "all" entry at index 0.
            NewsCategoryList.NewsCategory newsType = types.get(viewPager.getCurrentItem());
            MethodBeat.o(72390);
            return newsType;
        }
        MethodBeat.o(72390);
        return null;
    }

    public void openTypeFilter() {
        MethodBeat.i(72391);
        // Only opens the filter once categories are loaded; with none loaded there is no current
        // type to pass.
        if (getCurrentNewsType() != null) {
            NewsTypeFilterActivity.start(getActivity(), gid, getCurrentNewsType(), getNewsTypes(), true, true);
        }
        MethodBeat.o(72391);
    }

    public void onEventMainThread(FirstUsedEvent event) {
        MethodBeat.i(72392);
        if (floatingActionButton != null && IdentityUtils.hasIdentity(NewsMainActivity.class, event.getMessage())) {
            // A 300 ms delay lets the first-use screen close before the button click is replayed.
            floatingActionButton.postDelayed(this::clickFloatingButton, 300);
        }
        MethodBeat.o(72392);
    }

    private void clickFloatingButton() {
        MethodBeat.i(72400);
        if (floatingActionButton != null) {
            floatingActionButton.performClick();
        }
        MethodBeat.o(72400);
    }

    public void onEventMainThread(NewsItemState state) {
        MethodBeat.i(72393);
        if (state == null) {
            MethodBeat.o(72393);
            return;
        }
        // Switches page only for an enabled state with no text and a non-negative count; count is
        // used as the pager index.
        if (TextUtils.isEmpty(state.getText()) && viewPager != null && state.getCount() >= 0 && state.isEnabled()) {
            viewPager.setCurrentItem(state.getCount());
        }
        NewsListFragment fragment = (NewsListFragment) getCurrentFragment();
        if (fragment != null && fragment.isReady()) {
            fragment.scheduleRefresh();
        }
        MethodBeat.o(72393);
    }

    public void onEventMainThread(NewsTypeEvent event) {
        MethodBeat.i(72394);
        if (event.isTypeThreeOrFour()) {
            // Types three and four reload counts for statuses 0, 1 and 2; type two only refreshes
            // the current list.
            presenter.showCounts(gid, 0, 1, 2);
        } else if (event.isTypeTwo()){
            NewsListFragment fragment = (NewsListFragment) getCurrentFragment();
            if (fragment != null && fragment.isReady()) {
                fragment.scheduleRefresh();
            }
        }
        MethodBeat.o(72394);
    }

    public void onEventMainThread(NewsItemEvent event) {
        MethodBeat.i(72395);
        if (viewPager != null) {
            // A cate_id of -1 means re-apply the pending type instead of switching to the event's
            // category.
            if (event.getItem() != null && event.getItem().cate_id == -1) {
                selectPendingNewsType();
                MethodBeat.o(72395);
                return;
            }
            int index = newsAdapter.indexOfCategory(event.getItem());
            viewPager.setCurrentItem(index);
        }
        MethodBeat.o(72395);
    }

    public void onEventMainThread(NewsModelEvent event) {
        // Only marks the reload; the work runs on the next onResume so it happens while visible.
        needsReload = true;
    }

    @Override
    public void onResume() {
        MethodBeat.i(72396);
        super.onResume();
        if (needsReload) {
            scrollToTabStart();
            // The flag is cleared after scheduling so one model event causes one reload.
            needsReload = false;
        }
        MethodBeat.o(72396);
    }

    private void scrollToTabStart() {
        MethodBeat.i(72397);
        if (viewPager != null) {
            // Reload runs 500 ms later, after the tab strip has scrolled back to its first tab.
            viewPager.postDelayed(this::reloadNewsList, 500);
        }
        pagerSlidingTabStrip.fullScroll(View.FOCUS_LEFT);
        MethodBeat.o(72397);
    }

    private void reloadNewsList() {
        MethodBeat.i(72399);
        // Runs from a delayed post, so it stops if the activity is finishing.
        if (getActivity().isFinishing()) {
            MethodBeat.o(72399);
            return;
        }
        showLoading();
        presenter.loadNewsTypes(gid);
        MethodBeat.o(72399);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(72398);
        // A true flag means the network is back, so types are reloaded; false shows the no-network
        // toast.
        if (event.getFlag()) {
            presenter.loadNewsTypes(gid);
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(72398);
    }
}
