package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.ProjectEvent;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.Util.ApiUrls;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a project and broadcasts the outcome as a ProjectEvent with action "add"; parseResponse
 * always returns null.
 */
public class ProjectAddRequest extends BaseNetworkTask {
    private ProjectModel parentProject;
    private String projectName;

    public ProjectAddRequest(Context context) {
        super(context);
        MethodBeat.i(77379);
        this.params = new RequestParams();
        MethodBeat.o(77379);
    }

    @Override
    public Object parseResponse(int i, String response) {
        MethodBeat.i(77380);
        ProjectModel projectModel = new ProjectModel();
        boolean success = false;
        String message;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("state") == 1) {
                success = true;
            }
            // On success the message is a local string; on failure it is the server's message.
            message = success ? this.context.getString(R.string.c7x) : jsonObject.optString("message");
            if (success) {
                int projectId = jsonObject.optInt("data");
                projectModel.projectName = this.projectName;
                projectModel.projectId = projectId;
                // Top-level projects use parent id 0, matching the parent_id sent in addProject.
                projectModel.parentId = 0;
                if (this.parentProject != null) {
                    projectModel.parentId = this.parentProject.projectId;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is reported as a failure with a generic local message and an empty
            // model.
            message = this.context.getString(R.string.c26);
        }
        // The event is posted on every path, so subscribers get exactly one result per response.
        EventBus.getDefault().post(new ProjectEvent(success, message, "add", projectModel));
        MethodBeat.o(77380);
        return null;
    }

    @Override
    public void onFailure(int i, String message) {
        MethodBeat.i(77381);
        // Transport failures post a null model, unlike parse failures, which post an empty one.
        EventBus.getDefault().post(new ProjectEvent(false, message, "add", null));
        MethodBeat.o(77381);
    }

    @Override
    public String detach() {
        MethodBeat.i(77382);
        String userUrl = ApiUrls.getInstance().getUserUrl(R.string.c7w);
        MethodBeat.o(77382);
        return userUrl;
    }

    public void addProject(String name, ProjectModel projectModel) {
        MethodBeat.i(77383);
        // Blank or whitespace-only names are ignored with no request and no event.
        if (name == null || name.trim().length() == 0) {
            MethodBeat.o(77383);
            return;
        }
        this.projectName = name;
        this.parentProject = projectModel;
        this.params.put("project_name", name);
        this.params.putInt("parent_id", projectModel == null ? 0 : projectModel.projectId);
        // Every new project is sent with sort "1".
        this.params.put("sort", "1");
        executeRequest(HttpMethod.Post);
        MethodBeat.o(77383);
    }
}
