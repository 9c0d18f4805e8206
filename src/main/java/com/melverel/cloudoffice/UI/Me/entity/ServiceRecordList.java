package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The list is created in both constructors, so getItems never returns null and parsed records are
 * appended to it.
 */
public class ServiceRecordList extends JsonResponse {
    private int count;
    private List<ServiceRecord> items;

    public ServiceRecordList() {
        MethodBeat.i(76739);
        items = new ArrayList<>();
        MethodBeat.o(76739);
    }

    public ServiceRecordList(boolean state, int code, String message) {
        super(state, code, message);
        MethodBeat.i(76740);
        items = new ArrayList<>();
        MethodBeat.o(76740);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(76741);
        // count comes from the server and may differ from the number of records actually parsed.
        count = json.optInt("count");
        dispatchArray(json.optJSONArray("list"), new ArrayCallback() {
            @Override
            public void onItem(JSONObject obj) {
                MethodBeat.i(76726);
                ServiceRecord serviceRecord = new ServiceRecord();
                serviceRecord.parseJson(obj);
                // Records are appended without clearing the list, so parsing twice on one instance
                // accumulates duplicates.
                items.add(serviceRecord);
                MethodBeat.o(76726);
            }
        });
        MethodBeat.o(76741);
    }

    public int getCount() {
        return count;
    }

    public List<ServiceRecord> getItems() {
        return items;
    }
}
