package com.melverel.cloudoffice.UI.Me.entity;

import org.json.JSONObject;

/**
 * One dealer entry; absent keys become empty strings through optString.
 */
public class Dealer {

    public String userId;
    public String company;
    public String yunId;
    public String mobile;

    public Dealer() {
    }

    public Dealer(JSONObject obj) {
        userId = obj.optString("user_id");
        company = obj.optString("company");
        yunId = obj.optString("yun_id");
        mobile = obj.optString("mobile");
    }

}
