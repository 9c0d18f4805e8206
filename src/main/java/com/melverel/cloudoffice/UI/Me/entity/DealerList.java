package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a dealer lookup; the dealer list is never null and stays empty unless the response
 * reports success.
 */
public class DealerList extends TaskResult {

    public List<Dealer> dealerList = new ArrayList<>();

    public DealerList() {
    }

    public DealerList(String session) throws JSONException {
        JSONObject json = new JSONObject(session);
        // Only a numeric state of 1 counts as success; a missing state or any other value gives
        // false.
        this.state = json.optInt("state") == 1;
        this.code = json.optInt("code");
        this.message = json.optString("message");
        if (state) {
            JSONArray array = json.optJSONArray("data");
            if (array != null) {
                for (int i = 0, len = array.length(); i < len; i++) {
                    // getJSONObject throws if an element is not an object, which aborts the whole
                    // parse.
                    JSONObject obj = array.getJSONObject(i);
                    Dealer dealer = new Dealer(obj);
                    this.dealerList.add(dealer);
                }
            }
        }
    }

}
