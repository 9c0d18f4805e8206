package com.melverel.cloudoffice.UI.Task.Model;

public class IndexRange {
    public int current;

    public int start;

    public int end;

    public IndexRange() {

    }

    /**
     * current starts at end, e.g. new IndexRange(2, 9) gives current 9.
     */
    public IndexRange(int start, int end) {
        this.end = end;
        this.start = start;
        this.current = end;
    }
}
