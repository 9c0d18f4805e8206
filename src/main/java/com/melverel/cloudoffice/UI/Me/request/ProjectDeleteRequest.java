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
 * Deletes a project and broadcasts a ProjectEvent with action "delete" carrying the project that
 * was passed in.
 */
public class ProjectDeleteRequest extends BaseNetworkTask {
    private ProjectModel project;

    public ProjectDeleteRequest(Context context) {
        super(context);
        MethodBeat.i(77271);
        this.params = new RequestParams();
        MethodBeat.o(77271);
    }

    @Override
    public Object parseResponse(int i, String response) {
        String message;
        MethodBeat.i(77272);
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("state") == 1) {
                success = true;
            }
            // On success the message is a local string; on failure it is the server's message.
            message = success ? this.context.getString(R.string.c80) : jsonObject.optString("message");
        } catch (JSONException e) {
            // Malformed JSON counts as failure with a generic local message.
            message = this.context.getString(R.string.c26);
        }
        EventBus.getDefault().post(new ProjectEvent(success, message, "delete", this.project));
        MethodBeat.o(77272);
        return null;
    }

    @Override
    public void onFailure(int i, String message) {
        MethodBeat.i(77273);
        // Failure events still carry the project so subscribers know which delete failed.
        EventBus.getDefault().post(new ProjectEvent(false, message, "delete", this.project));
        MethodBeat.o(77273);
    }

    @Override
    public String detach() {
        MethodBeat.i(77274);
        String userUrl = ApiUrls.getInstance().getUserUrl(R.string.c7z);
        MethodBeat.o(77274);
        return userUrl;
    }

    /**
     * projectModel must be non-null; its id is read straight away.
     */
    public void deleteProject(ProjectModel projectModel) {
        MethodBeat.i(77275);
        this.project = projectModel;
        this.params.putInt("project_id", projectModel.projectId);
        executeRequest(HttpMethod.Post);
        MethodBeat.o(77275);
    }
}
