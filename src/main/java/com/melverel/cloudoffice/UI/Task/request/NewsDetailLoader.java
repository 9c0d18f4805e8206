package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsTopicList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a topic list for one group; the path resource is the same one NewsBaseLoader uses.
 */
public class NewsDetailLoader extends NetPresenter {

    protected String groupId;

    public NewsDetailLoader(Context context, RequestParams params, String groupId) {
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
    protected NewsTopicList parseNews(int state, String body) {
        // Always returns this object: on malformed JSON, the header and topics parsed so far stay,
        // and the rest stays at defaults.
        NewsTopicList newsList = new NewsTopicList();
        JSONObject data;
        try {
            data = new JSONObject(body);
            // build header info
            NewsTopicList.fillFromJson(newsList, data);

            // A missing or empty data array leaves the topic list as the constructor created it.
            JSONArray array = data.optJSONArray("data");
            if (null != array && array.length() > 0) {
                // This list is created and never used.
                new ArrayList<>();
                // Topics are parsed straight into the list returned by getAllTopics.
                NewsTopicList.parseTopics(newsList.getAllTopics(), array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return newsList;
    }

    /**
     * Error result: state false, with the HTTP state as the code and the body as the message.
     */
    protected NewsTopicList buildNews(int state, String msg) {
        NewsTopicList newsList = new NewsTopicList();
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
