package com.melverel.cloudoffice.UI.recruit.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted when the handler or the professional level of a resume changed, so that the detail
 * screen and the lists update the row of that resume.
 */
public class ResumeUpdateEvent {

    private String resumeId;
    private String uid;
    private String handlerUid;
    private String professionLevelName;

    public ResumeUpdateEvent(String resumeId, String uid, String handlerUid, String professionLevelName) {
        this.resumeId = resumeId;
        this.uid = uid;
        this.handlerUid = handlerUid;
        this.professionLevelName = professionLevelName;
    }

    public String getResumeId() {
        return resumeId;
    }

    public String getUid() {
        return uid;
    }

    public String getHandlerUid() {
        return handlerUid;
    }

    public String getProfessionLevelName() {
        return professionLevelName;
    }
}
