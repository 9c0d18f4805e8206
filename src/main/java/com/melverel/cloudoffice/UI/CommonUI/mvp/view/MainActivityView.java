package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.View.MainNavigationBar;

/**
 * Gives the presenter the pager and navigation bar of the main screen.
 */
public interface MainActivityView {
    ViewPager getViewPager();

    MainNavigationBar getNavigationBar();

    MainActivity getActivity();
}
