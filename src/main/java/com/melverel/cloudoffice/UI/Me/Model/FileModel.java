package com.melverel.cloudoffice.UI.Me.Model;

import android.text.Spanned;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.TimeSpanUtil;

/**
 * Stored file row; PickId is unique, and inserting a duplicate replaces the existing row.
 */
@Table(name = "files")
public class FileModel extends Model {

    @Column(name = "PickId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String pickCode;

    @Column(name = "Name")
    private String name;

    @Column(name = "Size")
    private long size;

    @Column(name = "DateTime")
    private long dateTime;

    @Column(name = "Path")
    private String path;

    @Column(name = "gid")
    private String gid;

    private String sizeText;

    private Spanned dateText;

    /**
     * -1 marks the category as not yet computed.
     */
    private int category = -1;

    public String getPickCode() {
        return pickCode;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getPath() {
        return path;
    }

    public int getCategory() {
        // Computed from the name once and then cached, so later name changes do not update it.
        if (category == -1) {
            category = com.melverel.cloudoffice.Download.New.util.FileTypeHelper.getFileType(java.net.URLConnection.guessContentTypeFromName(this.name));
        }
        return category;
    }

    public String getSizeText() {
        // Formatted lazily and cached; an empty cached text triggers formatting again.
        if (TextUtils.isEmpty(this.sizeText) && this.size >= 0) {
            sizeText = FileUtils.formatSize(this.size);
        }
        return this.sizeText;
    }

    public Spanned getDateText() {
        // A dateTime of zero or less leaves the text null.
        if (this.dateText == null && dateTime > 0) {
            this.dateText = TimeSpanUtil.toTimeSpanString(dateTime);
        }
        return this.dateText;
    }
}
