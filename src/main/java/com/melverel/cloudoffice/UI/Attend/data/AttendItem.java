package com.melverel.cloudoffice.UI.Attend.data;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * One attendance entry parsed from JSON, holding an oa id and a page number.
 */
public class AttendItem {
    private int page;
    private String oaId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getOaId() {
        return oaId;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    /**
     * optString and optInt never throw on missing keys. A missing "oa_id" becomes an empty string
     * and a missing "pa" becomes 0.
     */
    public static AttendItem fromJson(JSONObject json) {
        MethodBeat.i(70369);
        AttendItem item = new AttendItem();
        item.setOaId(json.optString("oa_id"));
        item.setPage(json.optInt("pa"));
        MethodBeat.o(70369);
        return item;
    }
}
