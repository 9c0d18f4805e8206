package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class CalendarSettings extends ApiResponse {
    private boolean showLunar;
    private boolean showHoliday;
    private boolean showBirthday;

    private int viewType;
    private int firstWeekDay;

    private int calendarType;

    /**
     * Type is fixed at construction; the display flags stay false until parseData or the setters
     * run.
     */
    public CalendarSettings(int calendarType) {
        super();
        this.calendarType = calendarType;
    }

    public CalendarSettings(int calendarType, int statusCode, String message) {
        super(statusCode, message);
        this.calendarType = calendarType;
    }

    public boolean isHolidayShown() {
        return showHoliday;
    }

    public boolean isBirthdayShown() {
        return showBirthday;
    }

    public void setBirthdayShown(boolean birthdayShown) {
        this.showBirthday = birthdayShown;
    }

    public void setHolidayShown(boolean holidayShown) {
        this.showHoliday = holidayShown;
    }

    public void setLunarShown(boolean lunarShown) {
        this.showLunar = lunarShown;
    }

    public boolean isLunarShown() {
        return showLunar;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public int getViewType() {
        return viewType;
    }

    public int getFirstWeekDay() {
        return firstWeekDay;
    }

    public void setFirstWeekDay(int firstWeekDay) {
        this.firstWeekDay = firstWeekDay;
    }

    /**
     * Flags are on only for 1; view type defaults to 2 and the first weekday to 0 when absent.
     */
    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(45333);
        showBirthday = json.optInt("calendar_birthday") == 1;
        showHoliday = json.optInt("calendar_holiday") == 1;
        showLunar = json.optInt("calendar_lunar") == 1;
        viewType = json.optInt("calendar_view", 2);
        firstWeekDay = json.optInt("calendar_first_week", 0);
        MethodBeat.o(45333);
    }
}
