package com.melverel.cloudoffice.UI.Message.event;

public class RangeEvent extends BaseEvent {
    private int end;
    private int start;

    public int getStart() {
        return start;
    }

    /**
     * No check that start does not exceed end; both default to 0.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

}
