package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Saved resume-filter settings. -1 means "no filter". A server value is copied only when it is
 * present and passes the check for its field (>= 0, > 0 or non-empty); otherwise the default
 * stays.
 */
public class RecruitUserSetting extends BaseResponse {
    private int recruitId;
    private int userId;
    private int groupId;
    private int workExp = -1;//工作经验
    private int edu = -1;//学历层次
    private int workPlace = -1;//工作地点
    private String workPayMin;//薪水起始
    private String workPayMax;//薪水结束
    private int workType = -1;//工作性质
    private int professionLevelId;//所属行业
    private int expectSalaryMonth = -1;//期望薪水
    private int workStatus = -1;//求职状态
    private String ageRange;//年龄范围
    private int marriage = -1;//婚姻
    private int gender = -1;//性别
    private int birthplace = -1;//籍贯
    private int status = 115;//简历状态
    private int createTime;
    private int updateTime;
    private int jobPosition;
    private int jobId = -1;
    private int onlyShowAdmin;
    private int onlyShowManage;//管理的简历
    private int onlyShowCollect;//收藏的简历

    private int onlyShowRecommend;//智能推荐人才
    private int onlyShowNewResume;//未查看的简历
    private int onlyShowAllowResume;
    private int startTime;//有效期
    private int endTime;//有效期
    private int createTimeRange;
    private int jobType = 1;
    private String conditionCates;//分类id
    private int cateIds;//分类
    private int recruitChannelId = -1;//渠道id
    private String jobName;//职务名

    @Override
    protected void parseJsonObject(JSONObject o) {
        MethodBeat.i(36633);
        this.recruitId = o.optInt("id");
        this.userId = o.optInt("user_id");
        this.groupId = o.optInt("gid");
        JSONObject userSetting = o.optJSONObject("user_setting");
        JSONObject getResume = userSetting != null ? userSetting.optJSONObject("get_resume") : null;
        if (getResume != null) {
            if (getResume.has("work_exp") && getResume.optInt("work_exp") >= 0) {
                this.workExp = getResume.optInt("work_exp");
            }
            if (getResume.has("edu") && getResume.optInt("edu") >= 0) {
                this.edu = getResume.optInt("edu");
            }
            if (getResume.has("work_place") && getResume.optInt("work_place") >= 0) {
                this.workPlace = getResume.optInt("work_place");
            }
            if (getResume.has("work_type") && getResume.optInt("work_type") >= 0) {
                this.workType = getResume.optInt("work_type");
            }
            // Read without a presence check, so a missing key gives 0, not -1.
            this.professionLevelId = getResume.optInt("profession_level_id");
            // Defaults to -1 when absent; it is overwritten with -2 below when
            // only_show_admin_resume is 1.
            this.jobId = getResume.optInt("job_id", -1);
            if (getResume.has("expect_salary_month") && getResume.optInt("expect_salary_month") >= 0) {
                this.expectSalaryMonth = getResume.optInt("expect_salary_month");
            }
            if (getResume.has("work_status") && getResume.optInt("work_status") >= 0) {
                this.workStatus = getResume.optInt("work_status");
            }
            if (getResume.has("age_range") && !TextUtils.isEmpty(getResume.optString("age_range"))) {
                this.ageRange = getResume.optString("age_range");
            }
            if (getResume.has("marriage") && getResume.optInt("marriage") >= 0) {
                this.marriage = getResume.optInt("marriage");
            }
            if (getResume.has("gender") && getResume.optInt("gender") >= 0) {
                this.gender = getResume.optInt("gender");
            }
            if (getResume.has("birthplace") && getResume.optInt("birthplace") >= 0) {
                this.birthplace = getResume.optInt("birthplace");
            }
            // Once get_resume exists, status loses its default of 115. A status below -2, or a
            // missing one, is stored as Integer.MIN_VALUE, which matches ResumeFilter's unset
            // marker for createTimeRange.
            this.status = Integer.MIN_VALUE;

            if (getResume.has("status")) {
                int status = getResume.optInt("status");
                this.status = status >= -2 ? status : Integer.MIN_VALUE;
            }
            onlyShowAdmin = getResume.optInt("only_show_admin_resume");
            if (onlyShowAdmin == 1) {
                // -2 is written into jobId for the admin-only view, so this value can never come
                // from the server field.
                jobId = -2;
            }
            // The JSON key is spelled "only_show_mange"; it must match the server and should not
            // be corrected here.
            if (getResume.has("only_show_mange") && getResume.optInt("only_show_mange") > 0) {
                onlyShowManage = getResume.optInt("only_show_mange");
            }
            if (getResume.has("only_show_collect") && getResume.optInt("only_show_collect") > 0) {
                onlyShowCollect = getResume.optInt("only_show_collect");
            }
            // optInt with fallback -1 keeps a missing or non-numeric value from reading as channel
            // 0.
            if (getResume.has("recruit_channel_id") && getResume.optInt("recruit_channel_id", -1) >= 0) {
                recruitChannelId = getResume.optInt("recruit_channel_id", -1);
            }
            onlyShowRecommend = getResume.optInt("only_show_recommend");
            onlyShowNewResume = getResume.optInt("only_show_new_resume");
            if (getResume.has("only_show_allow_resume") && getResume.optInt("only_show_allow_resume") > 0) {
                onlyShowAllowResume = getResume.optInt("only_show_allow_resume");
            }
            createTimeRange = getResume.optInt("create_time_range");
            if (getResume.has("condition_cates") && !TextUtils.isEmpty(getResume.optString("condition_cates"))) {
                conditionCates = getResume.optString("condition_cates");
            }
            if (getResume.has("other") && getResume.optJSONObject("other") != null) {
                JSONObject jsonObject = getResume.optJSONObject("other");
                jobName = jsonObject.optString("job_name");
            }
            if (getResume.has("work_pay_min") && !TextUtils.isEmpty(getResume.optString("work_pay_min"))) {
                workPayMin = getResume.optString("work_pay_min");

            }
            if (getResume.has("work_pay_max") && !TextUtils.isEmpty(getResume.optString("work_pay_max"))) {
                workPayMax = getResume.optString("work_pay_max");
            }
        }
        JSONObject getJob = userSetting != null ? userSetting.optJSONObject("get_job") : null;
        if (getJob != null) {
            // A missing type here yields 0, overriding the default of 1.
            jobType = getJob.optInt("type");
            jobPosition = getJob.optInt("job_position");
            startTime = getJob.optInt("start_time");
            endTime = getJob.optInt("end_time");
            cateIds = getJob.optInt("cate_ids");
        }
        this.createTime = o.optInt("create_time");
        this.updateTime = o.optInt("update_time");
        MethodBeat.o(36633);
    }

