package com.melverel.cloudoffice.UI.clock_in.model2;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Monthly calendar reply mapping date strings to a card status, plus holidays keyed by date.
 */
public class ClockMonthData extends ClockApiResponse {
    private long time;
    private int status;
    /**
     * The view mode the data was loaded for: 0 week, 1 month.
     */
    private int type;

    private Map<String, Integer> dateStatusMap;
    private Map<String, ClockHolidayItem> holidayMap;

    @Override
    protected void parseJson(JSONObject data) {
        MethodBeat.i(84201);
        // clock_date is an object keyed by entry, and the keys themselves are ignored; the date
        // comes from each entry's date field.
        JSONObject json = data.optJSONObject("clock_date");

        if (json != null) {
            Iterator<String> keys = json.keys();
            ClockDateStatus _item;
            while (keys.hasNext()) {
                String key = keys.next();
                _item = new ClockDateStatus(json.optJSONObject(key));

                // A later entry with the same date overwrites an earlier one.
                addDateStatus(_item);
            }
        }

        JSONArray array = data.optJSONArray("holiday");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                ClockHolidayItem _holiday = new ClockHolidayItem(array.optJSONObject(i));
                addHoliday(_holiday);
            }
        }
        MethodBeat.o(84201);
    }

    /**
     * Handles the array form of data, where each element is a date status entry.
     */
    @Override
    protected void parseArray(JSONArray jsonArray) {
        MethodBeat.i(84202);
        if (jsonArray != null) {
            ClockDateStatus _item;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                // A null element still yields a ClockDateStatus with a null date and status 0,
                // stored under the null key.
                _item = new ClockDateStatus(json);

                addDateStatus(_item);
            }
        }
        MethodBeat.o(84202);
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    private void addDateStatus(ClockDateStatus status) {
        MethodBeat.i(84203);
        if (dateStatusMap == null) {
            dateStatusMap = new HashMap<>();
        }

        // The map is created lazily, so getDateStatusMap returns null when no entry was parsed.
        dateStatusMap.put(status.date, status.cardStatus);
        MethodBeat.o(84203);
    }

    public Map<String, Integer> getDateStatusMap() {
        return dateStatusMap;
    }


    private void addHoliday(ClockHolidayItem holiday) {
        MethodBeat.i(84204);
        if (holidayMap == null) {
            holidayMap = new HashMap<>();
        }
        holidayMap.put(holiday.date, holiday);
        MethodBeat.o(84204);
    }

    /**
     * Unlike getDateStatusMap, this never returns null and creates an empty map on first call.
     */
    public Map<String, ClockHolidayItem> getHolidayMap() {
        MethodBeat.i(84205);
        if (holidayMap == null) {
            holidayMap = new HashMap<>();
        }
        Map<String, ClockHolidayItem> r = holidayMap;
        MethodBeat.o(84205);
        return r;
    }

    public static class ClockHolidayItem  {
        private String content;
        private String date;
        private long endTime;
        private String holidayId;
        private long startTime;

        /**
         * Assumes a non-null json; a null array element would throw NullPointerException here.
         */
        public ClockHolidayItem(JSONObject json) {
            MethodBeat.i(84199);
            content = json.optString("content");
            date = json.optString("date");
            endTime = json.optLong("end_time");
            holidayId = json.optString("holiday_id");
            startTime = json.optLong("start_time");
            MethodBeat.o(84199);
        }

        public String getContent() {
            return content;
        }
    }

    public static class ClockDateStatus {
        private String date;
        private int cardStatus;

        /**
         * A null json leaves date null and cardStatus 0.
         */
        public ClockDateStatus(JSONObject json) {
            MethodBeat.i(84196);
            if (json != null) {
                date = json.optString("date");
                cardStatus = json.optInt("card_status");
            }
            MethodBeat.o(84196);
        }
    }
}
