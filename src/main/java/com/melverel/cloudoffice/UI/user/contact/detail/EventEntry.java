package com.melverel.cloudoffice.UI.user.contact.detail;

import android.provider.ContactsContract;

import java.io.Serializable;

public class EventEntry implements Serializable {
    private String date;
    private int type;
    private String label;
    private String recordId;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
     * Unlisted types give "CUSTOM"; there is no reverse typeFromLabel in this class.
     */
    public String labelFromType(int type) {
        String label = "CUSTOM";
        if (type == ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY) {
            label = "ANNIVERSARY";
        } else if (type == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
            label = "BIRTHDAY";
        } else if (type == ContactsContract.CommonDataKinds.Event.TYPE_OTHER) {
            label = "OTHER";
        } else if (type == ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM) {
            label = "CUSTOM";
        }
        return label;
    }
}
