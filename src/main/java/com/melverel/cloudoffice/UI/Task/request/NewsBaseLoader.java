package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base topic-list loader; subclasses change only the URL.
 */
public class NewsBaseLoader extends NetPresenter {

    protected String groupId;

    public NewsBaseLoader(Context context, RequestParams params, String groupId) {
        super(params, context);
        this.groupId = groupId;
    }

    @Override
    protected Object createErrorData(int state, String body) {
        return buildNews(state, body);
    }

    @Override
    protected Object parseData(int state, String body) {
        return parseNews(state, body);
    }

    /**
     * 解析数据
     */
    protected TopicListResponse parseNews(int state, String body) {
        // Always returned, even on a JSON error, holding whatever was parsed before the failure.
        TopicListResponse newsList = new TopicListResponse();
        JSONObject data;
        try {
            data = new JSONObject(body);
            // build header info
            TopicListResponse.fillFromJson(newsList, data);

            JSONArray array = data.optJSONArray("data");
            // Daily topics are set only when data is a non-empty array; otherwise they keep their
            // default.
            if (null != array && array.length() > 0) {
                // This list is created and never used.
                new ArrayList<>();
                newsList.setDailyTopics(TopicListResponse.parseTopics(array));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return newsList;
    }

    /**
     * Error result: state false, with the HTTP state as the code and the body as the message.
     */
    protected TopicListResponse buildNews(int state, String msg) {
        TopicListResponse newsList = new TopicListResponse();
        newsList.setState(false);
        newsList.setCode(state);
        newsList.setMessage(msg);
        return newsList;
    }

    @Override
    public String getUrl() {
        return this.buildPath(groupId, new int[]{R.string.biu});
    }

}
