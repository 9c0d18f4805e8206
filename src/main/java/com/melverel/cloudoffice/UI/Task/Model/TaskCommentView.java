package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;

/**
 * Comment page view; check isDetached before pushing results into it.
 */
public interface TaskCommentView {

    void showComment(TaskPageResult entity);

    void showError(Exception error);

    Activity getHostActivity();

    boolean isDetached();
}
