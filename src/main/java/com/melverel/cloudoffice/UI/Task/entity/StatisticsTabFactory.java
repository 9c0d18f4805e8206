package com.melverel.cloudoffice.UI.Task.entity;

import android.content.Context;

import androidx.annotation.IdRes;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.StatisticsWrapperFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;

/**
 * Builds the statistics tab.
 */
class StatisticsTabFactory {

    public TaskTab createStatisticsTab(Context context, @IdRes int mTabId) {
        // Each call creates a new fragment for the tab.
        StatisticsWrapperFragment statisticsFragment = StatisticsWrapperFragment.newInstance();
        // Zero and false are passed for the tab's count and flag.
        TaskTab statisticsTab = new TaskTab(mTabId, context.getString(R.string.cwt), 0, false, statisticsFragment);
        return statisticsTab;
    }
}
