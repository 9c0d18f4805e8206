package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that reads group permissions and saves them per gid.
 */
public class GroupPurviewRequest extends ContactBaseRequest {

    public GroupPurviewRequest(Context context, String clientId) {
        super(context, clientId);
        MethodBeat.i(63876);
        params = new RequestParams();
        MethodBeat.o(63876);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        MethodBeat.i(63877);
        try {
            JSONObject jsonObject = new JSONObject(content);
            ContactAuthorityResponse response = new ContactAuthorityResponse();
            response.loadJson(jsonObject);
            JSONObject data = jsonObject.optJSONObject("data");
            // An absent or empty data object sends no event at all, and a JSON error also ends
            // without one, so listeners get nothing in those cases.
            if (data != null && data.length() > 0) {
                int count = data.optInt("count");
                JSONArray list = data.optJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject group = list.getJSONObject(i);
                        String gid = group.optString("gid");
                        // The same response object is reused for each group, so settings from an
                        // earlier group stay unless a later group's purviews overwrite them.
                        if (group.has("purviews")) {
                            ContactAuthorityResponse.applyAuthorityJson(response, group.optJSONObject("purviews"));
                            response.saveAuthority(response, null, gid, getView());
                        }
                    }
                }
                // One event is sent after all groups are processed.
                ContactSaveEvent.send(response, getView());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63877);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        MethodBeat.i(63878);
        final ContactAuthorityResponse response = new ContactAuthorityResponse();
        response.state = false;
        response.errorMessage = responseString;
        ContactSaveEvent.send(response, getView());
        MethodBeat.o(63878);
    }

    @Override
    public String detach() {
        MethodBeat.i(63879);
        String string = getStringRes(R.string.bdt);
        MethodBeat.o(63879);
        return string;
    }

}
