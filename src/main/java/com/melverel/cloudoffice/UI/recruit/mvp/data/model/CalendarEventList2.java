package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘系统 - 日程列表
 */
public class CalendarEventList2 extends BaseResponse {

    private int count;

    private ArrayList<CalendarEvent> events;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<CalendarEvent> getEvents() {
        MethodBeat.i(36630);
        if (events == null) {
            events = new ArrayList<>();
        }
        ArrayList<CalendarEventList2.CalendarEvent> result = events;
        MethodBeat.o(36630);
        return result;
    }

    public void setEvents(ArrayList<CalendarEvent> events) {
        this.events = events;
    }

    /**
     * Events are replaced only when "result" is a non-empty array; otherwise any earlier list
     * stays.
     */
    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36631);
        if (obj != null) {
            // Read before count, so the order has no effect.
            JSONArray arr = obj.optJSONArray("result");
            setCount(obj.optInt("count"));
            if (arr != null && arr.length() > 0) {
                ArrayList<CalendarEvent> eventList = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    // Non-object entries still add an empty event, so list positions match the
                    // server array.
                    JSONObject settingObject = arr.optJSONObject(i);
                    CalendarEvent event = new CalendarEvent();
                    if (settingObject != null) {
                        event.setTitle(settingObject.optString("title"));
                        long startTime = settingObject.optLong("start_time");
                        long endTime = settingObject.optLong("end_time");
                        event.setStartTime(startTime);
                        event.setEndTime(endTime);
                        // The server sends times in seconds and Date needs milliseconds. For
                        // example, 1500000000 s becomes 1500000000000 ms.
                        Date startDate = new Date(startTime * 1000);
                        Date endDate = new Date(endTime * 1000);
                        // Both texts are formatted against the full range; only the anchor date
                        // differs.
                        event.setStartText(CalendarDateFormatter.formatTimeRange(startDate, startTime * 1000, endTime * 1000));
                        event.setEndText(CalendarDateFormatter.formatTimeRange(endDate, startTime * 1000, endTime * 1000));
                        event.setGroupId(settingObject.optString("gid"));
                        event.setCalId(settingObject.optString("cal_id"));
                        // All-day needs both the server flag and a range that the formatter also
                        // accepts as all-day.
                        event.setAllDay(settingObject.optInt("allday", 0) == 1 &&
                                CalendarDateFormatter.isAllDayRange(endDate, startTime * 1000, endTime * 1000));
                        event.setUserId(settingObject.optString("user_id"));
                    }
                    eventList.add(event);
                }
                setEvents(eventList);
            }
        }
        MethodBeat.o(36631);
    }

    @Override
    protected void parseJsonArray(JSONArray arr) throws JSONException {
        MethodBeat.i(36632);
        super.parseJsonArray(arr);
        MethodBeat.o(36632);
    }

    public static class CalendarEvent {

        private String startText;

        private String endText;

        private long startTime;
        private long endTime;

        private String title;

        private String calId;
        private String groupId;
        private String userId;
        private boolean allDay;

        public String getStartText() {
            return startText;
        }

        public void setStartText(String startText) {
            this.startText = startText;
        }

        public String getEndText() {
            return endText;
        }

        public void setEndText(String endText) {
            this.endText = endText;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCalId() {
            return calId;
        }

        public void setCalId(String calId) {
            this.calId = calId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public boolean getAllDay() {
            return allDay;
        }

        public void setAllDay(boolean allDay) {
            this.allDay = allDay;
        }
    }
}
