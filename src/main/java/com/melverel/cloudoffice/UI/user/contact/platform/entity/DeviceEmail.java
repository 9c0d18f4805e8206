package com.melverel.cloudoffice.UI.user.contact.platform.entity;

import java.io.Serializable;

/**
 * Serializable email entry; type holds the integer email type code.
 */
public class DeviceEmail implements Serializable {

    private String address;
    private int type;
    private String label;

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

    public void setLabel(String plabel) {
        this.label = plabel;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Maps a type keyword to the email type code; unknown, null and "CUSTOM" all give 0.
     */
    public int parseType(String type) {
        if ("HOME"
                .equals(type)) {
            return 1;
        } else if ("WORK"
                .equals(type)) {
            return 2;
        } else if ("OTHER"
                .equals(type)) {
            return 3;
        } else if ("MOBILE"
                .equals(type)) {
            // "MOBILE" maps to 4 here, unlike the phone mapping, because email type codes are a
            // separate numbering.
            return 4;
        } else if ("CUSTOM"
                .equals(type)) {
            return 0;
        } else {
            return 0;
        }
    }
}
