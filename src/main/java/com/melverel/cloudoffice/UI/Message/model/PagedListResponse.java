/*
 * Parses a list of notices and a count. Each NoticeInfo is built from its JSON object together
 * with the channel, source name and cache flag given to the first constructor. The status
 * constructor leaves those three null or false.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.NoticeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagedListResponse extends JsonResponse {
    private List<NoticeInfo> items;
    private int count;
    private String sourceKey;
    private String sourceName;
    private boolean fromCache;

    public PagedListResponse(String channel, String sourceName, boolean fromCache) {
        this.sourceName = sourceName;
        this.fromCache = fromCache;
        this.sourceKey = channel;
    }

    public PagedListResponse(boolean success, int rc, String msg) {
        super(success, rc, msg);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        MethodBeat.i(53672);
        JSONArray list = json.optJSONArray("list");
        // Reset on every parse; a missing list gives an empty list, not null.
        items = new ArrayList<NoticeInfo>();
        for (int i = 0; list != null && i < list.length(); i++) {
            // A non-object element throws JSONException out of parseJson, ending the loop.
            JSONObject o = list.getJSONObject(i);
            items.add(new NoticeInfo(o, sourceKey, sourceName, fromCache));
        }
        // count comes from the body and does not depend on how many items were read.
        count = json.optInt("count");
        MethodBeat.o(53672);
    }

    public List<NoticeInfo> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
