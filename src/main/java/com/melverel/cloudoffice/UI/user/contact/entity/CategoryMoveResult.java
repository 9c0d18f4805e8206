package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryMoveResult extends BaseResult {

    public boolean success;

    /**
     * success is true only when the state flag is set and data is the boolean true; JSON errors
     * are only logged.
     */
    public static CategoryMoveResult parse(String oid, String json) {
        MethodBeat.i(63095);
        CategoryMoveResult result = new CategoryMoveResult();

        try {
            JSONObject obj = new JSONObject(json);
            result.readBaseJson(obj);

            if (result.state) {
                result.success = obj.optBoolean("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63095);
        return result;
    }
}
