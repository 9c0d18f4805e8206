package com.melverel.cloudoffice.UI.Search.MVP.View;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.melverel.cloudoffice.UI.Search.Fragment.SearchResultFragment;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

/**
 * What the result presenter needs: the tab strip, the pager and a loading view.
 */
public interface SearchResultFragmentView{
    SearchResultFragment getFragment();
    PagerSlidingTabStrip getTabStrip();
    ViewPager getViewPager();
    View getLoadingView();
}
