package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.BaseInput;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a BaseInput event for a star request. The generic fields are reused: type holds state,
 * pageSize holds code, title holds message and pageIndex holds star_count.
 */
public class StarFeedLoader extends DynamicBaseLoader {
    private String feedId;
    private TopicTagList feedCallback;

    public StarFeedLoader(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(51585);
        // feed_id is required, and a missing key throws here.
        feedId = params.get("feed_id").toString();
        MethodBeat.o(51585);
    }

    public void setFeedCallback(TopicTagList feedCallback) {
        this.feedCallback = feedCallback;
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51586);
        try {
            JSONObject root = new JSONObject(response);
            int state = root.optInt("state");
            int code = root.optInt("code");
            String message = root.optString("message");
            BaseInput input = new BaseInput(feedId);
            input.setType(state);
            input.setPageSize(code);
            input.setTitle(message);
            JSONObject data = root.optJSONObject("data");
            // When data is absent, pageIndex keeps its default, so star_count is only set when it
            // is present.
            if (data != null) {
                int starCount = data.optInt("star_count");
                input.setPageIndex(starCount);
            }

            // Only the success path attaches feedCallback, so failure events carry no owner.
            input.setOwner(feedCallback);
            EventBus.getDefault().post(input);
        } catch (JSONException e) {
            // On malformed JSON nothing is posted, so listeners get no event.
            e.printStackTrace();
        }
        MethodBeat.o(51586);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(51587);
        BaseInput input = new BaseInput(feedId);
        input.setType(0);
        // On failure the HTTP status code takes the place of the server code in pageSize.
        input.setPageSize(statusCode);
        input.setTitle(error);
        EventBus.getDefault().post(input);
        MethodBeat.o(51587);
    }

    @Override
    public int getView() {
        return R.string.lg;
    }
}
