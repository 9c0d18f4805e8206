package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.StartActionProvider;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Message.Adapter.OnModeChangeListener;
import com.melverel.cloudoffice.UI.News.Activity.NewsEditorActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTypeFilterActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsMainPagerAdapter;
import com.melverel.cloudoffice.UI.News.Fragment.NewsBaseFragment;
import com.melverel.cloudoffice.UI.News.Fragment.NewsListFragment;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.event.NewsItemEvent;
import com.melverel.cloudoffice.UI.News.event.NewsItemState;
import com.melverel.cloudoffice.UI.News.event.NewsModelEvent;
import com.melverel.cloudoffice.UI.News.model.ManageResponse;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.UI.News.callback.NewsShareView;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsReviewView;
import com.melverel.cloudoffice.UI.News.callback.NewsFolderView;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one list page per news category in a ViewPager under a tab strip, and reloads the
 * categories when account, network or type events arrive. It registers on the default EventBus in
 * onViewCreated and unregisters in onDestroy.
 */
public class NewsMainFragmentV2 extends NewsBaseFragment implements StartActionProvider.OnStartClickListener, OnModeChangeListener, NewsShareView, NewsReviewView, NewsFolderView, MainNavigationBar.NavigationListener {

    @Override
    public void onStartClick() {
    }

