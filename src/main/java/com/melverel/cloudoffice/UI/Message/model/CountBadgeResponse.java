/*
 * Reads a badge count from a JSON body: a calendar count and the first entry of a schedule array,
 * which getTotalCount adds together. When a key is absent, that count keeps its current value,
 * which starts at zero.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountBadgeResponse extends JsonResponse {

    private int calendarCount = 0;

    private int scheduleCount = 0;

    /**
     * Sum of both counts; for example, cal 3 and sch [2] give 5.
     */
    public int getTotalCount() {
        return calendarCount + scheduleCount;
    }

    public void setCalendarCount(int calendarCount) {
        this.calendarCount = calendarCount;
    }

    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(53651);
        if (json != null) {
           // The has() checks leave a count as it was when its key is missing, including a value
           // set earlier through setCalendarCount.
           if (json.has("cal")) {
               calendarCount = json.optInt("cal");
           }
           if (json.has("sch")) {
               JSONArray schedule = json.optJSONArray("sch");
               scheduleCount = schedule.optInt(0);
           }
        }
        MethodBeat.o(53651);
    }

    private int count;

    public void setCount(int count) {
        this.count = count;
    }
}
