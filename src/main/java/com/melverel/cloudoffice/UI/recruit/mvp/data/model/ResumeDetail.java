package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response model for one resume. Resume stays null until parseJsonObject receives a non-null
 * object, so callers must null-check getResume().
 */
public class ResumeDetail extends BaseResponse implements Serializable {

    private Resume resume;

    public Resume getResume() {
        return resume;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36681);
        if (jsonObject != null) {
            parseDetailFields(jsonObject);
            resume = new Resume();
            resume.setResumeId(jsonObject.optInt("resume_id"));
            resume.setName(jsonObject.optString("name"));
            resume.setUid(jsonObject.optInt("uid"));
            resume.setEduString(jsonObject.optString("edu_string"));
            resume.setHead(jsonObject.optString("head"));
            resume.setWordExpString(jsonObject.optString("word_exp_string"));
            resume.setSex(jsonObject.optString("sex"));
            resume.setStar(jsonObject.optInt("is_star"));
            // The expected-job list is set only when the array is present and non-empty, so
            // getExpectJobs() returns null rather than an empty list in those cases.
            if (jsonObject.has("user_expect_job")) {
                JSONArray expectJob = jsonObject.optJSONArray("user_expect_job");
                if (expectJob != null && expectJob.length() > 0) {
                    List<Resume.ExpectJob> expectJobList = new ArrayList<>();
                    for (int i = 0; i < expectJob.length(); i++) {
                        Resume.ExpectJob job = new Resume.ExpectJob();
                        // optJSONObject returns null for an element that is not an object, and the
                        // chained optString would then throw, aborting the rest of the parse.
                        job.setTypeName(expectJob.optJSONObject(i).optString("type_name"));
                        expectJobList.add(job);
                    }
                    resume.setExpectJobs(expectJobList);
                }
            }
            // Unlike the job list, an empty education array still yields an empty, non-null list.
            // Only an absent or non-array value leaves educations null.
            if (jsonObject.has("education")) {
                JSONArray educationJsonArray = jsonObject.optJSONArray("education");
                if (educationJsonArray != null) {
                    List<Resume.Education> list = new ArrayList<>();
                    // This reads the same key again, so it is the same array checked just above
                    // and cannot be null here.
                    JSONArray array = jsonObject.optJSONArray("education");
                    for (int i = 0; i < array.length(); i++) {
                        Resume.Education education = new Resume.Education();
                        // A non-object element gives null here and makes the next line throw.
                        JSONObject eduJson = array.optJSONObject(i);
                        education.setMajor(eduJson.optString("major"));
                        education.setEducationBg(eduJson.optString("education_bg"));
                        list.add(education);
                    }
                    resume.setEducations(list);
                }

            }
        }
        MethodBeat.o(36681);
    }

    /**
     * Plain serializable holder. The getters return the stored list references, not copies.
     */
    public static class Resume implements Serializable {
        private int resumeId;
        private String name;
        private List<ExpectJob> expectJobs;
        private String eduString;
        private String head;
        private String wordExpString;
        private int uid;
        private String sex;
        private int star;
        private List<Education> educations;


        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public List<Education> getEducations() {
            return educations;
        }

        public void setEducations(List<Education> educations) {
            this.educations = educations;
        }

        public static class Education implements Serializable {
            private String major;
            private String educationBg;

            public String getEducationBg() {
                return educationBg;
            }

            public void setEducationBg(String educationBg) {
                this.educationBg = educationBg;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }
        }

        public int getResumeId() {
            return resumeId;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ExpectJob> getExpectJobs() {
            return expectJobs;
        }

        public void setExpectJobs(List<ExpectJob> expectJobs) {
            this.expectJobs = expectJobs;
        }

        public String getEduString() {
            return eduString;
        }

        public void setEduString(String eduString) {
            this.eduString = eduString;
        }

        public String getWordExpString() {
            return wordExpString;
        }

        public void setWordExpString(String wordExpString) {
            this.wordExpString = wordExpString;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public static class ExpectJob implements Serializable {
            private String typeName;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }

    private int allMemberPower;

    public int getAllMemberPower() {
        return allMemberPower;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    private String candidateUid;

    public String getCandidateUid() {
        return candidateUid;
    }

    private int changeStatePower;

    public int getChangeStatePower() {
        return changeStatePower;
    }

    private int communicatePower;

    public int getCommunicatePower() {
        return communicatePower;
    }

    private int deletePower;

    public int getDeletePower() {
        return deletePower;
    }

    private int forwardPower;

    public int getForwardPower() {
        return forwardPower;
    }

    private String gid;

    public String getGid() {
        return gid;
    }

    private String handlerUid;

    public String getHandlerUid() {
        return handlerUid;
    }

    private String historyId;

    public String getHistoryId() {
        return historyId;
    }

    private int historyPower;

    public int getHistoryPower() {
        return historyPower;
    }

    private String jobId;

    public String getJobId() {
        return jobId;
    }

    private String jobName;

    public String getJobName() {
        return jobName;
    }

    private int managePower;

    public int getManagePower() {
        return managePower;
    }

    private String name;

    public String getName() {
        return name;
    }

    private int offerPower;

    public int getOfferPower() {
        return offerPower;
    }

    private String resumeId;

    public String getResumeId() {
        return resumeId;
    }

    private Settings2 settings;

    public Settings2 getSettings() {
        return settings;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHandlerUid(String handlerUid) {
        this.handlerUid = handlerUid;
    }

    /**
     * Fills what the detail reply left empty from the list item the screen was opened with.
     */
    public void mergeFrom(ResumeDetail detail, RecruitResult.RecruitCandidate candidate) {
        if (detail == null || candidate == null) {
            return;
        }
        if (android.text.TextUtils.isEmpty(detail.resumeId)) {
            detail.resumeId = candidate.getResumeId();
        }
        if (android.text.TextUtils.isEmpty(detail.name)) {
            detail.name = candidate.getName();
        }
        if (android.text.TextUtils.isEmpty(detail.gid)) {
            detail.gid = candidate.getGid();
        }
        if (android.text.TextUtils.isEmpty(detail.avatar)) {
            detail.avatar = candidate.getAvatar();
        }
    }

    /**
     * The invitation settings of the resume (address and time of the interview invitation).
     */
    public static class Settings2 implements Serializable {
        private String inviteAddress;
        private String inviteTime;

        public String getInviteAddress() {
            return inviteAddress;
        }

        public String getInviteTime() {
            return inviteTime;
        }
    }

    /**
     * The fields of the detail reply that the detail screen reads besides the resume itself.
     */
    private void parseDetailFields(JSONObject json) {
        resumeId = json.optString("resume_id");
        name = json.optString("name");
        gid = json.optString("gid");
        avatar = json.optString("avatar");
        candidateUid = json.optString("uid");
        status = json.optInt("status");
        handlerUid = json.optString("manager_uid");
        historyId = json.optString("history_id");
        jobId = json.optString("job_id");
        jobName = json.optString("job_name");
        allMemberPower = json.optInt("all_member_power");
        changeStatePower = json.optInt("change_status");
        communicatePower = json.optInt("communicate_power");
        deletePower = json.optInt("delete_power");
        forwardPower = json.optInt("forward_power");
        historyPower = json.optInt("history_power");
        managePower = json.optInt("can_manage_resume");
        offerPower = json.optInt("allow_send_offer");
        JSONObject settingsJson = json.optJSONObject("settings");
        if (settingsJson != null) {
            settings = new Settings2();
            settings.inviteAddress = settingsJson.optString("invite_address");
            settings.inviteTime = settingsJson.optString("invite_time");
        }
    }


}
