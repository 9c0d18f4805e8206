package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Model.IntDataResponse;
import com.melverel.cloudoffice.UI.Task.Model.TagListResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Task flow screen: list changes, one callback for each task action, and load start and stop.
 */
public interface TaskFlowView {

    void showList(TaskDetail model);

    void showItem(IntDataResponse model);

    void removeItem(TaskDetail model);

    void showError(Exception ex);

    void showMessage(MessageItem message);

    void showModel(TagListResult result);

    /**
     * Puts a task at a given list position.
     */
    void showTaskAt(TaskResult model, int position);

    /**
     * Changed range, given as a start position and an item count.
     */
    void updateRange(int positionStart, int itemCount);

    void onTaskCreate(TaskResult result);

    void onTaskUpdate(TaskResult result);

    void onTaskRemove(TaskResult result);

    void onTaskArchive(TaskResult result);

    void onTaskRestore(TaskResult result);

    void onTaskShare(TaskResult result);

    void onTaskMove(TaskResult result);

    void onTaskCopy(TaskResult result);

    void onTaskLink(TaskResult result);

    void onTaskUnlink(TaskResult result);

    void onTaskReport(TaskResult result);

    /**
     * onLoadStart and onLoadStop mark the edges of a load.
     */
    void onLoadStart();

    void onLoadStop();

    void onReload();

    Activity getTaskActivity();
}
