package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class IdListModel extends ApiResponse {

    private ArrayList<Integer> ids;

    public IdListModel() {
        MethodBeat.i(45524);
        ids = new ArrayList<>();
        MethodBeat.o(45524);
    }

    public IdListModel(int state, String msg) {
        super(state, msg);
        MethodBeat.i(45525);
        ids = new ArrayList<>();
        MethodBeat.o(45525);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(45526);
        // Missing or empty list leaves ids empty; non-integer entries are added as 0 by optInt.
        JSONArray ids = json.optJSONArray("list");
        if (ids != null && ids.length() > 0) {
            int len = ids.length();
            for (int i = 0; i < len; i++) {
                this.ids.add(ids.optInt(i));
            }
            // Sorted ascending after each parse, but entries from earlier parses are never
            // cleared.
            Collections.sort(this.ids);
        }
        MethodBeat.o(45526);
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
