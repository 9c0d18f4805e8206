package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

/**
 * Reply to removing a resume from the favorites: the favorite id left, 0 once it was removed.
 */
public class FavorCancelResult extends BaseResponse {

    private int favorId;

    public int getFavorId() {
        return favorId;
    }

    public void setFavorId(int favorId) {
        this.favorId = favorId;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        setFavorId(obj.optInt("favor_id"));
    }
}
