package com.melverel.cloudoffice.UI.user.contact.detail;

import android.provider.ContactsContract;

import java.io.Serializable;

public class ImEntry implements Serializable {
    private String handle;
    private int protocol;
    private String customProtocol;
    private String recordId;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setCustomProtocol(String customProtocol) {
        this.customProtocol = customProtocol;
    }

    public String getCustomProtocol() {
        return customProtocol;
    }

    /**
     * Every PROTOCOL_ constant not listed falls back to "CUSTOM", as does a default protocol of 0
     * unless it matches a listed constant.
     */
    public String protocolLabel(int type) {
        String label = "CUSTOM";
        if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM) {
            label = "AIM";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK) {
            label = "GOOGLETALK";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ) {
            label = "ICQ";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER) {
            label = "JABBER";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN) {
            label = "MSN";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ) {
            label = "QQ";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE) {
            label = "SKYPE";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO) {
            label = "YAHOO";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_NETMEETING) {
            label = "NETMEETING";
        } else if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM) {
            label = "CUSTOM";
        }
        return label;
    }
}
