package com.melverel.cloudoffice.UI.File.video.model;

public class LongHolder {
    /**
     * Mutable long box so a length can be changed from inside a lambda or inner class.
     */
    public long length;

    public LongHolder(long length) {
        this.length = length;
    }
}
