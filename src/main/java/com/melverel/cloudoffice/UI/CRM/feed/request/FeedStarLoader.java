package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.CustomerStarResponse;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Stars or unstars a feed. Any op other than "del" counts as adding a star.
 */
public class FeedStarLoader extends DynamicBaseLoader {
    private String feedId;
    private String operation;

    public FeedStarLoader(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(51611);
        operation = params.get("op").toString();
        feedId = params.get("feed_id").toString();
        MethodBeat.o(51611);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51612);
        try {
            CustomerStarResponse starResponse = new CustomerStarResponse(new JSONObject(response));
            if (starResponse.getState() == 1) {
                starResponse.setExtraText(feedId);
                // extraCount is 1 for starred and 0 for unstarred, for example op "del" gives 0
                // and "add" gives 1. The message below depends on it.
                starResponse.setExtraCount(!operation.equals("del") ? 1 : 0);
                if (starResponse.getExtraCount() == 0) {
                    starResponse.setMessage("取消星标成功");
                } else {
                    starResponse.setMessage("星标成功");
                }
            }
            // The event is posted even when state is not 1, carrying the server's own message.
            EventBus.getDefault().post(starResponse);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse exception is turned into a failure event with state 0.
            onFailure(0, e.getMessage());
        }
        MethodBeat.o(51612);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(51613);
        CustomerStarResponse starResponse = new CustomerStarResponse(0, error);
        EventBus.getDefault().post(starResponse);
        MethodBeat.o(51613);
    }

    @Override
    public int getView() {
        return R.string.l_;
    }
}
