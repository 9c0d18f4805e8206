package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * View a task reply screen drives; isDetached lets async callers skip updates once the screen is
 * gone.
 */
public interface TaskReplyView {

    void showTask(TaskResult entity);

    void clearReply();

    void showError(Exception error);

    boolean isDetached();

    Activity getHostActivity();

    MsgReplyEditText getReplyEditText();
}
