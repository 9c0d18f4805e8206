package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.ReplyListModel;

/**
 * The comments of one reply as their presenter sees them: a loaded page or an error.
 */
public interface ReplyCommentsView {
    Activity getHostActivity();

    boolean isDetached();

    void showReplyList(ReplyListModel model);

    void showReplyError(Exception e);
}
