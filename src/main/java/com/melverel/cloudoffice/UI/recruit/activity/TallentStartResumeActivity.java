package com.melverel.cloudoffice.UI.recruit.activity;

import com.annimon.stream.Optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.recruit.adapter.TalentPoolAdapter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Talent pool search screen: a tabbed pager of results over a search history panel, which is shown
 * whenever the keyword is empty.
 */
public class TallentStartResumeActivity extends RecruitBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.search_view)
    YYWSearchView mSearchView;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_page)
    ViewPager mViewPage;
    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;
    private TalentPoolAdapter pagerAdapter;
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(36902);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so SearchKeyword events reach
        // onEventMainThread only while the activity is alive.
        EventBus.getDefault().register(this);
        // searchKeyword is still null at this point, so the pager starts with no keyword.
        pagerAdapter = new TalentPoolAdapter(this, getSupportFragmentManager(), searchKeyword, "TallentStartResumeActivity");
        //初始化viewpage
        mViewPage.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(mViewPage);
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mViewPage.setOffscreenPageLimit(2);
        mViewPage.addOnPageChangeListener(this);

        pageIndicator.setIndicatorColor(ThemeDrawableUtils.themePrimaryColor(this));
        pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeResourceId(this, R.attr.gz));
        setupSearchView(mSearchView);
        // Focus and the keyboard are requested after 500 ms, once the view is laid out; the null
        // check covers views cleared by unbinding before then.
        mSearchView.postDelayed(TallentStartResumeActivity.this::focusSearchInput, 500);
        showHistoryFragment();
        MethodBeat.o(36902);
    }

    private void focusSearchInput() {
        MethodBeat.i(36915);
        if (mSearchView != null) {
            mSearchView.focusEditText();
            showInput(mSearchView.getEditText());
        }
        MethodBeat.o(36915);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gl;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(36903);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(36903);
    }

    protected void setupSearchView(YYWSearchView searchView) {
        MethodBeat.i(36904);
        searchView.setQueryHint(getString(R.string.cr0));

        //为该SearchView组件设置事件监听器
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            //当提交搜索内容时回调该方法
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(37790);
                hideSoftInput();
                searchKeyword = query;
                // Blank or whitespace-only input becomes an empty keyword, which makes
                // performSearch restore the initial pages and show history.
                if (searchKeyword == null || "".equals(searchKeyword.trim())) {
                    searchKeyword = "";
                }
                performSearch();
                MethodBeat.o(37790);
                return false;
            }

            //当搜索内容改变时回调该方法
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(37791);
                searchKeyword = newText;
                // Only clearing the text triggers a search while typing; non-empty text waits for
                // submit.
                if (searchKeyword == null || "".equals(searchKeyword.trim())) {
                    searchKeyword = "";
                    performSearch();
                }
                MethodBeat.o(37791);
                return false;
            }
        });
        //处理输入框在搜索状态焦点变化
        searchView.getEditText().setOnFocusChangeListener(TallentStartResumeActivity::onSearchFocusChanged);
        searchView.setCloseClickListener();
        MethodBeat.o(36904);
    }

    public void performSearch() {
        MethodBeat.i(36905);
        hideSoftInput();
        // Removes focus from the search box before the network check, so focus is dropped even
        // when the search aborts.
        Optional.ofNullable(mSearchView).ifPresent(TallentStartResumeActivity::clearSearchFocus);
        // Without a network connection only a toast is shown; the pages and the history panel stay
        // as they are.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(36905);
            return;
        }

        hideHistoryFragment();
        // Only non-empty keywords are saved to history.
        if (searchKeyword != null && !"".equals(searchKeyword)) {
            getPlaceCountText(searchKeyword);
        }
        // A non-empty keyword is pushed to every page; an empty one reloads the initial pages and
        // brings the history panel back.
        if (null != searchKeyword && !TextUtils.isEmpty(searchKeyword)) {
            pagerAdapter.setKeyword(searchKeyword);
        } else {
            //如果搜索关键字为空或者Null刷新加载初始页面
            pagerAdapter.refreshFragments();
            showHistoryFragment();
        }
        MethodBeat.o(36905);
    }


    private static void onSearchFocusChanged(View v, boolean hasFocus) {

    }

    private static void clearSearchFocus(YYWSearchView v) {
        MethodBeat.i(36914);
        v.clearFocus();
        MethodBeat.o(36914);
    }

    public static void start(Activity activity) {
        MethodBeat.i(36906);
        Intent intent = new Intent(activity, TallentStartResumeActivity.class);
        activity.startActivity(intent);
        MethodBeat.o(36906);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 显示舍历史记录界面
     */
    public void showHistoryFragment() {
        MethodBeat.i(36907);
        // The history panel is found by its "history_fragment" tag; it is created once and shown
        // again afterwards, so only one instance exists.
        SearchFragmentV2 mNewSearchFragment = null;
        mNewSearchFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (mNewSearchFragment != null) {
            // commitAllowingStateLoss lets this run after state is saved, at the cost of the
            // change possibly being lost on restore.
            getSupportFragmentManager().beginTransaction().show(mNewSearchFragment).commitAllowingStateLoss();
            mNewSearchFragment.refresh();
        } else {
            mNewSearchFragment = TopicSearchFragmentV2.newInstanceV2(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 8, 25);
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, mNewSearchFragment, "history_fragment").commitAllowingStateLoss();
        }
        bindSearchClicks();
        MethodBeat.o(36907);
    }


    /**
     * 隐藏历史记录界面
     */
    public void hideHistoryFragment() {
        MethodBeat.i(36908);
        Fragment mSearchFragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (mSearchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(36908);
    }

    private void bindSearchClicks() {
        MethodBeat.i(36909);
        Optional.ofNullable(mSearchView).ifPresent(TallentStartResumeActivity.this::scheduleShowInput);
        // Each time history is shown, the search box is refocused and the keyboard shown after 300
        // ms.
        MethodBeat.o(36909);
    }

    private void scheduleShowInput(YYWSearchView view) {
        MethodBeat.i(36912);
        view.postDelayed(() -> showSearchInput(view), 300);
        MethodBeat.o(36912);
    }

    private void showSearchInput(YYWSearchView view) {
        MethodBeat.i(36913);
        if (view != null) {
            view.focusEditText();
            showInput(view.getEditText());
        }
        MethodBeat.o(36913);
    }

    //搜索事件
    public void onEventMainThread(SearchKeyword searchKeyword) {
        MethodBeat.i(36910);
        // Fills the search box with the keyword from the event and searches right away, as if the
        // user had submitted it.
        this.searchKeyword = searchKeyword.getQuery();
        mSearchView.setText(this.searchKeyword);
        performSearch();
        MethodBeat.o(36910);
    }

    protected void getPlaceCountText(String keyWord) {
        MethodBeat.i(36911);
        // History entries are saved trimmed, with type 25 and the current user code.
        keyWord = keyWord.trim();
        SearchDispatcher dispatcher = new SearchDispatcher(this);
        SearchHistory history = new SearchHistory();
        history.setType(25);
        String cid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        history.setGid(cid);
        history.setKeyword(keyWord);
        dispatcher.saveHistory(history);
        MethodBeat.o(36911);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
