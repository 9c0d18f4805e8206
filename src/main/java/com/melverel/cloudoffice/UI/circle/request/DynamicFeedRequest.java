package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.AbstractTaskRequest;

public class DynamicFeedRequest extends AbstractTaskRequest {
    private String groupId;


    /**
     * gid is the feed's group id turned into a string, so a null value becomes "null".
     */
    public DynamicFeedRequest(Context context, DynamicFeed dynamicFeed, String userId) {
        super(context);
        this.groupId = dynamicFeed.getGid()+"";
        params.put("feed_id", dynamicFeed.getFeedId());
        params.put("other_user_id", userId);
        params.put("gid", groupId);
    }

    @Override
    protected Object parseResponse(HttpResponse2 r) {
        return parseFeedResult(r);
    }


    /**
     * Only HTTP 200 parses the body, bound to groupId; any other code keeps the code and message
     * as is.
     */
    protected TaskResult parseFeedResult(HttpResponse2 r) {
        TaskResult m = new TaskResult();
        if (r.getStatusCode() == 200) {
            // The response body is parsed by the TaskResult constructor.
            m = new TaskResult(r.getBody(), groupId);
        } else {
            m.setCode(r.getStatusCode());
            m.setMessage(r.getBody());
        }
        return m;
    }

    /**
     * Always POST.
     */
    @Override
    public HttpMethod getView() {
        return HttpMethod.Post;
    }

    @Override
    public String detach() {
        String title = buildPath(groupId, R.string.ka);
        return title;
    }
}
