package com.melverel.cloudoffice.UI.diary.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;

/**
 * One cell of a calendar view: its date, display flags, a type and a marker.
 */
public class DayModel {


    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }
    public int getDay() {
        return day;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }



    public void setHasCircle(boolean hasCircle) {
        this.hasCircle = hasCircle;
    }

    public boolean getHasCircle() {
        return hasCircle;
    }

    public boolean getOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }


    public CalendarDay getCalendarDay() {
        return calendarDay;
    }

    /**
     * Also copies day and month out of the CalendarDay, so a null argument throws; setting a
     * different calendarDay later is the only way to keep them in step.
     */
    public void setCalendarDay(CalendarDay calendarDay) {

        MethodBeat.i(88793);
        this.calendarDay = calendarDay;
        day = calendarDay.getDay();
        month = calendarDay.getMonth();
        MethodBeat.o(88793);
    }

    private CalendarDay calendarDay;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
    private int month;
    private int day;
    private boolean selected;
    private boolean hasCircle;
    private boolean other;
    private int currentMonth;
    private boolean today;

    public int getMonth() {
        return month;
    }

    public int getMarker() {
        return marker;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    private int marker;
    public DayModel(){

    }
    public DayModel(int type){
        this.type = type;
    }


    @Override
    public String toString() {
        MethodBeat.i(88794);
        // Prints selected and other under the labels isSelectd and isOther; log readers should
        // search for those names.
        String result = "DayModel{" +
                "calendarDay=" + calendarDay +
                ", type=" + type +
                ", month=" + month +
                ", day=" + day +
                ", isSelectd=" + selected +
                ", hasCircle=" + hasCircle +
                ", isOther=" + other +
                ", currentMonth=" + currentMonth +
                ", isToday=" + today +
                '}';
        MethodBeat.o(88794);
        return result;
    }
}
