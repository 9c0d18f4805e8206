package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A link inside a reply's text, as the answer lists it under "links": the text shown, the url it
 * opens, and for a mention the user (at) it names. The text holds the link as a placeholder whose
 * number is the link's index in that list.
 */
public class ReplyLinkModel implements Serializable {
    private String text;
    private String url;
    private String at;
    private String code;
    private String name;
    private String subtitle;
    private String userId;
    private String userName;
    private String gid;

    public ReplyLinkModel() {
    }

    public ReplyLinkModel(JSONObject json) {
        this(json, null);
    }

    public ReplyLinkModel(JSONObject json, String gid) {
        this.gid = gid;
        text = json.optString("text");
        url = json.optString("url");
        at = json.optString("at");
        code = json.optString("code");
        name = json.optString("name", text);
        subtitle = json.optString("subtitle");
        userId = json.optString("user_id", at);
        userName = json.optString("user_name", text);
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getAt() {
        return at;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getGid() {
        return gid;
    }
}
