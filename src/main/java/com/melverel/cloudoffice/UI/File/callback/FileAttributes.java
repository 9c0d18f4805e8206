package com.melverel.cloudoffice.UI.File.callback;

public class FileAttributes extends NamedFileBase {
    private String name;
    private String ownerId;
    private int ownerLevel;
    private String parentId;
    private int parentLevel;
    private String shareId;
    /**
     * The sort order, level and view mode start as "1", 1 and "1"; the other fields stay null or 0
     * until set.
     */
    private String sortOrder = "1";
    private int level = 1;
    private String viewMode = "1";

    public String getName3() {
        return this.name;
    }

    public void setName2(String str) {
        this.name = str;
    }

    public String getParentId() {
        return this.parentId;
    }

    /**
     * Sets the parent id and its level together; setParentId alone leaves parentLevel unchanged.
     */
    public void setParentIdAndLevel(String str, int i2) {
        this.parentId = str;
        this.parentLevel = i2;
    }

    public String getShareId() {
        return this.shareId;
    }

    /**
     * This sets the shared "level" field, which is separate from parentLevel and ownerLevel.
     */
    public void setShareIdAndLevel(String str, int level) {
        this.shareId = str;
        this.level = level;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    /**
     * Sets the owner id and its level together; setOwnerId alone leaves ownerLevel unchanged.
     */
    public void setOwnerIdAndLevel(String str, int i2) {
        this.ownerId = str;
        this.ownerLevel = i2;
    }

    public void setParentId(String str) {
        this.parentId = str;
    }

    public void setShareId(String str) {
        this.shareId = str;
    }

    public String getViewMode() {
        return this.viewMode;
    }

    public void setViewMode(String str) {
        this.viewMode = str;
    }

    public String getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(String str) {
        this.sortOrder = str;
    }

    public void setOwnerId(String str) {
        this.ownerId = str;
    }

    public int getParentLevel() {
        return this.parentLevel;
    }

    public int getLevel() {
        return this.level;
    }

    public int getOwnerLevel() {
        return this.ownerLevel;
    }
}
