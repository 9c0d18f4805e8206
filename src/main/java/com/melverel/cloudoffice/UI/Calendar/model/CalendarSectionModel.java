package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;
import java.util.List;

/**
 * A named section that holds calendar items. isSelectable always returns false.
 */
public class CalendarSectionModel implements Validatable {
    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<CalendarItem> getItems() {
        return items;
    }

    /**
     * The item list is created on first add, so getItems returns null until an item has been
     * added.
     */
    public void addItem(CalendarItem item) {
        MethodBeat.i(45596);
        if (items == null)
            items = new ArrayList<CalendarItem>();
        items.add(item);
        MethodBeat.o(45596);
    }

    private int sectionId;
    private String sectionName;
    private List<CalendarItem> items;

    /**
     * Only the section id is cleared. The name and items stay as they were, and the method returns
     * this so calls can be chained.
     */
    public CalendarSectionModel reset() {
        MethodBeat.i(45597);
        setSectionId(0);
        MethodBeat.o(45597);
        return this;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    public static class CalendarItem {
        private String calendarId;

        private String userId;

        public void setCalendarId(String calendarId) {
            this.calendarId = calendarId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * A null user id is stored as "", so getUserId never returns null once this setter has
         * run.
         */
        public void setUserId(String userId) {
            if (userId != null)
                this.userId = userId;
            else
                this.userId = "";
        }

        public String getSubject() {
            return subject;
        }

        /**
         * Null, "" and the literal text "null" all become "". A JSON null read as a string can
         * arrive as "null", and this keeps it from being shown.
         */
        public void setSubject(String subject) {
            MethodBeat.i(45570);
            if (subject == null || "".equals(subject) || "null".equals(subject)) {
                this.subject = "";
            } else {
                this.subject = subject;
            }
            MethodBeat.o(45570);
        }

        private String subject;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        private String location;
        private String remark;
        private long startTime;
        private long endTime;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            MethodBeat.i(45571);
            // A value of 10 or fewer decimal digits is taken as seconds and scaled to
            // milliseconds. For example, 1700000000 becomes 1700000000000, while a value already
            // in milliseconds (13 digits) is kept. A negative value's minus sign counts toward the
            // length.
            String s = "" + startTime;
            if (s.length() <= 10)
                startTime = startTime * 1000;
            this.startTime = startTime;
            MethodBeat.o(45571);
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            MethodBeat.i(45572);
            // Same seconds-to-milliseconds rule as setStartTime: 10 or fewer digits are multiplied
            // by 1000.
            String s = "" + endTime;
            if (s.length() <= 10)
                endTime = endTime * 1000;
            this.endTime = endTime;
            MethodBeat.o(45572);
        }

        private List<CalendarTimeSlot> timeSlots;
        private int repeatType;
        private String color;
        private long updateTime;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<CalendarTimeSlot> getTimeSlots() {
            return timeSlots;
        }

        /**
         * The slot list is created lazily, so getTimeSlots is null until the first slot is added.
         */
        public void addTimeSlot(CalendarTimeSlot slot) {
            MethodBeat.i(45573);
            if (timeSlots == null) {
                timeSlots = new ArrayList<CalendarTimeSlot>();
            }
            timeSlots.add(slot);
            MethodBeat.o(45573);
        }

        /**
         * A time range within a day, given as hour and minute pairs.
         */
        public static class CalendarTimeSlot {
            private int startHour;
            private int startMinute;
            private int endHour;
            private int endMinute;

            public void setStartHour(int startHour) {
                this.startHour = startHour;
            }

            public void setStartMinute(int startMinute) {
                this.startMinute = startMinute;
            }

            public int getEndHour() {
                return endHour;
            }

            public void setEndHour(int endHour) {
                this.endHour = endHour;
            }

            public void setEndMinute(int endMinute) {
                this.endMinute = endMinute;
            }

            // Reminder row of the system calendar: its id, event id, minutes before and method.
            private int id;
            private int eventId;
            private int minutes;
            private int method;

            public void setId(int id) {
                this.id = id;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public void setMethod(int method) {
                this.method = method;
            }
        }

        public int getRepeatType() {
            return repeatType;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        // Fields read from a system calendar event.
        private String duration;
        private String timezone;
        private int allDay;
        private String rrule;
        private long rdate;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public int getAllDay() {
            return allDay;
        }

        public void setAllDay(int allDay) {
            this.allDay = allDay;
        }

        public String getRrule() {
            return rrule;
        }

        public void setRrule(String rrule) {
            this.rrule = rrule;
        }

        public long getRdate() {
            return rdate;
        }

        public void setRdate(long rdate) {
            this.rdate = rdate;
        }
    }
}
