package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 招聘系统
 */
public class LinkResult extends BaseResponse {

    public String rawJson;
    public String note;
    private LinkUrl linkInfo;

    /**
     * Stores the raw text before the base parse, so it is kept even when parsing fails.
     */
    @Override
    public  <M extends BaseResponse> M parse(String json) {
        MethodBeat.i(36672);
        rawJson = json;
        M result = super.parse(json);
        MethodBeat.o(36672);
        return result;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36673);
        // linkInfo stays null when there is no "url" key. Callers of getLinkInfo must check for
        // null.
        if (obj.has("url")) {
            linkInfo = new LinkUrl();
            linkInfo.setUrl(obj.optString("url"));
        }
        MethodBeat.o(36673);
    }

    public LinkUrl getLinkInfo() {
        return linkInfo;
    }

    public static class LinkUrl {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    
    private int newFlag;

    public int getNewFlag() {
        return newFlag;
    }
}
}
