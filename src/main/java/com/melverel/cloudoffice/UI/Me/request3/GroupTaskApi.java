package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.ProjectAddRequest;
import com.melverel.cloudoffice.UI.Me.request.ProjectDeleteRequest;
import com.melverel.cloudoffice.UI.Me.request.ProjectUpdateRequest;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.request.ProjectListRequest;

/**
 * Issues project list and project edit requests. Only the list request reports through
 * taskCallback.
 */
public class GroupTaskApi {

    private Context context;
    private TaskEventAdapter taskCallback;

    public GroupTaskApi(Context context, TaskEventAdapter taskCallback) {
        this.context = context;
        this.taskCallback = taskCallback;
    }

    /**
     * 按当前用户的 gid 请求项目列表
     */
    public void syncCurrentGroup() {
        // With no current user, nothing is requested and taskCallback is never called.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
            RequestParams params = new RequestParams();
            // The gid is read from the current user at call time, so a user switch takes effect on
            // the next sync.
            params.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid());
            new ProjectListRequest(params, context, taskCallback).executeRequest(HttpMethod.Get);
        }
    }

    /**
     * 添加项目
     */
    public void addTaskItem(String pid, ProjectModel projectModel) {
        // A new request object is built on every call. Results are not routed through taskCallback
        // here.
        new ProjectAddRequest(context).addProject(pid, projectModel);
    }

    /**
     * 更新项目
     */
    public void updateTaskItem(String pid, ProjectModel projectModel) {
        new ProjectUpdateRequest(context).updateProject(pid, projectModel);
    }

    /**
     * 删除项目
     */
    public void deleteTaskItem(ProjectModel projectModel) {
        new ProjectDeleteRequest(context).deleteProject(projectModel);
    }
}
