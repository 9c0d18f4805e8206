package com.melverel.cloudoffice.UI.File.video.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;

import java.util.ArrayList;

/**
 * Both lists start empty and not null. setEntries replaces the list reference.
 */
public class MediaCollection {
    private ArrayList<Object> extras;
    private ArrayList<FilePathModel> entries;

    public MediaCollection() {
        MethodBeat.i(47246);
        extras = new ArrayList<>();
        entries = new ArrayList<>();
        MethodBeat.o(47246);
    }

    public ArrayList<FilePathModel> getEntries() {
        return entries;
    }


    public void setEntries(ArrayList<FilePathModel> entries) {
        this.entries = entries;
    }
}
