package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.ItemBase;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class FeedStarRequest extends DynamicBaseLoader {

    private String feedId;

    public FeedStarRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
        MethodBeat.i(51637);
        // The feed_id param is required here. The id is copied onto every ItemBase posted, so
        // subscribers can match results to a feed.
        this.feedId = requestParams.get("feed_id").toString();
        MethodBeat.o(51637);
    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51638);

        JSONObject object = null;
        try {
            object = new JSONObject(response);
            int state = object.optInt("state");
            int code = object.optInt("code");
            String message = object.optString("message");

            // ItemBase fields are reused as carriers: type holds state, count holds code, title
            // holds message and position holds star_count.
            ItemBase itemBase = new ItemBase(feedId);
            itemBase.setType(state);
            itemBase.setCount(code);
            itemBase.setTitle(message);
            JSONObject json = object.optJSONObject("data");
            // star_count is set only when data is present, so position keeps the ItemBase default
            // otherwise.
            if (json != null) {
                int starCount = json.optInt("star_count");
                itemBase.setPosition(starCount);
            }
            EventBus.getDefault().post(itemBase);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(51638);
        return null;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(51639);
        ItemBase itemBase = new ItemBase(feedId);
        // On failure type is 0, which matches a failed state, and count carries the transport
        // error code instead of the server code.
        itemBase.setType(0);
        itemBase.setCount(errorCode);
        itemBase.setTitle(errorMessage);
        EventBus.getDefault().post(itemBase);
        MethodBeat.o(51639);
    }

    @Override
    public int getView() {
        return R.string.l5;
    }
}
