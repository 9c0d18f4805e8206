package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.SupportUser;
import com.melverel.cloudoffice.UI.CRM.event.DynamicSelection;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a feed operation. An op of "1" marks a delete, and every other value is treated as not a
 * delete.
 */
public class FeedOpLoader extends DynamicBaseLoader {
    private boolean isDelete;
    protected String feedId;
    private int resultCode;

    public FeedOpLoader(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(51600);
        feedId = params.get("feed_id").toString();
        String op = params.get("op").toString();
        isDelete = op.equals("1");
        MethodBeat.o(51600);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51601);
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            msg = jsonObject.optString("message");
            int state = jsonObject.optInt("state");
            // resultCode is stored on the instance so that onResult can put it on the event.
            resultCode = jsonObject.optInt("code");
            if (state == 1) {
                // On success the result is a SupportUser built from ownerId, so resolveHost must
                // have been called first.
                SupportUser user = SupportUser.fromContactId(ownerId);
                MethodBeat.o(51601);
                return user;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            msg = e.getMessage();
        }
        MethodBeat.o(51601);
        // Any non-success or parse error returns a message string, which onResult treats as a
        // failure.
        return msg;
    }

    @Override
    public void onResult(Object o) {
        MethodBeat.i(51602);
        super.onResult(o);
        DynamicSelection selection = new DynamicSelection(isDelete, feedId, null);
        selection.setCount(resultCode);
        if (o != null) {
            // A String result is a failure: selected is false and the label holds the message.
            selection.setSelected(!(o instanceof String));
            if (o instanceof String) {
                selection.setLabel(o.toString());
            } else {
                selection.setOwner((SupportUser) o);
            }
            EventBus.getDefault().post(selection);
        }
        MethodBeat.o(51602);
    }

    @Override
    public int getView() {
        return R.string.lb;
    }

    /**
     * Transport failures post no event.
     */
    @Override
    public void onFailure(int statusCode, String error) {
    }
}
