package com.melverel.cloudoffice.UI.File.video.model;

public class IntHolder {
    /**
     * Mutable box so a value can be changed from inside a lambda or inner class.
     */
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
