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
 * Deletes a task project and posts a ProjectEditEvent with action "delete" carrying that project.
 */
public class ProjectDeleteBusiness extends BaseBusiness {
    private TaskProjectModel project;

    public ProjectDeleteBusiness(Context context) {
        super(context);

        params = new RequestParams();
    }

    @Override
    public void onSuccess(int code, String json) {
        boolean state = false;
        String message;
        try {
            JSONObject response = new JSONObject(json);
            state = response.optInt("state") == 1;
            message = state ? "删除项目成功" : response.optString("message");
        } catch (JSONException e) {
            message = context.getString(R.string.network_exception_message);
        }

        // The event carries the project passed to deleteProject, not data taken from the server
        // reply.
        EventBus.getDefault().post(new ProjectEditEvent(state, message, "delete", project));
    }

    @Override
    public void onFailure(int code, String json) {
        EventBus.getDefault().post(new ProjectEditEvent(false, json, "delete", project));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_task_project_url_delete);
    }

    /**
     * The project must not be null; its id is read right away.
     */
    public void deleteProject(TaskProjectModel project) {
        this.project = project;

        params.put("project_id", project.projectId);
        request(HttpRequestType.Post);
    }
}
