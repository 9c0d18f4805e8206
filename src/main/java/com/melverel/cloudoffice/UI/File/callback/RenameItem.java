package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * 来重名名的item
 */
public class RenameItem {

    private int sequence;
    private String displayName;
    private String name;
    private FileModel2 fileEntity;
    private boolean checked;
    private int kind;
    private boolean enabled;

    public RenameItem() {
    }

    /**
     * The enabled flag is not set here and starts false.
     */
    public RenameItem(String name, String displayName, int sequence, FileModel2 entity, int kind) {
        this.name = name;
        this.displayName = displayName;
        this.sequence = sequence;
        this.fileEntity = entity;
        this.kind = kind;

    }

    public String getName() {
        return name;
    }

    /**
     * Also renames the linked FileModel2, so the displayed name and the entity stay in step.
     */
    public void setName(String newName) {
        MethodBeat.i(50398);
        this.name = newName;
        if (fileEntity != null) {
            fileEntity.setName(newName);
        }
        MethodBeat.o(50398);
    }


    public String getDisplayName() {
        return displayName;
    }

    /**
     * Changes only the label; the entity name is left alone.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public FileModel2 getFileEntity() {
        return fileEntity;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
