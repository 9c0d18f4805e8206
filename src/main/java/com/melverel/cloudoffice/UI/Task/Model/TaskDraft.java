package com.melverel.cloudoffice.UI.Task.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Local draft row, scoped to the user who created it.
 */
@Table(name = "task_drafts")
public class TaskDraft extends Model {

    @Column(name = "user_id")
    private String userId;

    @Column(name = "tid")
    private String tid;

    @Column(name = "data")
    private String content;


    public TaskDraft() {
        super();
        MethodBeat.i(83356);
        // Every new draft is tagged with the current user's code; requires a logged-in user,
        // otherwise getCurrentUser may be null.
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        MethodBeat.o(83356);
    }
}
