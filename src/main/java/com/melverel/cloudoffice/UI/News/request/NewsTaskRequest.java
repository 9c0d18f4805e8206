package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.AbstractTaskRequest;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;

public class NewsTaskRequest extends AbstractTaskRequest {
    String gid;

    public NewsTaskRequest(Context context, NewsItem newsItem, String userId) {
        super(context);
        // The gid is kept so detach() can build the path; it is also sent as a parameter.
        gid = newsItem.getGid();
        putParam("user_id", userId);
        putParam("news_id", newsItem.getNewsId());
        putParam("gid", newsItem.getGid());
    }

    @Override
    protected TaskResult parseResponse(HttpResponse2 resp) {
        // Non-200 responses come back in this instance carrying the status code and raw body as
        // the message; a JSON failure also returns it, with no code set.
        TaskResult result = new TaskResult();
        try {
            if (resp.getStatusCode() == 200) {
                // Only a 200 response is parsed as task JSON.
                return new TaskResult(resp.getBody());
            } else {
                result.setCode(resp.getStatusCode());
                result.setMessage(resp.getBody());
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        return result;
    }

    @Override
    public HttpMethod getView() {
        return HttpMethod.Post;
    }

    @Override
    public String detach() {
        return buildPath(gid, R.string.p5);
    }
}
