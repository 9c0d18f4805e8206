package com.melverel.cloudoffice.UI.user.contact.platform.entity;

import java.io.Serializable;

/**
 * Serializable website entry; type holds the website type code.
 */
public class DeviceWebsite implements Serializable {

    private String url;
    private int type;
    private String label;

    public DeviceWebsite() {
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

    public void setLabel(String plabel) {
        this.label = plabel;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Maps a website keyword to its type code; unknown, null and "CUSTOM" give 0.
     */
    public int parseType(String type) {
        if ("HOMEPAGE"
                .equals(type)) {
            return 1;
        } else if ("HOME"
                .equals(type)) {
            // "HOME" is 4 and "HOMEPAGE" is 1; the similar names have different codes.
            return 4;
        } else if ("WORK"
                .equals(type)) {
            return 5;
        } else if ("BLOG"
                .equals(type)) {
            return 2;
        } else if ("OTHER"
                .equals(type)) {
            return 7;
        } else if ("PROFILE"
                .equals(type)) {
            return 3;
        } else if ("FTP"
                .equals(type)) {
            return 6;
        } else if ("CUSTOM"
                .equals(type)) {
            return 0;
        } else {
            return 0;
        }
    }
}
