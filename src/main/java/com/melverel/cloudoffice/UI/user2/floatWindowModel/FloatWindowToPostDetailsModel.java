package com.melverel.cloudoffice.UI.user2.floatWindowModel;

/**
 * Arguments saved for reopening a post details page from the float window. Every value is set only
 * through the constructor or the setters; there is no validation.
 */
public class FloatWindowToPostDetailsModel {

    private String gid;
    private String mTid;
    private String mFloorId;
    private boolean mIsShowShortCut;
    private boolean showStar;
    private boolean showLoading;
    private boolean isFromFeed;

    /**
     * Four trailing boolean arguments of the same type; their order is shortcut, star, loading,
     * then feed, and a mix-up would compile silently.
     */
    public FloatWindowToPostDetailsModel(String gid, String mTid, String mFloorId, boolean mIsShowShortCut, boolean showStar, boolean showLoading, boolean isFromFeed) {
        this.gid = gid;
        this.mTid = mTid;
        this.mFloorId = mFloorId;
        this.mIsShowShortCut = mIsShowShortCut;
        this.showStar = showStar;
        this.showLoading = showLoading;
        this.isFromFeed = isFromFeed;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTid() {
        return mTid;
    }

    public void setTid(String mTid) {
        this.mTid = mTid;
    }

    public String getFloorId() {
        return mFloorId;
    }

    public void setFloorId(String mFloorId) {
        this.mFloorId = mFloorId;
    }

    public boolean isShowShortCut() {
        return mIsShowShortCut;
    }

    public void setShowShortCut(boolean mIsShowShortCut) {
        this.mIsShowShortCut = mIsShowShortCut;
    }

    public boolean isShowStar() {
        return showStar;
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isFromFeed() {
        return isFromFeed;
    }

    public void setFromFeed(boolean fromFeed) {
        isFromFeed = fromFeed;
    }
}