    private NewsCategoryList.NewsCategory newsType;
    @BindView(R.id.news_detial_background)
    LinearLayout newsDetialBackground;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot pagerSlidingTabStrip;
    @BindView(R.id.tab_bottom_line)
    View tabBottomLine;
    @BindView(R.id.filter_hint)
    TextView filterHint;
    @BindView(R.id.filter_line)
    View filterLine;
    @BindView(R.id.iv_more_type)
    ImageView ivMoreType;
    @BindView(R.id.top_layout)
    View topTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.filter_content)
    FrameLayout filterContent;

    private NewsMainPagerAdapter pagerAdapter;
    private int pageIndex;
    /**
     * Tag of the child fragment whose presence makes isFilterShowing true, which stops
     * updateFilterLine from touching the tab row.
     */
    private final String filterTag = "Main_NewsTypeFilterFragment";

    private final String companyFilterTag  = "company_filter";

    public NewsMainFragmentV2() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q9;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(59230);
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // The offline background is chosen once here; later network changes reach this fragment
        // only through FlagEvent and AccountEvent.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            newsDetialBackground.setVisibility(View.VISIBLE);
        } else {
            newsDetialBackground.setVisibility(View.GONE);
        }
        Bundle bundle = getArguments();
        // On a fresh start the gid and pending type come from the arguments built by newInstance;
        // after recreation they come from onSaveInstanceState. A fresh start with no arguments
        // bundle would throw here.
        if (savedInstanceState == null) {
            // 从外部进入
            gid = bundle.getString("key_common_gid");
            newsType = bundle.getParcelable("key_news_type");
        } else {
            gid = savedInstanceState.getString("key_common_gid");
            newsType = savedInstanceState.getParcelable("key_news_type");
        }

        // An empty or missing gid falls back to the session uid, so every presenter call below
        // gets a non-empty id.
        if (TextUtils.isEmpty(gid)) {
            gid = AccountUtil.getSessionUid();
        }
        // The presenter must be attached before either load call, because their results come back
        // through the view methods on this fragment.
        presenter = new NewsPresenter();
        presenter.attachView(getDataSource());

        pagerAdapter = new NewsMainPagerAdapter(getChildFragmentManager());

        // The loading view stays up until onTabDrawn or onTabRefresh hides it after the tabs have
        // been laid out.
        showLoadingView();
        presenter.loadNewsTypes(gid);
        presenter.loadManageInfo(gid);
        MethodBeat.o(59230);
    }

    @OnClick(R.id.iv_more_type)
    public void showMoreType() {
        MethodBeat.i(59231);
        openTypeFilter();
        MethodBeat.o(59231);
    }

    @OnClick(R.id.floating_action_button)
    public void addNews() {
        MethodBeat.i(59232);
        boolean needRefresh = FirstUsedActivity.start(getActivity(), R.id.floating_action_button, "207", NewsMainActivity.class);
        if (needRefresh) {
            MethodBeat.o(59232);
            return;
        }

        NewsCategoryList.NewsCategory newsCategory = null;

        int currentPos = viewPager.getCurrentItem();
        // Position 0 is the synthetic "all" category added in showCategories, so it passes null and
        // the editor opens with no preset category.
        if (currentPos > 0 && currentPos < pagerAdapter.getCategories().size()) {
            newsCategory = pagerAdapter.getCategories().get(currentPos);
        }
        NewsEditorActivity.launch(getActivity(), gid, newsCategory);

        MethodBeat.o(59232);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(59233);
        super.onSaveInstanceState(outState);

        outState.putString("key_common_gid", gid);
        outState.putParcelable("key_news_type", newsType);

        MethodBeat.o(59233);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59234);
        if (presenter != null) {
            presenter.detachView(this);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(59234);
    }


    @Override
    public void showCategories(NewsCategoryList newsCategoryList) {
        MethodBeat.i(59235);

        // An id-0 default category is inserted at the front of the server list. Every index here
        // counts from it, so a server list of 3 types gives 4 pages.
        NewsCategoryList.NewsCategory defCategory = new NewsCategoryList.NewsCategory(0, getString(R.string.bw3));
        newsCategoryList.getTypes().add(0, defCategory);

        // The tab row is shown only when a real category exists beyond the default one.
        topTabLayout.setVisibility(newsCategoryList.getTypes().size() > 1 ? View.VISIBLE : View.GONE);

        pagerAdapter.setCategories(newsCategoryList.getTypes(), gid);
        viewPager.setAdapter(pagerAdapter);
        pagerSlidingTabStrip.setViewPager(viewPager);

        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(60589);

                NewsListFragment newsListFragment = pagerAdapter.getFragmentAt(position);

                if (newsListFragment != null) {
                    // Page 0 is the default category and always refreshes; other pages
                    // refresh only when they have a pending refresh.
                    if (position == 0) {
                        newsListFragment.autoRefresh();
                    } else {
                        newsListFragment.refreshIfPending();
                    }

                    newsListFragment.attachFloatingButton(floatingActionButton);
                }

                MethodBeat.o(60589);
            }
        });

        if (newsCategoryList.getTypes().size() > 1) {
            pagerSlidingTabStrip.setVisibility(View.VISIBLE);
        } else {
            pagerSlidingTabStrip.setVisibility(View.GONE);
        }

        // The delays let the tab strip lay out first. At 100 ms its scroll range is known for the
        // filter line, and at 300 ms the pending type can be selected and the loading view hidden.
        pagerSlidingTabStrip.postDelayed(() -> updateFilterLine(), 100);
        pagerSlidingTabStrip.postDelayed(() -> scheduleTabUpdate(), 300);
        MethodBeat.o(59235);
    }

    private void updateFilterLine() {
        MethodBeat.i(59266);

        // This runs from a delayed post and may fire after the activity has started finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(59266);
            return;
        }

        if (pagerSlidingTabStrip == null || isFilterShowing()) {
            MethodBeat.o(59266);
            return;
        }

        ivMoreType.setVisibility(View.VISIBLE);
        // The divider beside the more-types button is drawn only when the tabs overflow and can
        // scroll in either direction.
        if (pagerSlidingTabStrip.canScrollHorizontally(-1) || pagerSlidingTabStrip.canScrollHorizontally(1)) {
            filterLine.setVisibility(View.VISIBLE);
        } else {
            filterLine.setVisibility(View.GONE);
        }
        MethodBeat.o(59266);
    }

    private void scheduleTabUpdate() {
        MethodBeat.i(59264);
        Optional.ofNullable(pagerSlidingTabStrip).ifPresent(dot -> {
            onTabDrawn(dot);
        });
        MethodBeat.o(59264);
    }

    private void onTabDrawn(PagerSlidingTabStripWithRedDot pagerSlidingTabStrip) {
        MethodBeat.i(59265);
        selectPendingType();
        hideLoadingView();
        MethodBeat.o(59265);
    }


    /**
     * Selects the category passed in at launch once, then clears it so later reloads do not jump
     * back to it. indexOfCategory decides the page when the type is not in the list.
     */
    private void selectPendingType() {
        MethodBeat.i(59236);
        if (newsType != null && viewPager != null && viewPager.getCurrentItem() >= 0) {
            int newsItemPos = pagerAdapter.indexOfCategory(newsType);
            viewPager.setCurrentItem(newsItemPos, false);
            newsType = null;
        }
        MethodBeat.o(59236);
    }

    private void postTabRefresh(PagerSlidingTabStripWithRedDot pagerSlidingTabStrip) {
        MethodBeat.i(59261);
        // Hides the loading view 300 ms later, after the tab strip has had time to redraw.
        pagerSlidingTabStrip.postDelayed(() -> observeTabRefresh(pagerSlidingTabStrip), 300);
        MethodBeat.o(59261);
    }

    private void observeTabRefresh(PagerSlidingTabStripWithRedDot pagerSlidingTabStrip) {
        MethodBeat.i(59262);
        Optional.ofNullable(pagerSlidingTabStrip).ifPresent(dot -> {
            onTabRefresh(dot);
        });
        MethodBeat.o(59262);
    }

    private void onTabRefresh(PagerSlidingTabStripWithRedDot pagerSlidingTabStrip) {
        MethodBeat.i(59263);
        hideLoadingView();
        MethodBeat.o(59263);
    }


    @Override
    public void hideCategories(NewsCategoryList newsCategoryList) {
        MethodBeat.i(59237);
        Optional.ofNullable(pagerSlidingTabStrip).ifPresent(dot -> {
            postTabRefresh(dot);
        });

        // With no pages, the whole tab row is hidden.
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            if (topTabLayout != null) {
                topTabLayout.setVisibility(View.GONE);
            }
        }

        MethodBeat.o(59237);
    }


    @Override
    public Context getActivityContext() {
        MethodBeat.i(59238);
        FragmentActivity activity = getActivity();
        MethodBeat.o(59238);
        return activity;
    }

    @Override
    public void showFolderManage(ManageResponse manageResponse) {
        MethodBeat.i(59239);
        if (manageResponse.isSuccess()) {
            // The manage value is kept only from a successful response; on failure pageIndex keeps
            // its previous value.
            pageIndex = manageResponse.getManage();
        }
        MethodBeat.o(59239);
    }

    @Override
    public void showReviewResult(NewsDetailResult newsListModel) {

    }

    @Override
    public void showReviewError(int code, String desc) {

    }

    @Override
    public void showFolderError(int code, String desc) {
        MethodBeat.i(59240);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            // The 2 is the toast type code passed to ToastUtils.
            ToastUtils.showWithType(getActivity(), desc, 2);
        }
        MethodBeat.o(59240);
    }


    private boolean pendingRefresh;

    public static NewsMainFragmentV2 newInstance(Context context, String gid, NewsCategoryList.NewsCategory newsType) {
        MethodBeat.i(59241);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        // The type key is left out when newsType is null, so onViewCreated reads null and no page
        // is preselected.
        if (newsType != null) {
            bundle.putParcelable("key_news_type", newsType);
        }
        NewsMainFragmentV2 fragment = new NewsMainFragmentV2();
        fragment.setArguments(bundle);
        MethodBeat.o(59241);
        return fragment;
    }

    public boolean isFilterShowing() {
        MethodBeat.i(59242);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(filterTag);
        boolean result = fragment != null;
        MethodBeat.o(59242);
        return result;
    }

    public Fragment getCurrentFragment() {
        MethodBeat.i(59243);
        if (pagerAdapter != null && viewPager != null) {
            NewsListFragment newsListFragment = pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
            MethodBeat.o(59243);
            return newsListFragment;
        }
        MethodBeat.o(59243);
        return null;
    }

    public ArrayList<NewsCategoryList.NewsCategory> getNewsTypes() {
        MethodBeat.i(59244);
        if (pagerAdapter != null) {
            ArrayList<NewsCategoryList.NewsCategory> newsCategoryList = pagerAdapter.getCategories();
            MethodBeat.o(59244);
            return newsCategoryList;
        }
        MethodBeat.o(59244);
        return null;
    }

    public NewsCategoryList.NewsCategory getCurrentNewsType() {
        MethodBeat.i(59245);
        List<NewsCategoryList.NewsCategory> types = getNewsTypes();
        if (types != null && types.size() > 0) {
            // This assumes viewPager is bound; the index comes from the pager, not the list size.
            NewsCategoryList.NewsCategory newsCategory = types.get(viewPager.getCurrentItem());
            MethodBeat.o(59245);
            return newsCategory;
        }
        MethodBeat.o(59245);
        return null;
    }

    public void openTypeFilter() {
        MethodBeat.i(59246);
        if (getCurrentNewsType() != null) {
            NewsTypeFilterActivity.launch(getActivity(), gid, getCurrentNewsType(), getNewsTypes(), true, true);
        }
        MethodBeat.o(59246);
    }

    public void onEventMainThread(FirstUsedEvent event) {
        MethodBeat.i(59247);
        // Only a first-use event that matches NewsMainActivity replays the add click. The 300 ms
        // delay gives the first-use screen time to close.
        if (floatingActionButton != null && IdentityUtils.hasIdentity(NewsMainActivity.class, event.getMessage())) {
            floatingActionButton.postDelayed(() -> triggerAddClick(), 300);
        }
        MethodBeat.o(59247);
    }

    private void triggerAddClick() {
        MethodBeat.i(59260);
        if (floatingActionButton != null) {
            floatingActionButton.performClick();
        }
        MethodBeat.o(59260);
    }

    public void onEventMainThread(NewsItemState state) {
        MethodBeat.i(59248);
        if (state != null) {
            // An empty text with a non-negative, enabled count means "switch to page count"; the
            // current page then returns to its first page.
            if (TextUtils.isEmpty(state.getText()) && viewPager != null) {
                if (state.getCount() >= 0 && state.isEnabled()) {
                    viewPager.setCurrentItem(state.getCount());
                }
            }
            NewsListFragment newsListFragment = (NewsListFragment) getCurrentFragment();
            if (newsListFragment != null && newsListFragment.isReady()) {
                newsListFragment.scheduleRefresh();
            }
        }

        MethodBeat.o(59248);
    }

    public void onEventMainThread(NewsTypeEvent event) {
        MethodBeat.i(59249);
        // Type events 3 and 4 reload the categories. Event 2 only resets the current list to its
        // first page.
        if (event.isTypeThreeOrFour()) {
            // 刷新数据
            presenter.refreshNewsTypes(gid, 0, 1, 2);
        } else if (event.isTypeTwo()) {
            NewsListFragment newsListFragment = (NewsListFragment) getCurrentFragment();
            if (newsListFragment != null && newsListFragment.isReady()) {
                newsListFragment.scheduleRefresh();
            }
        }
        MethodBeat.o(59249);
    }

    public void onEventMainThread(NewsItemEvent itemEvent) {
        MethodBeat.i(59250);
        if (viewPager != null) {
            // A cate_id of -1 reapplies the launch type, if one is still pending, instead of
            // looking up a page.
            if (itemEvent.getItem() != null && itemEvent.getItem().cate_id == -1) {
                selectPendingType();
                MethodBeat.o(59250);
                return;
            }
            int newsItemPos = pagerAdapter.indexOfCategory(itemEvent.getItem());
            viewPager.setCurrentItem(newsItemPos);

        }
        MethodBeat.o(59250);
    }

    public void onEventMainThread(NewsModelEvent modelEvent) {
        // This only marks the refresh; the reload is deferred to the next onResume.
        pendingRefresh = true;
    }

    @Override
    public void onResume() {
        MethodBeat.i(59251);
        super.onResume();
        // The flag is cleared after the reload is scheduled, so one onResume handles any number of
        // queued model events.
        if (pendingRefresh) {
            scrollTabsToStart();
            pendingRefresh = false;
        }
        MethodBeat.o(59251);
    }

    private void scrollTabsToStart() {
        MethodBeat.i(59252);
        if (viewPager != null) {
            // The tab strip scrolls back to the start at once, and the categories reload 500 ms
            // later. pagerSlidingTabStrip must still be bound when this runs.
            viewPager.postDelayed(() -> reloadNewsTypes(), 500);
        }
        pagerSlidingTabStrip.fullScroll(View.FOCUS_LEFT);
        MethodBeat.o(59252);
    }

    private void reloadNewsTypes() {
        MethodBeat.i(59259);
        // A delayed post can run after the activity has started finishing, so the load is skipped
        // then.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(59259);
            return;
        }
        showLoadingView();
        presenter.loadNewsTypes(gid);
        MethodBeat.o(59259);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(59253);
        // A true flag means the network came back, so the categories reload; a false flag shows a
        // toast only while the fragment is visible.
        if (event.getFlag()) {
            presenter.loadNewsTypes(gid);
        } else {
            if (getUserVisibleHint()) {
                ToastUtils.showNoNetwork(getActivity());
            }
        }
        MethodBeat.o(59253);
    }

    public void selectFirstPage() {
        MethodBeat.i(59254);
        viewPager.setCurrentItem(0);
        MethodBeat.o(59254);
    }

    public void onEventMainThread(AccountEvent accountEvent) {
        MethodBeat.i(59255);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The account is switched only while online. Otherwise the old gid and pages stay in
            // place.
            gid = accountEvent.getAccount().getGid();
            scrollTabsToStart();
            presenter.loadManageInfo(gid);
        }
        MethodBeat.o(59255);
    }

    private void refreshCurrentFragment() {
        MethodBeat.i(59256);
        NewsListFragment newsListFragment = pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        if (newsListFragment != null) {
            // The scroll state is reset before autoRefresh, and the floating button is attached
            // again to this page's list.
            newsListFragment.resetScrollState();
            newsListFragment.autoRefresh();
            newsListFragment.attachFloatingButton(floatingActionButton);
        }
        MethodBeat.o(59256);
    }

    @Override
    public void onModeChanged(int mode) {
        MethodBeat.i(59257);
        // On page 0 the list refreshes in place; on any other page it returns to page 0, and the
        // listener registered in showCategories then handles that page.
        if (viewPager.getCurrentItem() == 0) {
            refreshCurrentFragment();
        } else {
            selectFirstPage();
        }
        MethodBeat.o(59257);
    }

    @Override
    public void onNavigationSelected(MainNavigationBar.NavigationItem navigationItem, int position) {

    }

    @Override
    public void onNavigationUnselected(MainNavigationBar.NavigationItem navigationItem, int position) {

    }

    @Override
    public void onNavigationReselected(MainNavigationBar.NavigationItem navigationItem, int position) {
        MethodBeat.i(59258);
        refreshCurrentFragment();
        MethodBeat.o(59258);
    }


}
