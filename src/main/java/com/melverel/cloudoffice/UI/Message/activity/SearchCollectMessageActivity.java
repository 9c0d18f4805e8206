package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.CollectionMessageSearchAdapter;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageLinkFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageLocalFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageWordFragment;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 我的收藏 搜索页
 */
public class SearchCollectMessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.focusview)
    View focusview;
    @BindView(R.id.search_view)
    YYWSearchView searchView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.page_indicator)
    PagerSlidingTabStrip pageIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPage;
    private String keyword;
    private CollectionMessageSearchAdapter adapter;
    private int currentPageIndex;
    private String contactId;

    @Override
    public int getLayoutResId() {
        return R.layout.g0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55435);
        super.onCreate(savedInstanceState);
        // On a fresh start the contact id comes from the launch intent, and after recreation it
        // comes from the saved state. It may be null if the caller passed none.
        if (savedInstanceState == null) {
            contactId = getIntent().getStringExtra("contact_id");
        } else {
            contactId = savedInstanceState.getString("contact_id");
        }
        setupSearchView();
        setupViewPager();
        // The keyword is restored only after the views are set up, and no search is fired here, so
        // the first re-search after recreation waits for a tab change or a submit.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("keyword");
        }
        MethodBeat.o(55435);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55436);
        super.onSaveInstanceState(outState);
        outState.putString("keyword", keyword);
        outState.putString("contact_id", contactId);
        MethodBeat.o(55436);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    void setupViewPager() {
        MethodBeat.i(55437);
        adapter = new CollectionMessageSearchAdapter(this, getSupportFragmentManager());
        viewPage.setAdapter(adapter);
        pageIndicator.setViewPager(viewPage);
        // Keeps all tabs alive, so a fragment's search results survive tab switching.
        viewPage.setOffscreenPageLimit(4);
        viewPage.addOnPageChangeListener(this);
        MethodBeat.o(55437);
    }

    void setupSearchView() {
        MethodBeat.i(55438);
        searchView.setMaxWidth(2000);
        searchView.setQueryHint(getString(R.string.cqb));
        searchView.setIconified(false);
        searchView.setFrameBackground();

        ivClose.setImageDrawable(ThemeDrawableUtils.tintDarkGrayCopy(ivClose.getDrawable()));

        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {


            @Override
            public boolean onQueryTextChange(String s) {
                MethodBeat.i(56267);
                if (TextUtils.isEmpty(s.trim())) {
                    keyword = "";
                    reloadCurrentFragment();
                } else {
                    keyword = s.trim();
                }
                MethodBeat.o(56267);
                // Returning false leaves text-change handling to the default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                MethodBeat.i(56268);
                // The keyword is trimmed, so a query of only spaces ends up empty and submitSearch
                // resets instead of searching.
                keyword = s.trim();
                submitSearch();
                MethodBeat.o(56268);
                return true;
            }
        });
        llSearch.setBackgroundColor(getResources().getColor(R.color.ug));
        // The focus and keyboard request is delayed one second, so it runs after the window is
        // ready to show the soft input.
        RxUtils.delayedTimer(1000, TimeUnit.MILLISECONDS).subscribe(this::focusSearchInput);
        MethodBeat.o(55438);
    }

    private void focusSearchInput(Long aLong) {
        MethodBeat.i(55449);
        // The timer can fire after close or unbind, so the call is skipped once the activity is
        // finishing or the view is gone.
        if (!this.isFinishing() && searchView != null) {
            searchView.focusEditText();
            showInput(searchView.getEditText());
        }
        MethodBeat.o(55449);
    }

    //点击搜索
    public void submitSearch() {
        MethodBeat.i(55439);
        if (!TextUtils.isEmpty(keyword)) {
            //隐藏键盘
            delayHideInput();
            //搜索
            searchCurrentFragment(keyword);
        } else {
            reloadCurrentFragment();
        }
        MethodBeat.o(55439);
    }

    private void reloadCurrentFragment() {
        MethodBeat.i(55440);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            MethodBeat.o(55440);
            return;
        }
        // Each fragment type has its own reset method. A fragment of any other type is left as it
        // is.
        if (currentFragment instanceof CollectionMessageFragment) {
            ((CollectionMessageFragment) currentFragment).resetSearch();
        } else if (currentFragment instanceof CollectionMessageWordFragment) {
            ((CollectionMessageWordFragment) currentFragment).reset();
        } else if (currentFragment instanceof CollectionMessageLinkFragment) {
            ((CollectionMessageLinkFragment) currentFragment).clearSearch();

        } else if (currentFragment instanceof CollectionMessageLocalFragment) {
            ((CollectionMessageLocalFragment) currentFragment).resetList();
        }
        MethodBeat.o(55440);
    }


    private void searchCurrentFragment(String keyword) {
        MethodBeat.i(55441);
        // An empty keyword does nothing here. Callers that need a reset call reloadCurrentFragment
        // instead.
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(55441);
            return;
        }
        if (viewPage != null) {
            currentPageIndex = viewPage.getCurrentItem();
        }
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            MethodBeat.o(55441);
            return;
        }
        // The contact id is passed along, so searches may be limited to one contact when it is
        // set.
        if (currentFragment instanceof CollectionMessageFragment) {
            ((CollectionMessageFragment) currentFragment).search(keyword, contactId);
        } else if (currentFragment instanceof CollectionMessageWordFragment) {
            ((CollectionMessageWordFragment) currentFragment).searchWithNetworkCheck(keyword, contactId);
        } else if (currentFragment instanceof CollectionMessageLinkFragment) {
            ((CollectionMessageLinkFragment) currentFragment).startSearch(keyword, contactId);
        } else if (currentFragment instanceof CollectionMessageLocalFragment) {
            ((CollectionMessageLocalFragment) currentFragment).startSearch(keyword, contactId);
        }
        MethodBeat.o(55441);
    }

    public void delayHideInput() {
        MethodBeat.i(55442);
        // The delay unit is microseconds, so the wait is 100 µs, not 100 ms. Errors are only
        // printed.
        Observable.timer(100, TimeUnit.MICROSECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideInputAndClearFocus, (Action1<Throwable>) Throwable::printStackTrace);
        MethodBeat.o(55442);
    }

    private void hideInputAndClearFocus(Long aLong) {
        MethodBeat.i(55448);
        hideInput(searchView.getEditText());
        searchView.clearFocus();
        MethodBeat.o(55448);
    }

    public Fragment getCurrentFragment() {
        MethodBeat.i(55443);
        // Returns null before the adapter or pager exists. Callers treat null as nothing to act
        // on.
        if (adapter != null && viewPage != null) {
            Fragment fragment = adapter.getItem(viewPage.getCurrentItem());
            MethodBeat.o(55443);
            return fragment;
        }
        MethodBeat.o(55443);
        return null;
    }

    public boolean isCurrentFragment(Fragment fragment) {
        MethodBeat.i(55444);
        // Throws if fragment is null.
        boolean isCurrentFragment = fragment.equals(getCurrentFragment());
        MethodBeat.o(55444);
        return isCurrentFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(55445);
        // Switching tabs applies the current keyword to the new tab, or resets it when the keyword
        // is empty.
        if (!TextUtils.isEmpty(keyword)) {
            submitSearch();
        } else {
            reloadCurrentFragment();
        }
        MethodBeat.o(55445);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 搜索
     *
     * @param context   context
     * @param contactId id
     */
    public static void start(Context context, String contactId) {
        MethodBeat.i(55446);
        Intent intent = new Intent(context, SearchCollectMessageActivity.class);
        intent.putExtra("contact_id", contactId);
        context.startActivity(intent);
        MethodBeat.o(55446);
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        MethodBeat.i(55447);
        finish();
        MethodBeat.o(55447);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
