package com.melverel.cloudoffice.UI.File.video.model;

public class CountHolder {
    /**
     * Mutable counter box; starts at 0 unless given a value.
     */
    public int counter = 0;

    public CountHolder() {
    }

    public CountHolder(int counter) {
        this.counter = counter;
    }
}
