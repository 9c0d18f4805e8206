package com.melverel.cloudoffice.UI.user2.floatWindowModel;

/**
 * Arguments saved for reopening a task details page from the float window. schType is an int
 * passed through unchanged; no range is checked here.
 */
public class FloatWindowToTaskDetailsModel {

    private String gid;
    private String schId;
    private int schType;
    private boolean showLoading;
    private String snapId;
    private boolean isPullRefresh;
    private String params;
    private boolean recycle;
    private String searchKey;

    /**
     * Nine positional arguments of mixed types; the three booleans, showLoading, isPullRefresh and
     * recycle, are easy to swap without any compile error.
     */
    public FloatWindowToTaskDetailsModel(String gid, String schId, int schType, boolean showLoading, String snapId, boolean isPullRefresh, String params, boolean recycle, String searchKey) {
        this.gid = gid;
        this.schId = schId;
        this.schType = schType;
        this.showLoading = showLoading;
        this.snapId = snapId;
        this.isPullRefresh = isPullRefresh;
        this.params = params;
        this.recycle = recycle;
        this.searchKey = searchKey;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public int getSchType() {
        return schType;
    }

    public void setSchType(int schType) {
        this.schType = schType;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getSnapId() {
        return snapId;
    }

    public void setSnapId(String snapId) {
        this.snapId = snapId;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public boolean isRecycle() {
        return recycle;
    }

    public void setRecycle(boolean recycle) {
        this.recycle = recycle;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
