package com.melverel.cloudoffice.UI.CRM.Model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Nothing is parsed from the response, so value comes only from setValue.
 */
public class TextValue extends JsonResponse {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public TextValue() {
    }

    public TextValue(boolean state, int retCode, String message) {
        super(state, retCode, message);
    }

    @Override
    protected void parseData(JSONObject json) {

    }
}
