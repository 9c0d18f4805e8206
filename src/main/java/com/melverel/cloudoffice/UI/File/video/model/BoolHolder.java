package com.melverel.cloudoffice.UI.File.video.model;

public class BoolHolder {
    /**
     * Mutable flag box so a boolean can be changed from inside a lambda or inner class.
     */
    public boolean flag;

    public BoolHolder(boolean flag) {
        this.flag = flag;
    }
}
