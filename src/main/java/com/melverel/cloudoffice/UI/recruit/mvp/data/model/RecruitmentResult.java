package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 招聘职位列表返回对象
 */
public class RecruitmentResult extends BaseResponse {

    private List<JobItem> jobs;
    private int count;
    private int total;

    public List<JobItem> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobItem> jobs) {
        this.jobs = jobs;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    protected void parseJsonObject(JSONObject objects) {
        MethodBeat.i(36875);
        if (objects != null) {
            if (objects.has("list")) {
                JSONArray jsonArray = objects.optJSONArray("list");
                String managerUid = objects.optString("manager_uid");
                int count = objects.optInt("count");
                setCount(count);
                if (jsonArray != null && jsonArray.length() > 0) {
                    List<JobItem> jobs = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JobItem jobItem = new JobItem();
                        JSONObject job = jsonArray.optJSONObject(i);
                        jobItem.setJobId(job.optInt("job_id"));
                        jobItem.setJobName(job.optString("job_name"));
                        jobItem.setContent(job.optString("content"));
                        jobItem.setAuthorUid(job.optInt("author_uid"));
                        jobItem.setJobPosition(job.optString("job_position"));
                        jobItem.setJobDepartment(job.optString("job_department"));
                        jobItem.setJobPay(job.optString("job_pay"));
                        jobItem.setEducation(job.optString("education"));
                        jobItem.setWorkTime(job.optString("work_time"));
                        jobItem.setWorkType(job.optInt("work_type"));
                        jobItem.setAreaId(job.optString("area_id"));
                        jobItem.setViewNum(job.optInt("view_num"));
                        jobItem.setIsAllow(job.optInt("is_allow"));
                        jobItem.setRecruitUids(job.optString("recruit_uids"));
                        jobItem.setGroupPic(job.optString("group_pic"));
                        jobItem.setUpdateTime(job.optLong("update_time"));
                        jobItem.setManagerNum(job.optInt("manager_numl"));
                        jobItem.setWorkTypeName(job.optString("work_type_name"));
                        jobItem.setAreaName(job.optString("area_name"));
                        jobItem.setDetailUrl(job.optString("detail_url"));
                        jobItem.setExtra(job.optString(""));
                        jobItem.setCanManager(job.optInt("can_manager", 0));
                        jobItem.setManagerUid(managerUid);
                        jobItem.setCount(count);
                        if (objects.has("count") && objects.optJSONArray("count") != null) {
                            JSONArray arr = objects.optJSONArray("count");
                            List<StatusCount> countList = new ArrayList<>();
                            for (int n = 0; n < arr.length(); n++) {
                                StatusCount statusCount = new StatusCount();
                                JSONObject countObject = arr.optJSONObject(n);
                                statusCount.setName(countObject.optString("name"));
                                statusCount.setStatus(countObject.optInt("status"));
                                statusCount.setCount(countObject.optInt("count"));
                                countList.add(statusCount);
                            }
                            jobItem.setStatusList(countList);
                        }
                        jobs.add(jobItem);
                    }
                    setJobs(jobs);
                }
            }
        }
        MethodBeat.o(36875);
    }

    public static class JobItem implements Serializable {
        private int jobId;
        private String jobName;
        private int rank;
        private String content;
        private int authorUid;
        private String jobPosition;
        private String jobDepartment;
        private String jobPay;
        private String education;
        private String workTime;
        private int workType;
        private String areaId;
        private int viewNum;

        public String getGroupPic() {
            return groupPic;
        }

        public void setGroupPic(String groupPic) {
            this.groupPic = groupPic;
        }

        public int getCanManager() {
            return canManager;
        }

        public void setCanManager(int canManager) {
            this.canManager = canManager;
        }

        private int isAllow;
        private int count;
        private String groupPic;
        private int canManager;
        private String recruitUids;
        private String managerUid;
        private long updateTime;

        public String getDetailUrl() {
            return detailUrl;
        }

        /**
         * Share and copy-link actions use these: the job name, its detail page and the group picture.
         */
        public String getName() {
            return jobName;
        }

        public String getUrl() {
            return detailUrl;
        }

        public String getPicUrl() {
            return groupPic;
        }

        /**
         * Name of the company (group) that posted the job.
         */
        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        private String companyName;

        public String getSummary() {
            return content;
        }

        /**
         * Area, work type, education and pay of the job joined with "/", skipping empty parts.
         */
        public String getTagText() {
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{areaName, workTypeName, education, jobPay}) {
                if (part != null && part.length() > 0) {
                    if (sb.length() > 0) {
                        sb.append("/");
                    }
                    sb.append(part);
                }
            }
            return sb.toString();
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        private String detailUrl;
        private String extra;

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public int getRank() {
            return rank;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAuthorUid() {
            return authorUid;
        }

        public void setAuthorUid(int authorUid) {
            this.authorUid = authorUid;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        public void setJobDepartment(String jobDepartment) {
            this.jobDepartment = jobDepartment;
        }

        public String getJobPay() {
            return jobPay;
        }

        public void setJobPay(String jobPay) {
            this.jobPay = jobPay;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getIsAllow() {
            return isAllow;
        }

        public void setIsAllow(int isAllow) {
            this.isAllow = isAllow;
        }

        public void setRecruitUids(String recruitUids) {
            this.recruitUids = recruitUids;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setManagerNum(int managerNum) {
            this.managerNum = managerNum;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public void setManagerUid(String managerUid) {
            this.managerUid = managerUid;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setStatusList(List<StatusCount> statusList) {
            this.statusList = statusList;
        }

        private int managerNum;
        private String workTypeName;
        private String areaName;
        private List<StatusCount> statusList;


        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class StatusCount {
        private String name;
        private int status;
        private int count;

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
