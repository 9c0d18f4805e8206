package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 应聘信息
 */

public class RecruitApplyInfo extends BaseResponse {

    /**
     * 招聘ID
     */
    private int offerId;
    /**
     * 应聘ID
     */
    private int applyId;
    private int gid;
    private int manageUid;
    /**
     * 新建它的uid
     */
    private int createUid;
    /**
     * 简历所属用户
     */
    private int resumeUid;
    /**
     * 简历ID
     */
    private int resumeId;
    /**
     * 推荐者uid
     */
    private int recommendUid;
    /**
     * 应招者所属招聘管理员uid
     */
    private int jobManageUid;
    private String reasonDesc;
    private int tplId;
    private int depId;
    private String subject;

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setManageUid(int manageUid) {
        this.manageUid = manageUid;
    }

    public int getCreateUid() {
        return createUid;
    }

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public int getResumeUid() {
        return resumeUid;
    }

    public void setResumeUid(int resumeUid) {
        this.resumeUid = resumeUid;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setRecommendUid(int recommendUid) {
        this.recommendUid = recommendUid;
    }

    public void setJobManageUid(int jobManageUid) {
        this.jobManageUid = jobManageUid;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setTplId(int tplId) {
        this.tplId = tplId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }




    /**
     * An empty object is treated like null, leaving every field at its default of 0 or null.
     */
    @Override
    protected void parseJsonObject(JSONObject data) {
        MethodBeat.i(36865);
        if (null != data && data.length() > 0) {
            setOfferId(data.optInt("offer_id"));
            setApplyId(data.optInt("apply_id"));
            setGid(data.optInt("gid"));
            setManageUid(data.optInt("manage_uid"));
            setCreateUid(data.optInt("create_uid"));
            setResumeUid(data.optInt("resume_uid"));
            setResumeId(data.optInt("resume_id"));
            setRecommendUid(data.optInt("recommend_uid"));
            setJobManageUid(data.optInt("job_manage_uid"));
            // optString returns "" when absent, so reasonDesc and subject are never null after
            // parsing.
            setReasonDesc(data.optString("reason_desc"));
            setTplId(data.optInt("tpl_id"));
            setDepId(data.optInt("dep_id"));
            setSubject(data.optString("subject"));
        }
        MethodBeat.o(36865);
    }
}
