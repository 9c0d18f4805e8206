package com.melverel.cloudoffice.UI.Note.Model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gathers the values, not the keys, of the new_pick_code object; repeated values are stored only
 * once.
 */
public class PickCodeResponse extends JsonResponse {
    private Set<String> pickCodes;

    private void addPickCode(String pickCode) {
        if (pickCodes == null) {
            pickCodes = new HashSet<>();
        }
        pickCodes.add(pickCode);
    }

    /**
     * Stays null when the response fails or has no new_pick_code, so callers must check for null.
     */
    public Set<String> getPickCodes() {
        return pickCodes;
    }

    @Override
    protected void parseData(JSONObject json) {
    }

    /**
     * Runs the base parse first, then reads the pick codes from the same raw JSON string.
     */
    public void parseResponse(String json) {
        parse(json);
        try {
            JSONObject object = new JSONObject(json);
            // getBoolean throws when state is missing or not a boolean, and that exception is
            // caught and only logged.
            boolean state = object.getBoolean("state");
            if (!state) {
                return;
            }
            if (!object.has("new_pick_code")){
                return;
            }
            JSONObject pickCodeObject = object.optJSONObject("new_pick_code");
            Iterator keys = pickCodeObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                addPickCode(pickCodeObject.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
