package com.melverel.cloudoffice.UI.user.contact.detail;

import android.provider.ContactsContract;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

/**
 * Serializable value holder for one website entry; type holds a ContactsContract website code.
 */
public class Website implements Serializable {
    private String label;

    private int type;

    private String url;
    private String customLabel;

    public void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
     * Maps a name to its ContactsContract website code, e.g. "BLOG" gives 2. Null, unknown or
     * differently cased names give 0, the CUSTOM code.
     */
    public int parseType(String type) {
        MethodBeat.i(63541);
        int result = 0;
        if ("HOMEPAGE".equals(type)) {
            result = 1;
        } else if ("HOME".equals(type)) {
            result = 4;
        } else if ("WORK".equals(type)) {
            result = 5;
        } else if ("BLOG".equals(type)) {
            result = 2;
        } else if ("OTHER".equals(type)) {
            result = 7;
        } else if ("PROFILE".equals(type)) {
            result = 3;
        } else if ("FTP".equals(type)) {
            result = 6;
        } else if ("CUSTOM".equals(type)) {
            result = 0;
        }
        MethodBeat.o(63541);
        return result;
    }

    /**
     * Inverse of parseType; any unlisted code returns "CUSTOM", so the result is never null.
     */
    public String typeName(int type) {
        switch (type) {
            case ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE:
                return "HOMEPAGE";
            case ContactsContract.CommonDataKinds.Website.TYPE_HOME:
                return "HOME";
            case ContactsContract.CommonDataKinds.Website.TYPE_WORK:
                return "WORK";
            case ContactsContract.CommonDataKinds.Website.TYPE_BLOG:
                return "BLOG";
            case ContactsContract.CommonDataKinds.Website.TYPE_OTHER:
                return "OTHER";
            case ContactsContract.CommonDataKinds.Website.TYPE_PROFILE:
                return "PROFILE";
            case ContactsContract.CommonDataKinds.Website.TYPE_FTP:
                return "FTP";
            case ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM:
                return "CUSTOM";
        }
        return "CUSTOM";
    }
    
    

    private String contactId;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}
