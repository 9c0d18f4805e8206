package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.View.MainNavigationBar;

/**
 * Gives access to the main screen's navigation bar, pager and activity.
 */
public interface MainView {
    MainNavigationBar getNavigationBar();

    ViewPager getViewPager();

    MainActivity getMainActivity();
}
