package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.ReplyListModel;

/**
 * The reply list of a task as its presenter sees it: a loaded page or an error.
 */
public interface ReplyListView {
    Activity getHostActivity();

    boolean isDetached();

    void showReplyList(ReplyListModel model);

    void showReplyError(Exception e);
}
