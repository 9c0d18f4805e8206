package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUpdateResult extends BaseResponse {

    public String title;
    public String avatarUrl;

    public ContactDetail4 detail;
    /** The organization the update was made in */
    public String gid;

    /**
     * Parse errors are only logged; detail stays null when data is absent or not an object.
     */
    public static ContactUpdateResult parse(String json) {
        MethodBeat.i(63038);
        ContactUpdateResult result = new ContactUpdateResult();

        try {
            JSONObject obj = new JSONObject(json);
            parseBaseFields(result, obj);

            // Data is read whatever the state flag says.
            if (obj.has("data")) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {
                    result.detail = new ContactDetail4();
                    result.detail.parseFields(data);
                }
            }

            if (result.detail != null) {
                result.avatarUrl = result.detail.getContact().getUserId();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63038);
        return result;
    }
}