    public int getWorkExp() {
        return workExp;
    }

    public int getEdu() {
        return edu;
    }

    public int getWorkPlace() {
        return workPlace;
    }

    public int getWorkType() {
        return workType;
    }

    public int getExpectSalaryMonth() {
        return expectSalaryMonth;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public int getMarriage() {
        return marriage;
    }

    public int getGender() {
        return gender;
    }

    public int getBirthplace() {
        return birthplace;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJobId() {
        return jobId;
    }

    public int getOnlyShowManage() {
        return onlyShowManage;
    }

    public int getOnlyShowCollect() {
        return onlyShowCollect;
    }


    public int getOnlyShowAllowResume() {
        return onlyShowAllowResume;
    }

    public String getConditionCates() {
        return conditionCates;
    }

    public int getJobType() {
        return jobType;
    }

    public String getJobName() {
        return jobName;
    }

    public int getRecruitChannelId() {
        return recruitChannelId;
    }

    public String getWorkPayMin() {
        return workPayMin;
    }

    public String getWorkPayMax() {
        return workPayMax;
    }

    private String birthplaceStatus;

    public String getBirthplaceStatus() {
        return birthplaceStatus;
    }

    public int getCreateTimeRange() {
        return createTimeRange;
    }

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    private String maxPay;

    public String getMaxPay() {
        return maxPay;
    }

    private String minPay;

    public String getMinPay() {
        return minPay;
    }

    public int getOnlyShowAdmin() {
        return onlyShowAdmin;
    }

    public int getOnlyShowRecommend() {
        return onlyShowRecommend;
    }

    private int professionLevel;

    public int getProfessionLevel() {
        return professionLevel;
    }
}
