package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONObject;

public class ContactActionResult extends BaseResponse {
    private boolean result;

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Catches every Exception, not only JSONException, so any failure still yields a default
     * result.
     */
    public static ContactActionResult fromJson(String jsnString) {
        ContactActionResult result = new ContactActionResult();
        try {
            JSONObject json = new JSONObject(jsnString);
            parseBaseFields(result, json);

            // "data" is a boolean flag here, false when absent.
            result.setResult(json.optBoolean("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
