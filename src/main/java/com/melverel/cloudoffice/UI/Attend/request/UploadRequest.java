package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.PostActionResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadRequest extends AttendBaseRequest<PostActionResponse> {

    public UploadRequest(Context context, String ownerId) {
        super(context, ownerId);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gq);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected PostActionResponse onSuccess(int code, String json) {
        return parseUploadJson(code, json);
    }

    protected PostActionResponse parseUploadJson(int code, String json) {
        PostActionResponse result = new PostActionResponse();
        try {
            result.parseJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            buildUploadLocal(code, json);
        }
        return result;
    }

    @Override
    protected PostActionResponse onFailureResult(int code, String msg) {
        return buildUploadLocal(code, msg);
    }

    protected PostActionResponse buildUploadLocal(int code, String msg) {
        PostActionResponse response = new PostActionResponse();
        try {
            response.parseJson(new JSONObject(msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

}
