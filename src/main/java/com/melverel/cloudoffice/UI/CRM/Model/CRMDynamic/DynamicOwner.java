/*
 * Pairs the publisher's user id, as a string, with a display name; only the name can be read back.
 */
package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

/**
 * 动态的发布者
 */
public class DynamicOwner {
    private String uid;
    private String name;

    public DynamicOwner(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
