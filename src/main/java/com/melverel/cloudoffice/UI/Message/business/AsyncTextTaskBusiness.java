package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ProfileEvent;
import com.melverel.cloudoffice.Util.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTextTaskBusiness extends BaseNetworkTask {
    private String text;
    private String sourceName;

    public void setText(String text) {
        this.text = text;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public AsyncTextTaskBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        // An empty response posts no event at all, unlike onFailure, which always posts one.
        if (!TextUtils.isEmpty(responseString)) {
            ProfileEvent event = new ProfileEvent();
            // Avatar and nickname carry the request's text and source, so the listener can match
            // the reply to its request.
            event.setAvatar(text);
            event.setNickname(sourceName);
            try {
                JSONObject object = new JSONObject(responseString);
                if (object.has("data")) {
                    JSONObject dataObj = object.optJSONObject("data");
                    // Reads data.text.{text,is_async,task_id}. If either object is missing, those
                    // fields stay unset, and the event is still posted even after a JSON error.
                    if (dataObj != null && dataObj.has("text")) {
                        JSONObject textObj = dataObj.optJSONObject("text");
                        if (textObj!=null) {
                            event.setRemark(textObj.optString("text"));
                            // Only is_async == 1 counts as asynchronous.
                            event.setSelected(textObj.optInt("is_async") == 1);
                            event.setAlias(textObj.optString("task_id"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            event.post();
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ProfileEvent event = new ProfileEvent();
        // A failure posts only the text and source, with no remark or task id.
        event.setAvatar(text);
        event.setNickname(sourceName);
        event.post();

    }

    @Override
    public String detach() {
        return ApiUrls.getInstance().getMsgUrlWithPath(R.string.df0, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
    }

    public void startRequest() {
        // Always sent as GET.
        executeRequest(HttpMethod.Get);
    }
}
