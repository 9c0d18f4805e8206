package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of calendar day marks taken from the "data" array.
 */
public class CalendarMarkListResponse extends BaseResponse {
    private List<CalendarMark> marks;

    public CalendarMarkListResponse() {
        MethodBeat.i(69945);
        marks = new ArrayList<>();
        MethodBeat.o(69945);
    }

    public static CalendarMarkListResponse parse(String json) {
        MethodBeat.i(69946);
        CalendarMarkListResponse response = new CalendarMarkListResponse();
        try {
            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(response, object);

            // If "data" is missing or not an array, array is null and no marks are added.
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; array != null && i < array.length(); i++) {
                // A non-object entry yields null and item.toString throws NullPointerException.
                JSONObject item = array.optJSONObject(i);
                response.getMarks().add(CalendarMark.parse(item.toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69946);
        return response;
    }

    public List<CalendarMark> getMarks() {
        return marks;
    }
}
