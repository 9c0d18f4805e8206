package com.melverel.cloudoffice.UI.File.event;

/**
 * Holder for a name, a numeric type and a marked flag.
 */
public class FileEntryInfo {
    String name;
    int type;
    boolean marked;

    /**
     * Replaces a null name with empty on first read, so callers never get null.
     */
    public String getName() {
        if (name==null){
            name="";
        }
        return name;
    }

    /**
     * True only for type 1.
     */
    public boolean isTypeOne() {
        return type == 1;
    }

    public boolean isMarked() {
        return marked;
    }
}
