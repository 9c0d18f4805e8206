package com.melverel.cloudoffice.UI.News.model;

/**
 * Holds the fields of a news post being composed. Visibility and topic lists are kept as
 * preformatted strings rather than lists.
 */
public class NewsDraft extends BaseResponse {

    private String newsContent;   //资讯内容
    private String subject;  //资讯标题
    /**
     * Holds a comma-joined id string such as the one getAllowGroupsIds produces.
     */
    private String allowGroups; //可见各部门groupid
    /**
     * Holds a comma-joined uid string such as the one getAllowUidIds produces.
     */
    private String allowUids;   //可见成员userid
    private String image;    //资讯封面图片地址
    private String newsCateId;   //资讯类别
    private String newsTopicIds; //资讯话题
    private String pickCodes;
    /**
     * Defaults to 0 until setH5Ueditor changes it.
     */
    private int h5_ueditor = 0;


    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getNewsTopicIds() {
        return newsTopicIds;
    }

    public void setNewsTopicIds(String newsTopicIds) {
        this.newsTopicIds = newsTopicIds;
    }

    public String getNewsCateId() {
        return newsCateId;
    }

    public void setNewsCateId(String newsCateId) {
        this.newsCateId = newsCateId;
    }

    public String getSubject() {
        return subject;
    }


    public String getAllowGroups() {
        return allowGroups;
    }

    public void setAllowGroups(String allowGroups) {
        this.allowGroups = allowGroups;
    }

    public String getAllowUids() {
        return allowUids;
    }

    public void setAllowUids(String allowUids) {
        this.allowUids = allowUids;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getH5Ueditor() {
        return h5_ueditor;
    }

    public void setH5Ueditor(int h5_ueditor) {
        this.h5_ueditor = h5_ueditor;
    }

    public String getPickCodes() {
        return pickCodes;
    }

    public void setPickCodes(String pickCodes) {
        this.pickCodes = pickCodes;
    }
}
