package com.melverel.cloudoffice.UI.user.contact.platform.entity;

import java.io.Serializable;

/**
 * 手机号码
 * 
 */
public class DevicePhoneNumber implements Serializable {

    private int type;
    private String number;
    private String label;

    public DevicePhoneNumber() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Maps a phone type keyword to its Phone.TYPE code; unknown, null and "CUSTOM" give 0.
     */
    public int parseType(String type) {
        if ("HOME"
                .equals(type)) {
            return 1;
        } else if ("MOBILE"
                .equals(type)) {
            // These codes are not in keyword order, for example "MOBILE" is 2 and "WORK_FAX" is 4,
            // so keep each pair intact when editing.
            return 2;
        } else if ("WORK"
                .equals(type)) {
            return 3;
        } else if ("PAGER"
                .equals(type)) {
            return 6;
        } else if ("MAIN"
                .equals(type)) {
            return 12;
        } else if ("WORK_MAIN"
                .equals(type)) {
            return 10;
        } else if ("WORK_MOBILE"
                .equals(type)) {
            return 17;
        } else if ("WORK_PAGER"
                .equals(type)) {
            return 18;
        } else if ("WORK_FAX"
                .equals(type)) {
            return 4;
        } else if ("HOME_FAX"
                .equals(type)) {
            return 5;
        } else if ("OTHER_FAX"
                .equals(type)) {
            return 13;
        } else if ("OTHER"
                .equals(type)) {
            return 7;
        } else if ("ASSISTANT"
                .equals(type)) {
            return 19;
        } else if ("ISDN"
                .equals(type)) {
            return 11;
        } else if ("CALLBACK"
                .equals(type)) {
            return 8;
        } else if ("CAR"
                .equals(type)) {
            return 9;
        } else if ("MMS"
                .equals(type)) {
            return 20;
        } else if ("RADIO"
                .equals(type)) {
            return 14;
        } else if ("TELEX"
                .equals(type)) {
            return 15;
        } else if ("TTY_TDD"
                .equals(type)) {
            return 16;
        } else if ("CUSTOM"
                .equals(type)) {
            return 0;
        } else {
            return 0;
        }
    }
}
