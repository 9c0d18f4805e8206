package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactMoveResult extends BaseResult {

    public String message;
    public boolean success;
    /** The member whose state was set, and whether it is now enabled */
    public String userId;
    public boolean enabled;

    /**
     * Reads only the base status fields; message and success are never set here, and JSON errors
     * are only logged.
     */
    public static ContactMoveResult parse(String json) {
        MethodBeat.i(63111);
        ContactMoveResult result = new ContactMoveResult();

        try {
            JSONObject obj = new JSONObject(json);
            result.readBaseJson(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63111);
        return result;
    }
}
