package com.melverel.cloudoffice.UI.Task.entity;

import android.content.Context;

import androidx.annotation.IdRes;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskTimeWrapperFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;

/**
 * Builds the time-view tab for the current user's group.
 */
class TaskTimeTabFactory {
    public TaskTab createTaskTimeTab(Context context, @IdRes int mTabId) {
        // Passes type 3 and the current user's group id, with the two boolean options false and
        // true.
        TaskTimeWrapperFragment taskTimeWrapperFragment = TaskTimeWrapperFragment.newInstance(3, false, YYWCloudOfficeApplication.getInstance().
                getCurrentUser().getGid(), true);
        TaskTab taskTimeTab = new TaskTab(mTabId, context.getString(R.string.czo), 0, false, taskTimeWrapperFragment);
        return taskTimeTab;
    }
}
