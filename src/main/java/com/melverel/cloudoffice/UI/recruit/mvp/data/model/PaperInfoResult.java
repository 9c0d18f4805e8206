package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 测评的信息
 */

public class PaperInfoResult extends BaseResponse {
    private PaperInfo paper;

    public PaperInfo getPaper() {
        return paper;
    }

    public void setPaper(PaperInfo paper) {
        this.paper = paper;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        // A null json leaves paper unset, so getPaper returns null.
        if (json != null) {
            PaperInfo info = new PaperInfo();
            info.setUrl(json.optString("url"));
            info.setPaperName(json.optString("paper_name"));
            info.setGroupName(json.optString("group_name"));
            info.setGroupPic(json.optString("group_pic"));
            setPaper(info);
        }
    }

    /**
     * Serializable so it can be passed between screens as one object.
     */
    public static class PaperInfo implements Serializable {
        private String url;
        private String paperName;
        private String groupName;
        private String groupPic;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupPic() {
            return groupPic;
        }

        public void setGroupPic(String groupPic) {
            this.groupPic = groupPic;
        }
    }
}
