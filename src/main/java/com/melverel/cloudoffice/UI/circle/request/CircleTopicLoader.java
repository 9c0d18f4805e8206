package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.cache.TopicCacheManager;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleTopicLoader extends BaseCircleRequest<Post> {
    public CircleTopicLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Post parseFailureResponse(int stateCode, String msg) {
        return createTopicModel(stateCode, msg);
    }

    @Override
    protected Post parseError(int stateCode, String msg) {
        return parseTopic(stateCode, msg);
    }

    /**
     * The cached topic is dropped only after a successful response. This makes later reads fetch
     * fresh data.
     */
    protected Post parseTopic(int statecode, String msg) {
        Post topicList = null;
        topicList = new Post();
        try {
            JSONObject json = new JSONObject(msg);
            // When state is false, the empty Post made above is kept and only the status fields
            // are filled.
            if (json.optBoolean("state")) {
                JSONObject data = json.optJSONObject("data");
                topicList = new Post(data);
            }
            topicList.setState(json.optBoolean("state"));
            topicList.setMessage(json.optString("message"));
            topicList.setCode(json.optInt("code"));

            String gid = "";
            String tid = "";
            // Missing or null gid and tid fall back to the empty string before the cache removal.
            if (params.containsKey("gid") && params.get("gid") != null) {
                gid = params.get("gid").toString();
            }
            if (params.containsKey("tid") && params.get("tid") != null) {
                tid = params.get("tid").toString();
            }
            if (topicList.isState()) {
                TopicCacheManager.getInstance().removeTopic(gid, tid);
            }

        } catch (JSONException e) {
            Logger.error(e);
        }
        return topicList;
    }

    /**
     * This always returns null, so callers of parseFailureResponse get no object.
     */
    protected Post createTopicModel(int statecode, String msg) {
        return null;
    }
}
