package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskLoadView;

public interface TaskDetailView extends ActionListener<TaskLoadView> {
    /**
     * Shows the fields of a created task, including its start and end time and address.
     */
    void showCreateDetail(String gid, String questionId, int action, int count, String startTime, int type, String endTime, String address);

    void showCreateResult(String gid, int replyTaskResult, String action, int replyTaskAttachment, String push);

}
