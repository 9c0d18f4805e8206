package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactList extends BaseResult {

    /**
     * Reads only the base status fields; JSON errors are logged and the result is still returned.
     */
    public static ContactList parse(String json) {
        MethodBeat.i(63186);
        ContactList result = new ContactList();

        try {
            JSONObject obj = new JSONObject(json);
            result.readBaseJson(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63186);
        return result;
    }
}
