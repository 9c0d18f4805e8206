package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.TopicList;

public class CircleFollowLoader extends BaseCircleRequest<TopicList> {
    /**
     * Note the argument order: context comes first here, then params, unlike the other loaders.
     */
    public CircleFollowLoader(Context context, RequestParams params) {
        super(params, context);

    }

    @Override
    protected TopicList parseFailureResponse(int stateCode, String msg) {
        return createFollowError(stateCode, msg);
    }

    @Override
    protected TopicList parseError(int stateCode, String msg) {
        return createFollowResult(stateCode, msg);
    }

    /**
     * The body is handed to TopicList, which parses it.
     */
    protected TopicList createFollowResult(int statecode, String msg) {
        TopicList topicList = null;
        topicList = new TopicList();
        topicList.parse(msg);
        return topicList;
    }

    /**
     * A false state marks the failure. The code and message are stored as given.
     */
    protected TopicList createFollowError(int statecode, String msg) {
        TopicList topicList = null;
        topicList = new TopicList();
        topicList.setCode(statecode);
        topicList.setState(false);
        topicList.setMessage(msg);
        return topicList;
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }
}
