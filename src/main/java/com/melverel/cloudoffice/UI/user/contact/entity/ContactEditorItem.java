package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人编辑页的条目
 */
public class ContactEditorItem {
    public int detailType;
    /**
     * 0: none          无内容
     * 1: detail        详情
     * 2: placeholder   占位
     * 3: button        按钮
     */
    public int itemType;
    public ContactDetail detail;
    public ArrayList labels;

    public ContactEditorItem() {
    }

    /**
     * Wraps an existing detail as a detail item. detail must be non-null, and its type becomes
     * detailType.
     */
    public ContactEditorItem(ContactDetail detail, ArrayList labels) {
        this.detailType = detail.type;
        this.detail = detail;
        this.labels = labels;
        this.itemType = 1;
    }

    /**
     * A blank detail item of the given type, ready to be filled in.
     */
    public static ContactEditorItem createDetail(int detailType, ArrayList labels) {
        ContactEditorItem item = new ContactEditorItem();
        item.itemType = 1;
        item.detailType = detailType;
        ContactDetail detail = new ContactDetail();
        detail.type = detailType;
        item.detail = detail;
        item.labels = labels;
        return item;
    }

    public static ContactEditorItem createPlaceholder(int detailType, ArrayList labels) {
        ContactEditorItem item = new ContactEditorItem();
        item.itemType = 2;
        item.detailType = detailType;
        item.labels = labels;
        return item;
    }

    /**
     * A button has no detail or labels, and detailType stays 0.
     */
    public static ContactEditorItem createAddButton() {
        ContactEditorItem item = new ContactEditorItem();
        item.itemType = 3;
        return item;
    }

    /**
     * One item per detail, plus one placeholder only while below maxCount. With max 3 and 3
     * details there is no placeholder. With max 0 there never is one. Null details give just the
     * placeholder when maxCount > 0.
     */
    public static ArrayList buildItems(int detailType, int maxCount, List details, ArrayList allLabels) {
        ArrayList items = new ArrayList();
        if (details != null) {
            for (ContactDetail detail : (List<ContactDetail>) details) {
                items.add(new ContactEditorItem(detail, allLabels));
            }
        }

        if (items.size() < maxCount) {
            items.add(createPlaceholder(detailType, allLabels));
        }

        return items;
    }
}
