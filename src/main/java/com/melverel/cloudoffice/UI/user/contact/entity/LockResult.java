package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class LockResult extends BaseResponse {

    public boolean ok;
    /** The contact whose lock was set, and the lock state it now has */
    public String gid;
    public String userId;
    public boolean locked;
    public String dataText;
    public String errorMessage2;

    /**
     * ok and errorMessage2 are never filled by this parser.
     */
    public static LockResult fromJson(String jsnString) {
        LockResult result = new LockResult();
        try {
            JSONObject json = new JSONObject(jsnString);
            parseBaseFields(result, json);
            // "data" is kept as plain text, an empty string when absent.
            result.dataText = json.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
