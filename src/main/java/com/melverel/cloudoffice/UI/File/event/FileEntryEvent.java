package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.RenameResult;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries a name plus either a folder or an entry, depending on the constructor used.
 */
public class FileEntryEvent {
    String name;
    FileDetailResult folder;
    private RenameResult entry;

    public String getName() {
        return name;
    }

    public FileEntryEvent() {

    }

    public RenameResult getEntry() {
        return entry;
    }

    public FileEntryEvent(String name, FileDetailResult folder) {
        this.name = name;
        this.folder = folder;
    }

    public FileEntryEvent(String name, RenameResult entry) {
        this.name = name;
        this.entry = entry;
    }

    /**
     * Only the entry form is posted here, so folder stays null.
     */
    public static void post(String prefix, RenameResult entry) {
        EventBusUtil.post(new FileEntryEvent(prefix, entry));
    }

}
