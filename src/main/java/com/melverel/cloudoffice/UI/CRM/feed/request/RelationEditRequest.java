package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.TaskRelation;
import com.melverel.cloudoffice.UI.CRM.event.DynamicUpdateEvent;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationEditRequest extends DynamicBaseLoader {

    protected boolean isAdd;
    private String targetId;

    public RelationEditRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
        MethodBeat.i(51598);
        // The params must include op. Any value other than "add" is treated as a removal.
        isAdd = requestParams.get("op").toString()
                .equals("add");

        // feed_id takes precedence over aoid. One of the two must be present, or toString on the
        // missing value fails.
        if (requestParams.has("feed_id")) {
            targetId = requestParams.get("feed_id").toString();
        } else {
            targetId = requestParams.get("aoid").toString();
        }
        MethodBeat.o(51598);
    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51599);
        JSONObject object = null;
        try {
            object = new JSONObject(response);

            int state = object.optInt("state");

            DynamicUpdateEvent event = new DynamicUpdateEvent();
            event.setName(object.optString("message"));
            event.setTotal(object.optInt("code"));

            // The target id is set only on success, and the relation only for an add that returns
            // data.
            if (state == 1) {
                if (isAdd) {
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) {
                        TaskRelation relation = TaskRelation.fromJson(data.optJSONObject("relation"));
                        event.setDetail(relation);
                    }
                }
                event.setRemark(targetId);
            }

            // position carries state, name carries the message and total carries code. The event
            // is posted on failure too.
            event.setPosition(state);
            event.postChanged(isAdd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(51599);
        return null;
    }

    @Override
    public int getView() {
        return R.string.lf;
    }

    /**
     * Transport failures post nothing, so listeners get no DynamicUpdateEvent.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {

    }

}
