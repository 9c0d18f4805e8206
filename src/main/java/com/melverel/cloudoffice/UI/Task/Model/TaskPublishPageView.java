package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;

/**
 * Publish page form: reset, validate, submit and update, plus a photo adapter.
 */
public interface TaskPublishPageView {

    void showPublishResult(TaskTypeResponse model);

    void showPublish(ProjectTreeResponse model);

    void showTask(TaskResult result);

    void showMessage(MessageItem result);

    void resetForm();

    void submitForm();

    void validateForm();

    TaskPublishActivity getPublishActivity();

    PhotoAdapter getAdapter();

    /**
     * Changed range, given as a start position and an item count.
     */
    void updateRange(int positionStart, int itemCount);

    /**
     * The int type goes with the tag text; the shown code does not give its values.
     */
    void showTagged(int type, String tag);

    void setKeyword(String keyword);

    void updateForm();

    void showError(Exception error);
}
