package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class Department extends BaseResult {
    public String message;
    public boolean success;
    /** The member whose manager status was set, and the status it now has */
    public String userId;
    public boolean isManager;

    /**
     * Reads only the base status fields; message and success are never set here, and JSON errors
     * are only logged.
     */
    public static Department parse(String json) {
        MethodBeat.i(63110);
        Department d = new Department();

        try {
            JSONObject obj = new JSONObject(json);
            d.readBaseJson(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63110);
        return d;
    }
}
