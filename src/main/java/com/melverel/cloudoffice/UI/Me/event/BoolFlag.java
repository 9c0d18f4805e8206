package com.melverel.cloudoffice.UI.Me.event;

public class BoolFlag {
    public boolean enabled = true;

    public BoolFlag() {
    }
}
