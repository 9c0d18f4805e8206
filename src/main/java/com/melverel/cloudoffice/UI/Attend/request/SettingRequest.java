package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.TaskListResponse;
import com.melverel.cloudoffice.UI.Attend.model.TaskResponse;

import org.json.JSONException;

public class SettingRequest extends AttendBaseRequest<TaskResponse> {

    public SettingRequest(Context context, String ownerId) {
        super(context, ownerId);
    }

    @Override
    public String detach() {
        return buildUrl();
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected TaskResponse onSuccess(int code, String json) {
        return parseSettingJson(code, json);
    }

    @Override
    protected TaskResponse onFailureResult(int code, String msg) {
        return buildSettingLocal(code, msg);
    }

    protected TaskResponse parseSettingJson(int code, String json) {
        TaskResponse response = new TaskResponse();
        try {
            TaskListResponse listResponse = new TaskListResponse(json, null);
            response.setTask(listResponse);
            response.setSuccess(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    protected TaskResponse buildSettingLocal(int code, String msg) {
        TaskResponse response = new TaskResponse();
        response.setSuccess(!true);
        response.setMessage(msg);
        return response;
    }
}
