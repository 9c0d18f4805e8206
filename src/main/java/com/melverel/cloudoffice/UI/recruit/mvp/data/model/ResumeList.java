package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Page of resume summaries. The resumes list stays null when "list" is absent, not an array, or
 * empty, so callers must handle null as well as an empty list.
 */
public class ResumeList extends BaseResponse {
    private List<ResumeSummary> resumes;

    public List<ResumeSummary> getResumes() {
        return resumes;
    }

    public void setResumes(List<ResumeSummary> resumes) {
        this.resumes = resumes;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36774);
        if (jsonObject != null && jsonObject.has("list")) {
            JSONArray resumeList = jsonObject.optJSONArray("list");
            if (resumeList != null && resumeList.length() > 0) {
                List<ResumeSummary> list = new ArrayList<>();
                for (int i = 0; i < resumeList.length(); i++) {
                    ResumeSummary resume = new ResumeSummary();
                    // A null element here, for example JSON null or a non-object, throws on the
                    // next line and ends the parse.
                    JSONObject resumeJson = resumeList.optJSONObject(i);
                    resume.setResumeId(resumeJson.optInt("resume_id"));
                    resume.setUid(resumeJson.optInt("uid"));
                    resume.setGid(resumeJson.optInt("gid"));
                    resume.setName(resumeJson.optString("name"));
                    resume.setNameUsed(resumeJson.optString("name_used"));
                    resume.setHead(resumeJson.optString("head"));
                    resume.setDetailUrl(resumeJson.optString("detail_url"));
                    resume.setProfile(resumeJson.optString("profile"));
                    resume.setWorkStatus(resumeJson.optInt("work_status"));
                    resume.setLastJob(resumeJson.optString("last_job"));
                    resume.setHighestEducation(resumeJson.optString("highest_education"));
                    // is_star is kept as an int, not a boolean, so callers compare against a
                    // number.
                    resume.setStar(resumeJson.optInt("is_star"));
                    // optBoolean accepts true or the string "true" only. A numeric 1 reads as
                    // false.
                    resume.setRead(resumeJson.optBoolean("is_read"));
                    // Missing update_time becomes 0. The unit is whatever the server sends and is
                    // not converted here.
                    resume.setUpdateTime(resumeJson.optLong("update_time"));
                    resume.setRecentlyUpdateTimeStr(resumeJson.optString("recently_update_time_str"));
                    resume.setRecentlyViewTimeStr(resumeJson.optString("recently_view_time_str"));
                    list.add(resume);
                }
                setResumes(list);
            }
        }
        MethodBeat.o(36774);
    }

    /**
     * Serializable summary row. nameUsed, detailUrl and updateTime are stored but have no getters.
     */
    public static class ResumeSummary implements Serializable {
        private int resumeId;
        private int uid;
        private int gid;
        private String name;
        private String nameUsed;
        private String head;
        private String detailUrl;
        private String profile;
        private int workStatus;
        private boolean read;
        private long updateTime;
        private String recentlyViewTimeStr;
        private String recentlyUpdateTimeStr;
        private int star;

        private String lastJob;
        private String highestEducation;

        public String getRecentlyViewTimeStr() {
            return recentlyViewTimeStr;
        }

        public void setRecentlyViewTimeStr(String recentlyViewTimeStr) {
            this.recentlyViewTimeStr = recentlyViewTimeStr;
        }

        public String getRecentlyUpdateTimeStr() {
            return recentlyUpdateTimeStr;
        }

        public void setRecentlyUpdateTimeStr(String recentlyUpdateTimeStr) {
            this.recentlyUpdateTimeStr = recentlyUpdateTimeStr;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public boolean getRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String getLastJob() {
            return lastJob;
        }

        public void setLastJob(String lastJob) {
            this.lastJob = lastJob;
        }

        public String getHighestEducation() {
            return highestEducation;
        }

        public void setHighestEducation(String highestEducation) {
            this.highestEducation = highestEducation;
        }

        public int getResumeId() {
            return resumeId;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameUsed(String nameUsed) {
            this.nameUsed = nameUsed;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }
    
    private boolean updated;

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
}
