package com.melverel.cloudoffice.UI.user.contact.detail;

import android.provider.ContactsContract;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

public class EmailEntry implements Serializable {
    private String address;
    private String label;
    private int type;
    private String recordId;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Unmatched or null labels fall back to TYPE_CUSTOM; "MOBILE" is the only label beyond the
     * postal set.
     */
    public int typeFromLabel(String status) {
        MethodBeat.i(63562);
        int type = ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM;
        if ("HOME".equals(status)) {
            type = ContactsContract.CommonDataKinds.Email.TYPE_HOME;
        } else if ("WORK".equals(status)) {
            type = ContactsContract.CommonDataKinds.Email.TYPE_WORK;
        } else if ("OTHER".equals(status)) {
            type = ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
        } else if ("MOBILE".equals(status)) {
            type = ContactsContract.CommonDataKinds.Email.TYPE_MOBILE;
        } else if ("CUSTOM".equals(status)) {
            type = ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM;
        }
        MethodBeat.o(63562);
        return type;
    }

    /**
     * Any type not listed, including 0 for a new entry, returns "CUSTOM".
     */
    public String labelFromType(int type) {
        String label = "CUSTOM";
        if (type == ContactsContract.CommonDataKinds.Email.TYPE_HOME) {
            label = "HOME";
        } else if (type == ContactsContract.CommonDataKinds.Email.TYPE_WORK) {
            label = "WORK";
        } else if (type == ContactsContract.CommonDataKinds.Email.TYPE_OTHER) {
            label = "OTHER";
        } else if (type == ContactsContract.CommonDataKinds.Email.TYPE_MOBILE) {
            label = "MOBILE";
        } else if (type == ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
            label = "CUSTOM";
        }
        return label;
    }
}
