package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;

public class CalendarEventList extends ApiResponse {
    private ArrayList<CalendarEvent> events;
    private boolean lunarEnabled;

    public CalendarEventList(int code, String message) {
        super(code, message);
        MethodBeat.i(45445);
        this.events = new ArrayList<>();
        MethodBeat.o(45445);
    }

    public CalendarEventList() {
        MethodBeat.i(45444);
        this.events = new ArrayList<>();
        // The flag holds whether the locale is English, and it is passed to the formatter as
        // "numeric" and "english". The (code, message) constructor leaves it false.
        this.lunarEnabled = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance().getApplicationContext()).isEnglishLocale();
        MethodBeat.o(45444);
    }

    public ArrayList<CalendarEvent> getEvents() {
        return this.events;
    }

    public void sortEvents() {
        MethodBeat.i(45446);
        if (this.events != null && this.events.size() > 1) {
            Collections.sort(this.events);
        }
        MethodBeat.o(45446);
    }

    public void addEvent(CalendarEvent calendarEvent) {
        MethodBeat.i(45447);
        if (calendarEvent != null) {
            this.events.add(calendarEvent);
        }
        MethodBeat.o(45447);
    }

    public void addEventRange(long startMillis, long endMillis, String content) {
        MethodBeat.i(45448);
        this.events.add(buildEvent(startMillis, endMillis, content));
        MethodBeat.o(45448);
    }

    public CalendarEvent parseEvent(JSONObject json) {
        MethodBeat.i(45449);
        // The server sends times in seconds and they are converted to milliseconds here. A missing
        // key gives 0, which is the epoch.
        long startMillis = json.optLong("start_time") * 1000;
        long endMillis = json.optLong("end_time") * 1000;
        String content = json.optString("content");
        json.optInt("allday");
        CalendarEvent event = buildEvent(startMillis, endMillis, content);
        MethodBeat.o(45449);
        return event;
    }

    private CalendarEvent buildEvent(long startMillis, long endMillis, String content) {
        MethodBeat.i(45450);
        CalendarEvent calendarEvent = new CalendarEvent();
        Date date = new Date(startMillis);
        Date endDate = new Date(endMillis);
        // The title is the relative date plus the weekday, both following the locale flag. For
        // example, English gives "3-5 Tuesday".
        String title = CalendarDateFormatter.formatRelativeDate(date, this.lunarEnabled) + " " + CalendarDateFormatter.formatDateOrWeekday(date, this.lunarEnabled);
        calendarEvent.setStartSeconds(startMillis / 1000);
        calendarEvent.setEndSeconds(endMillis / 1000);
        calendarEvent.setTitle(title);
        calendarEvent.setDateText(CalendarDateFormatter.formatLunarDayLabel(date));
        // All-day is derived from the rounded second values rather than taken from the server's
        // "allday" field.
        calendarEvent.setAllDay(CalendarUtils.isAllDay(calendarEvent.getStartMillis(), calendarEvent.getEndMillis()));
        calendarEvent.setStartTimeText(CalendarDateFormatter.formatTime(date));
        calendarEvent.setEndTimeText(CalendarDateFormatter.formatTime(endDate));
        calendarEvent.setContent(content);
        MethodBeat.o(45450);
        return calendarEvent;
    }
}
