package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;

/**
 * Removed-items page; isRemoving reports whether a removal is still running.
 */
public interface TaskRemovalView {

    void showRemoved(TaskPageResult entity);

    void showError(Exception error);

    Activity getAttachedActivity();

    boolean isRemoving();
}
