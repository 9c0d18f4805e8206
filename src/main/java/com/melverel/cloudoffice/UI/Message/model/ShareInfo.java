package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONObject;

/**
 * 分享信息
 */

public class ShareInfo extends com.melverel.cloudoffice.Base.New.JsonResponse {

    /**
     * All four fields become empty strings, not null, when the response omits them, since
     * optString defaults to "".
     */
    private String sms;
    private String title;
    private String desc;
    private String url;

    public ShareInfo() {

    }


    public ShareInfo(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    @Override
    protected void parseData(JSONObject json) {
        sms = json.optString("sms");
        title = json.optString("title");
        url = json.optString("url");
        desc = json.optString("desc");
    }

    public String getSms() {
        return sms;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
