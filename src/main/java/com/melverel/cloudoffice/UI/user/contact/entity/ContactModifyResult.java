package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactModifyResult extends BaseResult {

    public boolean success;

    /**
     * Malformed JSON is only logged, and the result is still returned with success false.
     */
    public static ContactModifyResult parse(String json) {
        MethodBeat.i(63039);
        ContactModifyResult result = new ContactModifyResult();

        try {
            JSONObject obj = new JSONObject(json);
            result.readBaseJson(obj);
            // The outcome is the boolean in "data"; it stays false when the key is absent.
            result.success = obj.optBoolean("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63039);
        return result;
    }
}
