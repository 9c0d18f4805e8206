package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.cache.TopicCacheManager;
import com.melverel.cloudoffice.UI.circle.model.ListResponseParser;
import com.melverel.cloudoffice.UI.circle.model.PostListResult;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

public class CircleMemberListLoader extends BaseCircleRequest<PostListResult> {

    public CircleMemberListLoader(RequestParams params, Context context) {
        super(params, context);

    }

    @Override
    protected PostListResult parseFailureResponse(int stateCode, String msg) {
        return createMemberListError(stateCode, msg);
    }

    @Override
    protected PostListResult parseError(int stateCode, String msg) {
        return parseMemberList(stateCode, msg);
    }

    /**
     * Returns a PostListResult even when parsing fails, because the empty default object is kept.
     */
    protected PostListResult parseMemberList(int statecode, String msg) {
        PostListResult topicList = null;
        topicList = new PostListResult();
        try {
            // The group's topic cache is cleared before the body is parsed. So it is cleared even
            // if parsing then fails.
            String gid = params.get("gid") != null ? params.get("gid").toString() : "";
            TopicCacheManager.getInstance().removeTopic(gid);

            JSONObject json = new JSONObject(msg);
            // The parser's result replaces the empty default object.
            topicList = new ListResponseParser().parseResult(json);
        } catch (Exception e) {
            Logger.error(e);
        }

        return topicList;
    }

    /**
     * The error code and message are stored as given, with no parsing.
     */
    protected PostListResult createMemberListError(int statecode, String msg) {
        PostListResult topicList = null;
        topicList = new PostListResult();
        topicList.setErrorCode(statecode);
        topicList.setMessage(msg);
        return topicList;
    }
}
