package com.melverel.cloudoffice.UI.Task.api2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.TaskCountResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskUserListResult;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;

import org.json.JSONArray;

import rx.Observable;

/**
 * Task record calls; the debug flag and url are passed straight through to the implementation.
 */
public interface TaskRecordApi {
    Observable<TaskCountResult> getTaskTemplate(Context cxt, String gid, int type);
    Observable<TaskUserListResult> updateTaskAttachments(Context cxt, String url, JSONArray array, boolean debug);
    Observable<TaskDetailResult> getCommentList(Context cxt, String url, int page);
    /**
     * All sixteen parameters are positional strings and ints, so callers must keep the order
     * exactly, especially start/end and addr1/addr2.
     */
    Observable<TaskCountResult> createTask(Context cxt, String gid, String name, int status, String url,
                                    int type, String assignee, String start, String end,
                                    String remarks, String tags, String sourceId,
                                    String urlType, String code, String addr1, String addr2
    );
    /**
     * Attachment variant of createTask: list-valued fields go as JSONArrays, and addr1 here is an
     * array rather than a String.
     */
    Observable<TaskCountResult> createTaskWithAttachments(Context cxt, String gid, String name, int status, String url,
                                    int type, String assignee, String start, String end,
                                    String remarks, String tags, String sourceId,
                                    String urlType, String code,
                                    JSONArray addr1, JSONArray actionName, JSONArray actionId,
                                    JSONArray authToken, JSONArray attrs,
                                    String actionType, String actionData, String actionExtra,
                                    TaskInfo info, String t1
    );
}
