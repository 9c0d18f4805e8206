package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Event.ProjectEditEvent;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectModel;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a task project, top-level or under a parent, and posts a ProjectEditEvent with action
 * "add".
 */
public class ProjectAddBusiness extends BaseBusiness {
    private String projectName;
    private TaskProjectModel project;

    public ProjectAddBusiness(Context context) {
        super(context);

        params = new RequestParams();
    }

    @Override
    public void onSuccess(int code, String json) {
        // A blank model is posted even on failure; only success fills in its fields.
        TaskProjectModel resultProject = new TaskProjectModel();
        boolean state = false;
        String message;
        try {
            JSONObject response = new JSONObject(json);
            state = response.optInt("state") == 1;
            message = state ? "添加项目成功" : response.optString("message");
            if (state) {
                // The new project id is the numeric "data"; if it is missing, the id is 0.
                int projectId = response.optInt("data");
                resultProject.projectName = projectName;
                resultProject.projectId = projectId;
                // Parent 0 means top level, the same value sent in the request when no parent is
                // given.
                resultProject.parentId = 0;
                if (project != null) {
                    resultProject.parentId = project.projectId;
                }
            }
        } catch (JSONException e) {
            message = context.getString(R.string.network_exception_message);
        }

        // Posted once in every case, including JSON errors.
        EventBus.getDefault().post(new ProjectEditEvent(state, message, "add", resultProject));
    }

    @Override
    public void onFailure(int code, String json) {
        // On a transport failure the event carries a null project, unlike a refused reply.
        EventBus.getDefault().post(new ProjectEditEvent(false, json, "add", null));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_task_project_url_add);
    }

    public void addProject(String newProjectName, TaskProjectModel newProject) {
        // A null or whitespace-only name sends no request and posts no event.
        if (newProjectName == null || newProjectName.trim().length() == 0) {
            return;
        }
        projectName = newProjectName;
        project = newProject;

        params.put("project_name", projectName);
        params.put("parent_id", project == null ? "0" : project.projectId);
        // The sort order is always sent as 1.
        params.put("sort", "1");

        request(HttpRequestType.Post);
    }
}
