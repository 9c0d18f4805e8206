package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactProfile extends BaseResponse {

    /**
     * Malformed JSON is only logged. The returned profile then has default base fields, never
     * null.
     */
    public static ContactProfile fromJson(String json) {
        MethodBeat.i(62930);
        ContactProfile profile = new ContactProfile();
        try {
            JSONObject obj = new JSONObject(json);
            BaseResponse.parseBaseFields(profile, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(62930);
        return profile;
    }
}
