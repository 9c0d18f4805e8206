package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.io.Serializable;

/**
 * Request-side filter. -1 means the field is unset. createTimeRange uses Integer.MIN_VALUE for
 * unset instead, because -1 may be a real value there. minPay and maxPay of "0" are the unset
 * state.
 */
public class ResumeFilter implements Serializable {
    private int workExp = -1;//工作经验
    private int edu = -1;//学历层次
    private int workPlace = -1;//工作地点
    private int workType = -1;//工作性质
    private int professionLevel = -1;//所属行业
    private int expectSalaryMonth = -1;//期望薪资
    private int workStatus = -1;//目前状态

    private int ageRange = -1;//年龄
    private int marriage = -1;//婚姻状况
    private int gender = -1;//性别
    private int birthplace = -1;//籍贯

    private int status = -1;//简历状态
    private int onlyShowManage = -1;//管理的简历
    private int onlyShowCollect = -1;//收藏的简历
    private int onlyShowAdmin = -1;
    private int onlyShowRecommend = -1;//推荐人才
    private int onlyShowNewResume = -1;//未查看的简历
    private int jobId = -1;//职位id
    private int createTimeRange = Integer.MIN_VALUE;
    /**
     * Defaults to 1, not -1, so a job type is always present.
     */
    private int jobType = 1;//职位类型
    private String keyword;//搜索词
    private String minPay = "0";
    private String maxPay = "0";

    public String getMinPay() {
        return minPay;
    }

    public void setMinPay(String minPay) {
        this.minPay = minPay;
    }

    public String getMaxPay() {
        return maxPay;
    }

    public void setMaxPay(String maxPay) {
        this.maxPay = maxPay;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getWorkExp() {
        return workExp;
    }

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public int getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(int workPlace) {
        this.workPlace = workPlace;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getProfessionLevel() {
        return professionLevel;
    }

    public void setProfessionLevel(int professionLevel) {
        this.professionLevel = professionLevel;
    }

    public int getExpectSalaryMonth() {
        return expectSalaryMonth;
    }

    public void setExpectSalaryMonth(int expectSalaryMonth) {
        this.expectSalaryMonth = expectSalaryMonth;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(int ageRange) {
        this.ageRange = ageRange;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(int birthplace) {
        this.birthplace = birthplace;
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getOnlyShowManage() {
        return onlyShowManage;
    }

    public void setOnlyShowManage(int onlyShowManage) {
        this.onlyShowManage = onlyShowManage;
    }

    public int getOnlyShowCollect() {
        return onlyShowCollect;
    }

    public void setOnlyShowCollect(int onlyShowCollect) {
        this.onlyShowCollect = onlyShowCollect;
    }

    public int getOnlyShowAdmin() {
        return onlyShowAdmin;
    }

    public void setOnlyShowAdmin(int onlyShowAdmin) {
        this.onlyShowAdmin = onlyShowAdmin;
    }

    public int getOnlyShowRecommend() {
        return onlyShowRecommend;
    }

    public void setOnlyShowRecommend(int onlyShowRecommend) {
        this.onlyShowRecommend = onlyShowRecommend;
    }

    public int getOnlyShowNewResume() {
        return onlyShowNewResume;
    }


    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getCreateTimeRange() {
        return createTimeRange;
    }

    public void setCreateTimeRange(int createTimeRange) {
        this.createTimeRange = createTimeRange;
    }

    public String getKeyword() {
        return keyword;
    }

    private int minAge;

    public int getMinAge() {
        return minAge;
    }
}
