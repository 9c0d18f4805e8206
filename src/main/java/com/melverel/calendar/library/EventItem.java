package com.melverel.calendar.library;

/**
 * One event bar of a week row: the event, the first and last column it covers and its lane.
 * update() decides again whether the bar fits the row's current height.
 */
class EventItem {

    final WeekEventLayout layout;
    final DayEventInfo event;
    final int startColumn;
    final int endColumn;
    final int lane;
    boolean visible;

    EventItem(WeekEventLayout layout, DayEventInfo event, int startColumn, int endColumn, int lane) {
        this.layout = layout;
        this.event = event;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
        this.lane = lane;
        update();
    }

    /** Shown when the row is expanded or when its lane fits in one cell. */
    void update() {
        visible = layout.expanded || lane < layout.countFittingItems(layout.cellHeight);
    }
}
