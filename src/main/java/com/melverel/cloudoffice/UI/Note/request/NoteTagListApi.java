package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteTagListApi extends RxHttpTask {
    int pageSize = 50;

    public NoteTagListApi(Context context, String query, int flag) {
        super(context);
        // Auto-notify is off, so callers receive the returned TopicListResponse instead of an
        // automatic notification.
        setAutoNotify(false);
        params.put("platform", "1");
        params.put("ac", "get_latest_tags");
        params.put("q", query);
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        params.put("user_id",uid);
        params.putInt("is_return_color", 1);
    }

    /**
     * Despite its name, this override supplies the HTTP method; tag lookups are sent as GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int code, String responseString) {
        return parseTags(code, responseString);
    }

    protected TopicListResponse parseTags(int code, String response) {
        TopicListResponse topicListResponse = new TopicListResponse();
        try {
            JSONObject json = new JSONObject(response);
            // Base fields are parsed first, so success, code and message reflect the server even
            // when "data" or "list" is missing.
            TopicListResponse.fillFromJson(topicListResponse, json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONArray list = data.optJSONArray("list");
                // Daily topics are set only for a non-empty list; otherwise they stay at the
                // response's default.
                if (list != null && list.length() > 0) {
                    new ArrayList<>();
                    topicListResponse.setDailyTopics(TopicListResponse.parseTopics(list));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On malformed JSON the response is marked failed with the transport code and a
            // generic message, replacing any base fields already parsed.
            topicListResponse.setSuccess(false);
            topicListResponse.setCode(code);
            topicListResponse.setMessage(context.getResources().getString(R.string.c26));
        }
        return topicListResponse;
    }

    @Override
    protected Object onFailureResult(int code, String errorMsg) {
        return buildError(code, errorMsg);
    }


    protected TopicListResponse buildError(int code, String errorMsg) {
        TopicListResponse error = new TopicListResponse();
        error.setSuccess(false);
        error.setCode(code);
        error.setMessage(errorMsg);
        return error;
    }


    @Override
    public String detach() {
        String url = this.context.getString(R.string.bz0);
        // Switch to the alternate host when it is enabled
        if (SettingManager.getInstance().getConfigureSettings().isAltHostEnabled()) {
            // replaceAll uses a regex, so "." matches any character.
            url = url.replaceAll("office.example", "office-test.example");
        }

        return url;
    }
}
