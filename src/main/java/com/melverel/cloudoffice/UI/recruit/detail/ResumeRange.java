package com.melverel.cloudoffice.UI.recruit.detail;

import java.io.Serializable;

/**
 * All three values start at -1 until set.
 */
public class ResumeRange implements Serializable {

    private int from = -1;

    private int maxValue = -1;

    private int current = -1;

    /**
     * Has no setter here, so it stays -1.
     */
    public int getCurrent() {
        return current;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * The "to" value lives in maxValue; setTo and getTo both use it.
     */
    public int getTo() {
        return maxValue;
    }

    public void setTo(int maxValue) {
        this.maxValue = maxValue;
    }
}
