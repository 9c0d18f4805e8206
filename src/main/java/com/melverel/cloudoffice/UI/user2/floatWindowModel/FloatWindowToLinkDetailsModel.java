package com.melverel.cloudoffice.UI.user2.floatWindowModel;

/**
 * Arguments saved for reopening a link page from the float window. All values are fixed in the
 * constructor, and the field defaults of false are always overwritten by it.
 */
public class FloatWindowToLinkDetailsModel {

    protected String url;
    protected String titleStr;

    private boolean mIsShowMore = false;

    private boolean forceTitle = false;

    protected String gid;

    /**
     * isMore is stored as mIsShowMore and read back through isShowMore().
     */
    public FloatWindowToLinkDetailsModel(String url, String titleStr, boolean isMore, boolean forceTitle, String gid) {
        this.url = url;
        this.titleStr = titleStr;
        this.mIsShowMore = isMore;
        this.forceTitle = forceTitle;
        this.gid = gid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public boolean isShowMore() {
        return mIsShowMore;
    }

    public void setShowMore(boolean mIsShowMore) {
        this.mIsShowMore = mIsShowMore;
    }

    public boolean isForceTitle() {
        return forceTitle;
    }

    public void setForceTitle(boolean forceTitle) {
        this.forceTitle = forceTitle;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
