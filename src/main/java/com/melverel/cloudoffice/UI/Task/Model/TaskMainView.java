package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Main task screen: a list with paging, an empty state, a reply box and photos.
 */
public interface TaskMainView {

    void showTask(TaskResult entity);

    /**
     * Shows a task at a given list index instead of adding it to the list.
     */
    void showTaskAt(TaskResult entity, int index);

    void refreshList();

    void loadMore();

    void showTaskInfo(TaskPost entity);

    void showMessage(MessageItem entity);

    void showError(Exception error);

    void showEmptyView();

    void hideEmptyView();

    void scrollToTop();

    Activity getContentActivity();

    MsgReplyEditText getReplyEditText();

    PhotoAdapter getPhotoAdapter();

    String getTitleText();

    /**
     * Range of changed items, given as a start offset and an item count.
     */
    void updateRange(int offset, int length);

    /**
     * The int type goes with the tag text; the shown code does not give its values.
     */
    void showTagged(int type, String tag);

    void showKeyword(String keyword);
}
