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
 * 更新项目
 */
public class ProjectUpdateBusiness extends BaseBusiness {

    /**
     * Name sent by the last update request. It is copied onto the project only when the server
     * reports success.
     */
    private String projectName;
    private TaskProjectModel project;

    public ProjectUpdateBusiness(Context context) {
        super(context);
        // Params are created once here, so every updateProject call puts its keys into the same
        // set.
        params = new RequestParams();
    }

    @Override
    public void handleResponse(int what, String json) {
        String message = "";
        boolean state = false;

        try {
            JSONObject jsonObj = new JSONObject(json);
            // Any state other than 1, including a missing field, counts as failure.
            state = jsonObj.optInt("state") == 1;
            message = state ? "更新项目成功" : jsonObj.optString("message");
        } catch (JSONException e) {
            // On malformed JSON, state stays false, so the event carries the parse-error text as a
            // failure.
            message = context.getString(R.string.data_parse_error);
        }

        // The local model is renamed only after a confirmed success, which keeps it matching the
        // server.
        if (state) {
            project.projectName = projectName;
        }
       EventBus.getDefault().post(new ProjectEditEvent(state, message, "update", project));
    }

    @Override
    public void handleFailure (int what, String url) {
         // The url argument is passed through as the event message.
         EventBus.getDefault().post(new ProjectEditEvent(false, url, "update", project));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildAccountUrl(R.string.api_project_update_url);
    }

    /**
     * A null, empty or whitespace-only name returns without sending anything or posting any event.
     */
    public void updateProject(String projectName, TaskProjectModel project) {
        if(projectName == null || projectName.trim().length() == 0) {
            return;
        }

        this.projectName = projectName;
        this.project = project;
        // Keys are nested under the project id. For example, id 7 gives "data[7][project_name]".
        params.put("data[" + project.projectId + "][project_name]", projectName);

        // Only a project whose parentId is 0 also gets a parent_id field, set to "2".
        if (project.parentId == 0) {
            params.put("data[" + project.projectId + "][parent_id]", "2");
        }

        this.sendRequest(HttpRequestType.Post);
    }
}
