package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class GroupOperation extends BaseResponse {

    /**
     * Reads only the base fields; any exception, not just a JSON one, is logged and the result is
     * still returned.
     */
    public static GroupOperation parse(String json) {
        MethodBeat.i(63112);
        GroupOperation result = new GroupOperation();

        try {
            JSONObject obj = new JSONObject(json);
            parseBaseFields(result, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(63112);
        return result;
    }
}
