package com.melverel.cloudoffice.UI.Task.entity;

import android.content.Context;

import androidx.annotation.IdRes;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;

/**
 * Maps a tab id to its title and list type.
 */
class TaskListTabFactory {

    public TaskTab createTaskListTab(Context context, @IdRes int mTabId) {
        // Unknown ids give an empty name and type 0.
        String tabName = "";
        int tabType = 0;
        if (R.id.tag_fav == mTabId) {
            tabName = context.getString(R.string.cz4);
            tabType = 5;
        } else if (R.id.tag_done == mTabId) {
            tabName = context.getString(R.string.cyy);
            tabType = 2;
        } else if (R.id.tag_task == mTabId) {
            tabName = context.getString(R.string.d10);
            tabType = 21;
        } else if (R.id.tag_apply == mTabId) {
            tabName = context.getString(R.string.tq);
            tabType = 23;
        } else if (R.id.tag_report == mTabId) {
            tabName = context.getString(R.string.cmx);
            tabType = 22;
        } else if (R.id.tag_task_dynamic == mTabId) {
            tabName = context.getString(R.string.cqi);
            tabType = 24;
        } else if (R.id.tag_end == mTabId) {
            tabName = context.getString(R.string.cz1);
            tabType = 4;
        }
        // Lists are scoped to the current user's group id.
        TaskListFragment taskListFragment = TaskListFragment.newInstanceWithGid(tabType, false,
                YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid());
        // Marks the fragment as a sub tab.
        taskListFragment.setSubTab(true);
        // Only the favorites tab reports its count.
        if (R.id.tag_fav == mTabId) {
            taskListFragment.setSendFavCount(true);
        }
        TaskTab lastTab = new TaskTab(mTabId, tabName, 0, false, taskListFragment);
        return lastTab;
    }
}
