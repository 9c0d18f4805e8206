package com.melverel.cloudoffice.UI.user2.floatWindowModel;

/**
 * Arguments saved for reopening a news details page from the float window. The constructor takes
 * gid first, but assigns the fields in a different order; check the argument order by position,
 * not by assignment.
 */
public class FloatWindowToNewsDetailsModel {


    protected String mNewsId;
    protected boolean isRecycle;
    protected String mParams;
    protected boolean mValidate;
    protected boolean isSinglePage;
    private String gid;

    /**
     * The default of 0 is always replaced by the constructor's fromCate argument.
     */
    private int mFromCate = 0;
    private boolean isSavePosition;

    /**
     * Eight arguments, six of them boolean and with similar names; swapping savePosition,
     * isRecycle and isSinglePage would compile silently.
     */
    public FloatWindowToNewsDetailsModel(String gid, String mNewsId, String mParams, boolean mValidate, int fromCate, boolean savePosition, boolean isRecycle, boolean isSinglePage) {
        this.mNewsId = mNewsId;
        this.mParams = mParams;
        this.mValidate = mValidate;
        this.gid = gid;
        this.mFromCate = fromCate;
        this.isSavePosition = savePosition;
        this.isRecycle = isRecycle;
        this.isSinglePage = isSinglePage;
    }


    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public void setNewsId(String mNewsId) {
        this.mNewsId = mNewsId;
    }

    public String getParams() {
        return mParams;
    }

    public void setParams(String mParams) {
        this.mParams = mParams;
    }

    public boolean isValidate() {
        return mValidate;
    }

    public void setValidate(boolean mValidate) {
        this.mValidate = mValidate;
    }

    public int getFromCate() {
        return mFromCate;
    }

    public void setFromCate(int mFromCate) {
        this.mFromCate = mFromCate;
    }

    public boolean isSavePosition() {
        return isSavePosition;
    }

    public void setSavePosition(boolean savePosition) {
        isSavePosition = savePosition;
    }

    public boolean isRecycle() {
        return isRecycle;
    }

    public void setRecycle(boolean recycle) {
        isRecycle = recycle;
    }

    public boolean isSinglePage() {
        return isSinglePage;
    }

    public void setSinglePage(boolean singlePage) {
        isSinglePage = singlePage;
    }
}
