package com.melverel.cloudoffice.UI.recruit.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted when the count of new recruit items of a group changed for a user; the recruit pages of
 * that user and group reload their numbers when the count is positive.
 */
public class RecruitCountEvent {

    private String userCode;
    private String gid;
    private int count;

    public RecruitCountEvent(String userCode, String gid, int count) {
        this.userCode = userCode;
        this.gid = gid;
        this.count = count;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getGid() {
        return gid;
    }

    public int getCount() {
        return count;
    }
}
