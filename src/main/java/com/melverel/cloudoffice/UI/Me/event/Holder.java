package com.melverel.cloudoffice.UI.Me.event;

public class Holder {
    private boolean value;

    public Holder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
