package com.melverel.cloudoffice.UI.recruit.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted when the status of a resume changes: the group, the resume, its new status and its
 * manager. A negative action asks the lists to reload from the top instead of updating one row.
 */
public class ResumeStatusEvent {

    private String gid;
    private String resumeId;
    private String status;
    private String managerUid;
    private String managerName;
    private int action;

    public ResumeStatusEvent(String gid, String resumeId, String status, String managerUid, String managerName, int action) {
        this.gid = gid;
        this.resumeId = resumeId;
        this.status = status;
        this.managerUid = managerUid;
        this.managerName = managerName;
        this.action = action;
    }

    public static void post(String gid, String resumeId, String status, String managerUid, String managerName, int action) {
        EventBusUtil.post(new ResumeStatusEvent(gid, resumeId, status, managerUid, managerName, action));
    }

    public String getGid() {
        return gid;
    }

    public String getResumeId() {
        return resumeId;
    }

    /**
     * The id of the resume whose status changed.
     */
    public String getId() {
        return resumeId;
    }

    public String getStatus() {
        return status;
    }

    public String getManagerUid() {
        return managerUid;
    }

    public String getManagerName() {
        return managerName;
    }

    public int getAction() {
        return action;
    }

    public int getCode() {
        return action;
    }

    /**
     * True when the lists should reload instead of updating one row.
     */
    public boolean isRefresh() {
        return action < 0;
    }
}
