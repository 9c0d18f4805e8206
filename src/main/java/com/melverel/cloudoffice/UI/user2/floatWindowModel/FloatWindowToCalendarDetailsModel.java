package com.melverel.cloudoffice.UI.user2.floatWindowModel;

/**
 * Arguments saved so the calendar details screen can be opened again from the float window. gid is
 * stored first, before the user and calendar ids.
 */
public class FloatWindowToCalendarDetailsModel {

   private String gid;
    private String mUserId;
    private String mCalendarId;
    /**
     * Kept as a raw long, with no unit or conversion applied here.
     */
    private long mTime;
    private String mParam;

    public FloatWindowToCalendarDetailsModel(String gid, String mUserId, String mCalendarId, long mTime, String mParam) {
        this.gid = gid;
        this.mUserId = mUserId;
        this.mCalendarId = mCalendarId;
        this.mTime = mTime;
        this.mParam = mParam;
    }

    public String getGid() {
        return gid;
    }

    /**
     * The lowercase-g name does not match getGid; callers must use setgId.
     */
    public void setgId(String gid) {
        this.gid = gid;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getCalendarId() {
        return mCalendarId;
    }

    public void setCalendarId(String mCalendarId) {
        this.mCalendarId = mCalendarId;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    public String getParam() {
        return mParam;
    }

    public void setParam(String mParam) {
        this.mParam = mParam;
    }
}
