/*
 * Pairs a group's member total with its pending-review members; both fields are final and set once
 * in the constructor.
 */
package com.melverel.cloudoffice.UI.user.contact.model;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.List;

/**
 * 分组成员总数以及其中待审核的成员
 */
public class ContactCountResult {

    /** 成员总数 */
    public final int total;

    /** 待审核的成员 */
    public final List<CloudContact> contacts;

    public ContactCountResult(int total, List<CloudContact> contacts) {
        this.total = total;
        this.contacts = contacts;
    }
}
