package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsIdListResponse extends BaseResponse {
    private List<String> newsIdList;
    private List<String> gidList;

    public NewsIdListResponse() {
        MethodBeat.i(72892);
        this.newsIdList = new ArrayList<>();
        MethodBeat.o(72892);
    }

    /**
     * Reads the header fields directly instead of through parseData. Only state == 1 counts as
     * success.
     */
    public NewsIdListResponse(String json) throws JSONException {
        MethodBeat.i(72893);
        this.newsIdList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(json);
        this.state = jsonObject.optInt("state") == 1;
        this.message = jsonObject.optString("message");
        this.errorCode = jsonObject.optInt("code");
        JSONArray result = jsonObject.optJSONArray("data");
        if (result != null) {
            for (int i = 0, size = result.length(); i < size; i++) {
                // getString throws on a null entry, abandoning construction. Ids are kept in
                // server order, duplicates included.
                newsIdList.add(result.getString(i));
            }
        }
        MethodBeat.o(72893);
    }

    public void setGidList(List<String> gidList) {
        this.gidList = gidList;
    }

    /**
     * Returns a gid only when exactly one was set. Null, empty or multiple entries all give null.
     */
    public String getSingleGid() {
        MethodBeat.i(72894);
        if (gidList != null && gidList.size() == 1) {
            String str = gidList.get(0);
            MethodBeat.o(72894);
            return str;
        }
        MethodBeat.o(72894);
        return null;
    }
}
