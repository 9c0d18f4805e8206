package com.melverel.cloudoffice.UI.Search.views;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.UI.Search.Fragment.SearchResultFragment;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

/**
 * Contract for the search result screen: tab strip, pager, count label and a refresh hook.
 */
public interface SearchResultViews {

    PagerSlidingTabStrip getTabStrip();

    ViewPager getViewPager();

    void refresh();

    SearchResultFragment getResultFragment();

    View getContentView();

    TextView getCountView();
}
