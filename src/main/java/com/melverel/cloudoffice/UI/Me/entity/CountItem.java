package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * A named counter with an icon; a missing count is 0.
 */
public class CountItem extends JsonResponse {
    private int count;
    private String name;
    private String icon;

    public CountItem() {

    }

    public CountItem(boolean success, int errno, String error) {
        super(success, errno, error);
    }

    @Override
    protected void parseObject(JSONObject response) {
        count = response.optInt("count");
        name = response.optString("name");
        icon = response.optString("icon");
    }


    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
