package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.UI.Task.Model.TaskCountsModel;

import java.util.List;

/**
 * The task main page as its presenter sees it: its pager and tab buttons, the counts of the tabs
 * and the favourite indicator.
 */
public interface TaskMainFragmentView {
    Activity getMainActivity();

    Fragment getMainFragment();

    ViewPager getViewPager();

    List<View> getFragmentList();

    boolean isDetached();

    void showCounts(TaskCountsModel model);

    void setLoading(boolean loading);
}
