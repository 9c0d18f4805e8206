package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response model for a single job posting. The parsed job lives in jobInfo and is replaced as a
 * whole on each parse.
 */
public class JobModel extends BaseResponse {

    private JobInfo jobInfo;

    public JobInfo getJobInfo() {
        MethodBeat.i(36720);
        // Created lazily so callers never get null, even when the response had no "data" object.
        if (jobInfo == null) {
            jobInfo = new JobInfo();
        }
        JobInfo result = jobInfo;
        MethodBeat.o(36720);
        return result;
    }

    public void setJobInfo(JobInfo jobInfo) {
        this.jobInfo = jobInfo;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36721);
        if (obj != null) {
            JobInfo jobInfo = new JobInfo();
            // Ids arrive as JSON ints and are kept as strings; a missing "job_id" becomes "0".
            jobInfo.setJobId(String.valueOf(obj.optInt("job_id")));
            jobInfo.setDetailUrl(obj.optString("detail_url"));
            jobInfo.setAuthorUid(String.valueOf(obj.optInt("author_uid")));
            jobInfo.setJobPic(obj.optString("job_pic"));
            jobInfo.setJobName(obj.optString("job_name"));
            jobInfo.setContent(obj.optString("content"));
            jobInfo.setAllow(obj.optInt("is_allow"));
            setJobInfo(jobInfo);
        }
        MethodBeat.o(36721);
    }

    /**
     * Reverses the id conversion from parseJsonObject. Integer.parseInt throws
     * NumberFormatException if the id is null or not numeric.
     */
    public RecruitmentResult.JobItem toRecruitmentResult(JobModel.JobInfo entity) {
        MethodBeat.i(36722);
        RecruitmentResult.JobItem job = new RecruitmentResult.JobItem();
        job.setJobId(Integer.parseInt(entity.getJobId()));
        job.setJobName(entity.getJobName());
        // The job picture is carried in the item's extra field.
        job.setExtra(entity.getJobPic());
        job.setContent(entity.getContent());
        job.setDetailUrl(entity.getDetailUrl());
        job.setIsAllow(entity.getAllow());
        MethodBeat.o(36722);
        return job;
    }

    @Override
    protected void parseJsonArray(JSONArray arr) throws JSONException {
        MethodBeat.i(36723);
        super.parseJsonArray(arr);
        MethodBeat.o(36723);
    }

    public static class JobInfo {
        private String jobId;

        private String detailUrl;

        private String authorUid;

        private String jobPic;

        private String jobName;

        private String content;

        private int allow;

        public String getJobPic() {
            return jobPic;
        }

        public void setJobPic(String jobPic) {
            this.jobPic = jobPic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getAuthorUid() {
            return authorUid;
        }

        public void setAuthorUid(String authorUid) {
            this.authorUid = authorUid;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    
    private String canManager;

    public String getCanManager() {
        return canManager;
    }

    private String gid;

    public String getGid() {
        return gid;
    }

    private String isAllow;

    public String getIsAllow() {
        return isAllow;
    }

    private String url;

    public String getUrl() {
        return url;
    }
}
}
