package com.melverel.cloudoffice.UI.user.contact.detail;

import android.provider.ContactsContract;

import java.io.Serializable;

/**
 * Serializable value holder for one relation; type holds a ContactsContract relation code.
 */
public class Relation implements Serializable {
    /**
     * 名称
     */
    private String name;
    /**
     * 类型
     * ASSISTANT
     * BROTHER
     * CHILD
     * DOMESTIC_PARTNER
     * FATHER
     * FRIEND
     * MANAGER
     * MOTHER
     * PARENT
     * PARTNER
     * REFERRED_BY
     * RELATIVE
     * SISTER
     * SPOUSE
     * CUSTOM
     */
    private int type;

    private String label;

    private String customLabel;

    public void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Converts a relation code to its name; unlisted codes give "CUSTOM". There is no parseType
     * here, so names are not converted back to codes in this class.
     */
    public String typeName(int type) {
        switch (type) {
            case ContactsContract.CommonDataKinds.Relation.TYPE_ASSISTANT:
                return "ASSISTANT";
            case ContactsContract.CommonDataKinds.Relation.TYPE_BROTHER:
                return "BROTHER";
            case ContactsContract.CommonDataKinds.Relation.TYPE_CHILD:
                return "CHILD";
            case ContactsContract.CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER:
                return "DOMESTIC_PARTNER";
            case ContactsContract.CommonDataKinds.Relation.TYPE_FATHER:
                return "FATHER";
            case ContactsContract.CommonDataKinds.Relation.TYPE_FRIEND:
                return "FRIEND";
            case ContactsContract.CommonDataKinds.Relation.TYPE_MANAGER:
                return "MANAGER";
            case ContactsContract.CommonDataKinds.Relation.TYPE_MOTHER:
                return "MOTHER";
            case ContactsContract.CommonDataKinds.Relation.TYPE_PARENT:
                return "PARENT";
            case ContactsContract.CommonDataKinds.Relation.TYPE_PARTNER:
                return "PARTNER";
            case ContactsContract.CommonDataKinds.Relation.TYPE_REFERRED_BY:
                return "REFERRED_BY";
            case ContactsContract.CommonDataKinds.Relation.TYPE_RELATIVE:
                return "RELATIVE";
            case ContactsContract.CommonDataKinds.Relation.TYPE_SISTER:
                return "SISTER";
            case ContactsContract.CommonDataKinds.Relation.TYPE_SPOUSE:
                return "SPOUSE";
            case ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM:
                return "CUSTOM";
        }
        return "CUSTOM";

    }

    private String contactId;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}
