package com.melverel.cloudoffice.UI.user.contact.model2;

/**
 * 存储本地通讯录
 */
public class ContactState {
    /**
     * Holds only per-row UI state keyed by contactId; the id is fixed at construction and has no
     * setter.
     */
    private String contactId;
    private String sortKey;
    private String searchKey;                   // 搜索key
    /**
     * Starts true so a new row shows until a filter hides it; checked, selectable and expanded
     * start false.
     */
    private boolean visible = true;        // 是否显示
    private boolean checked;                          // 是否选中
    private boolean selectable;                   // 是否可选
    private boolean expanded;                   // 是否可展开

    public ContactState(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
