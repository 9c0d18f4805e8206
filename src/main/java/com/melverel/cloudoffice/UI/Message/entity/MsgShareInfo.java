package com.melverel.cloudoffice.UI.Message.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a shared-card message carries: the share type (0 a module item, 2/5 a business card, 6 a dynamic,
 * 8 a chat record, 12 a paper, 13 an offer), for type 0 the module it comes from, and its title.
 */
public class MsgShareInfo implements Serializable {

    public String title;
    private int shareType;
    private int moduleType;
    private String url;

    public int getShareType() {
        return shareType;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
