package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarEventList extends BaseResponse {
    private int count;
    private List<CalendarEvent> events;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CalendarEvent> getEvents() {
        return events;
    }

    public void setEvents(List<CalendarEvent> events) {
        this.events = events;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(36770);
        // Without a "list" key neither count nor events is set, so events stays null.
        if (json != null && json.has("list")) {
            setCount(json.optInt("count"));
            JSONArray calendarInfocArray = json.optJSONArray("list");
            // An empty list also leaves events null rather than an empty list.
            if (calendarInfocArray != null && calendarInfocArray.length() > 0) {
                List<CalendarEvent> calendarEventList = new ArrayList<>();
                for (int i = 0; i < calendarInfocArray.length(); i++) {
                    CalendarEvent calendarEvent = new CalendarEvent();
                    // optJSONObject returns null for a non-object entry, and the calls below would
                    // then throw NullPointerException.
                    JSONObject jsonObject = calendarInfocArray.optJSONObject(i);
                    // Every opt call falls back to zero or an empty string when the key is
                    // missing, so absent fields cannot be told apart from zero values.
                    calendarEvent.setCalId(jsonObject.optInt("cal_id"));
                    calendarEvent.setUserId(jsonObject.optInt("user_id"));
                    calendarEvent.setContent(jsonObject.optString("content"));
                    // Times are read as long values; a value beyond int range would not fit the
                    // int fields.
                    calendarEvent.setStartTime(jsonObject.optLong("start_time"));
                    calendarEvent.setEndTime(jsonObject.optLong("end_time"));
                    calendarEvent.setRemindType(jsonObject.optInt("remind_type"));
                    calendarEvent.setRemindTime(jsonObject.optString("remind_time"));
                    calendarEvent.setCtype(jsonObject.optInt("ctype"));
                    calendarEvent.setRfreq(jsonObject.optString("rfreq"));
                    calendarEvent.setRinterval(jsonObject.optInt("rinterval"));
                    calendarEvent.setRexdatel(jsonObject.optString("rexdatel"));
                    calendarEvent.setRecStatel(jsonObject.optInt("rec_statel"));
                    calendarEvent.setImage(jsonObject.optString("image"));
                    calendarEvent.setAddTime(jsonObject.optLong("add_time"));
                    calendarEvent.setUpdateTime(jsonObject.optLong("update_time"));
                    calendarEvent.setAllday(jsonObject.optInt("allday"));
                    calendarEvent.setIsLunar(jsonObject.optInt("is_lunar"));
                    calendarEvent.setSubject(jsonObject.optString("subject"));
                    calendarEvent.setRecurrRule(jsonObject.optString("recurr_rule"));
                    calendarEvent.setRemindRule(jsonObject.optString("remind_rule"));
                    calendarEvent.setVoices(jsonObject.optString("voices"));
                    calendarEvent.setMaps(jsonObject.optString("maps"));
                    calendarEvent.setType(jsonObject.optInt("type"));
                    calendarEvent.setTags(jsonObject.optString("tags"));
                    calendarEvent.setGid(jsonObject.optInt("gid"));
                    calendarEventList.add(calendarEvent);
                }
                setEvents(calendarEventList);
            }
        }

        MethodBeat.o(36770);
    }

    /**
     * One calendar entry as sent by the server; most fields have only setters here.
     */
    public static class CalendarEvent implements Serializable {
        private int calId;
        private int userId;
        private int gid;
        private String content;
        private long startTime;
        private long endTime;
        private int remindType;
        private String remindTime;
        private int ctype;
        private String rfreq;
        private int rinterval;
        private String rexdatel;
        private int recStatel;
        private String image;
        private long addTime;
        private long updateTime;
        private int allday;
        private int isLunar;
        private String subject;
        private String recurrRule;
        private String remindRule;
        private String voices;
        private String maps;
        private int type;
        private String tags;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getCalId() {
            return calId;
        }

        public void setCalId(int calId) {
            this.calId = calId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public void setRemindType(int remindType) {
            this.remindType = remindType;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public void setRfreq(String rfreq) {
            this.rfreq = rfreq;
        }

        public void setRinterval(int rinterval) {
            this.rinterval = rinterval;
        }

        public void setRexdatel(String rexdatel) {
            this.rexdatel = rexdatel;
        }

        public void setRecStatel(int recStatel) {
            this.recStatel = recStatel;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setAllday(int allday) {
            this.allday = allday;
        }

        public void setIsLunar(int isLunar) {
            this.isLunar = isLunar;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setRecurrRule(String recurrRule) {
            this.recurrRule = recurrRule;
        }

        public void setRemindRule(String remindRule) {
            this.remindRule = remindRule;
        }

        public void setVoices(String voices) {
            this.voices = voices;
        }

        public void setMaps(String maps) {
            this.maps = maps;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}
