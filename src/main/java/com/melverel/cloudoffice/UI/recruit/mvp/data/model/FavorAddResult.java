package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

/**
 * Reply to adding a resume to the favorites: the id of the new favorite, above 0 when it was added.
 */
public class FavorAddResult extends BaseResponse {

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
