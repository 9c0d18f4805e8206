package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

/**
 * Description：返回remark_id的响应
 */
public class RemarkModel extends ClockApiResponse {
    private int remarkId;

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    /**
     * A null json or a missing key both leave remarkId at 0.
     */
    @Override
    protected void parseJson(JSONObject json) {
        if (json != null) {
            setRemarkId(json.optInt("remark_id"));
        }
    }
}
