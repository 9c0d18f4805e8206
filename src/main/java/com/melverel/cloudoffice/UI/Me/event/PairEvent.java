package com.melverel.cloudoffice.UI.Me.event;

public class PairEvent {
    private String first;
    private String second;

    public PairEvent(String f, String s) {
        this.first = f;
        this.second = s;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
