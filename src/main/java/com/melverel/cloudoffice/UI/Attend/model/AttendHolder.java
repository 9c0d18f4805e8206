package com.melverel.cloudoffice.UI.Attend.model;

/**
 * Pairs a summary with a readiness flag; the two are set independently.
 */
public class AttendHolder {
    private AttendSummary2 attendSummary;
    private boolean ready;

    public AttendSummary2 getAttendSummary() {
        return attendSummary;
    }

    public void setAttendSummary(AttendSummary2 attendSummary) {
        this.attendSummary = attendSummary;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
