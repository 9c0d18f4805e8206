package com.melverel.cloudoffice.tcp.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TcpSyncResult extends JsonResponse {

    private Map<String, Integer> contactTypes;

    public TcpSyncResult(Map<String, Integer> contactTypes) {
        this.contactTypes = contactTypes;
    }

    private ArrayList<TcpMessageItem> items;

    public String getMaxId() {
        return maxId;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    private String maxId;
    private boolean hasMore;

    public ArrayList<TcpMessageItem> getItems() {
        return items;
    }

    /**
     * Fills items, maxId, hasMore and the shared contactTypes map from one sync page.
     */
    @Override
    protected void parseData(JSONObject json) {

        MethodBeat.i(91715);
        JSONArray array = json.optJSONArray("list");
        items = new ArrayList<TcpMessageItem>();

        maxId = json.optString("max_id");
        // Only the value 1 means more remains. A missing "is_left" or any other value counts as
        // false.
        int hasMoreValue = json.optInt("is_left");
        hasMore = hasMoreValue == 1;

        JSONObject contact = json.optJSONObject("contact");
        JSONObject jobContact = json.optJSONObject("job_contact");

        // Both contact and job_contact write into the same shared map. A key present in both ends
        // up with the job_contact value, and earlier entries are overwritten. A non-numeric value
        // becomes 0.
        if (contact != null) {
            Iterator<String> keys = contact.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int value = contact.optInt(key);
                contactTypes.put(key, value);
            }
        }
        if (jobContact != null) {
            Iterator<String> keys = jobContact.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int value = jobContact.optInt(key);
                contactTypes.put(key, value);
            }
        }
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                // An entry that is not an object yields null, and the optInt call then throws. The
                // type defaults to 0 when "t" is absent.
                JSONObject object = array.optJSONObject(i);
                int type = object.optInt("t");
                TcpMessageItem item = new TcpMessageItem(type, object);
                items.add(item);
            }
        }
        MethodBeat.o(91715);
    }

}
