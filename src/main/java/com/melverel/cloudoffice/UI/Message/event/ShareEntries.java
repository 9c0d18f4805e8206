package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;

import java.util.ArrayList;

public class ShareEntries {
    ArrayList<ShareItem> entries;
    private String name;

    /**
     * Leaves entries and name null until set.
     */
    public ShareEntries() {
    }

    /**
     * Stores the list reference without copying it, so later edits by the caller show through.
     */
    public ShareEntries(ArrayList<ShareItem> entries, String name) {
        MethodBeat.i(61922);
        this.entries = entries;
        setName(name);
        MethodBeat.o(61922);
    }

    public ArrayList<ShareItem> getEntries() {
        return entries;
    }

    public void setName(String name) {
        this.name = name;
    }

}
