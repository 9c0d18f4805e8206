package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.UI.circle.model.ListResponse;

import org.json.JSONObject;

/**
 * Only the sign of "count" is kept; zero, negative or missing all mean false.
 */
public class CountFlag extends ListResponse {


    public boolean isHasCount() {
        return hasCount;
    }

    public void setHasCount(boolean hasCount) {
        this.hasCount = hasCount;
    }

    private boolean hasCount;

    @Override
    protected void parseObject(JSONObject obj) {
        setHasCount(obj.optInt("count") > 0);
    }
}
