package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects customer_id values from "list" as TextHolder entries.
 */
public class CustomerIdList extends JsonResponse {
    private List<TextHolder> customerIds;

    public CustomerIdList() {
        MethodBeat.i(52806);
        customerIds = new ArrayList<>();
        MethodBeat.o(52806);
    }

    public CustomerIdList(boolean state, int retCode, String message) {
        super(state, retCode, message);
        MethodBeat.i(52807);
        customerIds = new ArrayList<>();
        MethodBeat.o(52807);
    }

    public List<TextHolder> getCustomerIds() {
        return customerIds;
    }

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        MethodBeat.i(52808);
        JSONArray jsonArray = json.optJSONArray("list");
        if (jsonArray != null) {
            // The list is cleared only when "list" is present; otherwise earlier ids are kept.
            customerIds.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException on a non-object entry, which aborts the whole
                // parse.
                JSONObject object = jsonArray.getJSONObject(i);
                String id = object.optString("customer_id");
                TextHolder holder = new TextHolder();
                holder.setText(id);
                customerIds.add(holder);
            }
        }
        MethodBeat.o(52808);
    }
}
