package com.melverel.cloudoffice.UI.Me.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "files")
public class FileModel extends Model {
    @Column(name = "gid")
    private String gid;

    /**
     * A second row with the same PickId replaces the old row rather than causing a failure.
     */
    @Column(name = "PickId", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private String pickCode;
    @Column(name = "Name")
    private String name;

    @Column(name = "Path")
    private String path;

    @Column(name = "DateTime")
    private long dateTime;

    @Column(name = "Size")
    private long size;

    private int syncState = -1;

    public String getPath() {
        return path;
    }
}
