/*
 * Holds one row of the visibility-scope list, with checked and group flags that start false and
 * change only through their setters.
 */
package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import java.io.Serializable;

/**
 * 动态可见范围列表的一行: type 0 是分组标题, type 1 是一个分组或一个联系人。
 * Rows travel in an intent extra, so the spannable display name is not serialized.
 */
public class CRMDynamicItem implements Serializable {
    private int type;
    private String name;
    private String id;
    private String face;
    /**
     * Because it is transient, a row that is read back from serialized form returns null from
     * getDisplayName.
     */
    private transient CharSequence displayName;
    private boolean deleted;
    private boolean checked;
    private boolean group;

    public CRMDynamicItem(int type, String name, String id, String face, CharSequence displayName, boolean deleted) {
        this.type = type;
        this.name = name;
        this.id = id;
        this.face = face;
        this.displayName = displayName;
        this.deleted = deleted;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * 联系人行的 id 就是用户 id。
     */
    public String getUserId() {
        // Returns the same value as getId.
        return id;
    }

    public String getFace() {
        return face;
    }

    /**
     * Returns the same value as getFace.
     */
    public String getAvatarUrl() {
        return face;
    }

    public CharSequence getDisplayName() {
        return displayName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }
}
