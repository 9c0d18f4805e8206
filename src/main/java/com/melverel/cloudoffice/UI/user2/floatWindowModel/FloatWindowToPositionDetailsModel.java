package com.melverel.cloudoffice.UI.user2.floatWindowModel;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;

/**
 * Arguments saved for reopening a job position details page from the float window. It carries both
 * the id fields and the full JobItem, which are not checked against each other.
 */
public class FloatWindowToPositionDetailsModel {

    private String detailsUrl;

    private String mJobId;

    private String mAuthorUid;

    /**
     * Kept as a String, not a boolean; its values are passed through unchanged.
     */
    private String mIsAllow;

    private RecruitmentResult.JobItem item;

    private String mTitle, mDesc, mPicUrl;

    private String gid;

    private int type;

    /**
     * The parameters are in snake case but are stored in camel-case fields; the getter for
     * is_allow is getAllow.
     */
    public FloatWindowToPositionDetailsModel(String detailsUrl, String jobId, String author_uid, String is_allow, RecruitmentResult.JobItem item, String mTitle, String mDesc, String mPicUrl, String gid, int type) {
        this.detailsUrl = detailsUrl;
        this.mJobId = jobId;
        this.mAuthorUid = author_uid;
        this.mIsAllow = is_allow;
        this.item = item;
        this.mTitle = mTitle;
        this.mDesc = mDesc;
        this.mPicUrl = mPicUrl;
        this.gid = gid;
        this.type = type;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public String getJobId() {
        return mJobId;
    }

    public void setJobId(String mJobId) {
        this.mJobId = mJobId;
    }

    public String getAuthorUid() {
        return mAuthorUid;
    }

    public void setAuthorUid(String mAuthorUid) {
        this.mAuthorUid = mAuthorUid;
    }

    /**
     * Returns the raw string, unparsed.
     */
    public String getAllow() {
        return mIsAllow;
    }

    public void setAllow(String mIsAllow) {
        this.mIsAllow = mIsAllow;
    }

    public RecruitmentResult.JobItem getItem() {
        return item;
    }

    public void setItem(RecruitmentResult.JobItem item) {
        this.item = item;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
