/*
 * Immutable holder built once from a clicked row's contact, position and row type; of the three,
 * only the type is read back here, through getType.
 */
package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * 联系人列表中被点击的一项：联系人、所在位置与行类型
 */
public class ContactItemData {

    private final CloudContact contact;

    private final int position;

    private final int type;

    public ContactItemData(CloudContact contact, int position, int type) {
        this.contact = contact;
        this.position = position;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
