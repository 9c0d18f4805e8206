package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 招聘系统
 */
public class IdResult extends BaseResponse {

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    private int itemId;

    /**
     * Assumes a non-null object, which BaseResponse.parse guarantees. A missing "id" yields 0.
     */
    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36750);
        setItemId(obj.optInt("id"));
        MethodBeat.o(36750);
    }
}
