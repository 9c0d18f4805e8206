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
 * Renames a project and broadcasts a ProjectEvent with action "update".
 */
public class ProjectUpdateRequest extends BaseNetworkTask {
    private ProjectModel project;
    private String projectName;

    public ProjectUpdateRequest(Context context) {
        super(context);
        MethodBeat.i(77042);
        this.params = new RequestParams();
        MethodBeat.o(77042);
    }

    @Override
    public Object parseResponse(int i, String response) {
        String message;
        MethodBeat.i(77043);
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("state") == 1) {
                success = true;
            }
            message = success ? this.context.getString(R.string.c85) : jsonObject.optString("message");
        } catch (JSONException e) {
            message = this.context.getString(R.string.c26);
        }
        // The model is renamed in place only after the server confirms, so failed updates leave
        // the old name.
        if (success) {
            this.project.projectName = this.projectName;
        }
        EventBus.getDefault().post(new ProjectEvent(success, message, "update", this.project));
        MethodBeat.o(77043);
        return null;
    }

    @Override
    public void onFailure(int i, String message) {
        MethodBeat.i(77044);
        EventBus.getDefault().post(new ProjectEvent(false, message, "update", this.project));
        MethodBeat.o(77044);
    }

    @Override
    public String detach() {
        MethodBeat.i(77045);
        String userUrl = ApiUrls.getInstance().getUserUrl(R.string.c84);
        MethodBeat.o(77045);
        return userUrl;
    }

    public void updateProject(String name, ProjectModel projectModel) {
        MethodBeat.i(77046);
        // Blank names are ignored with no request and no event.
        if (name == null || name.trim().length() == 0) {
            MethodBeat.o(77046);
            return;
        }
        this.projectName = name;
        this.project = projectModel;
        // Fields are keyed by project id, for example id 42 gives "data[42][project_name]".
        this.params.put("data[" + projectModel.projectId + "][project_name]", name);
        // For top-level projects (parentId 0) the parent id is sent as "2", not 0.
        if (projectModel.parentId == 0) {
            this.params.put("data[" + projectModel.projectId + "][parent_id]", "2");
        }
        executeRequest(HttpMethod.Post);
        MethodBeat.o(77046);
    }
}
