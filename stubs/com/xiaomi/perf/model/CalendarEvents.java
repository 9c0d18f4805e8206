/*
 * Stand-in for a Xiaomi push SDK statistics class (com.xiaomi.perf.model.CalendarEvents, a decompiler's
 * name), which no registry serves: the base of the event records the perf store saves.
 */
package com.xiaomi.perf.model;

public abstract class CalendarEvents {

    /** The record as one line of text. */
    public abstract String serialize();
}
