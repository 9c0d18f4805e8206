package com.melverel.calendar.library.week;

import java.util.ArrayList;

/**
 * Holds one day's events and an optional lunar text, which overrides the computed lunar subtitle.
 */
public class DayEvent {

    private ArrayList<Event> events;
    private String lunar;

    /**
     * @param color ColorInt
     */
    public void addEvent(String text, int color) {
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(new Event(text, color));
    }

    /** A label in the week view's default text color (that of WeekModeItemContentView's paint). */
    public void addLabel(String text) {
        addEvent(text, 0xFF2196F3);
    }

    /** A label in the given color (ColorInt). */
    public void addColoredLabel(String text, int color) {
        addEvent(text, color);
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getLunar() {
        // Returns "" instead of null so callers can test emptiness without a null check.
        return lunar == null ? "" : lunar;
    }

    /**
     * Returns null until the first addEvent, and the live list after that.
     */
    public ArrayList<Event> getEvents() {
        return events;
    }

    /**
     * Empties the existing list instead of dropping it, so a list handed out earlier by getEvents
     * becomes empty too.
     */
    public void clear() {
        lunar = null;
        if (events != null && events.size() > 0) {
            events.clear();
        }
    }

    public class Event {

        String text;
        int color;

        public Event(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }
}
