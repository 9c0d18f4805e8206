package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 候选人列表返回对象
 */
public class RecruitResult extends BaseResponse {
    private int total;
    private int count;
    private List<RecruitCandidate> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RecruitCandidate> getList() {
        return list;
    }

    public void setList(List<RecruitCandidate> list) {
        this.list = list;
    }

    @Override
    protected void parseJsonObject(JSONObject objects) {
        MethodBeat.i(36751);
        if (objects != null) {
            if (objects.has("list")) {
                setTotal(objects.optInt("total"));
                setCount(objects.optInt("count"));
                JSONArray jsonArray = objects.optJSONArray("list");

                if (jsonArray != null && jsonArray.length() > 0) {
                    List<RecruitCandidate> result = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RecruitCandidate candidate = new RecruitCandidate();
                        candidate.fillFromJson(candidate, jsonArray.optJSONObject(i));
                        result.add(candidate);
                    }
                    setList(result);
                }
            }
        }
        MethodBeat.o(36751);
    }


    public static class RecruitCandidate implements Serializable {
        private String resumeId;
        private String uid;
        private String extra;
        private int status;
        private String name;
        private String profile;
        private ProfileInfo profileInfo;
        private String lastJob;

        public String getAllowCates() {
            return allowCates;
        }

        public void setAllowCates(String allowCates) {
            this.allowCates = allowCates;
        }

        private String allowCates;
        private LastJobInfo lastJobInfo;
        private String education;
        private EducationInfo educationInfo;
        private String jobPosition;
        private int workStatus;
        private int professionLevelId;
        private long createTime;
        private int managerUid;
        private String detailUrl;
        private String shareSubject;
        private int isNew;
        private int collectId;
        private int recommendUid;
        private String dynamic;
        private ManagerInfo managerInfo;
        private String resumeDetailHighEdu;
        private String professionLevelName;
        private long lastActive;
        private String avatar;
        private long jobId;
        private int isJobManager;
        private int isOwner;
        private int isThisJobAdmin;
        private int areaId;
        private String phone;
        private PowerInfo powerInfo;
        private boolean isUnion;
        private String allowUids;
        private int nowScheduleState;

        public long getLastActive() {
            return lastActive;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getResumeDetailHighEdu() {
            return resumeDetailHighEdu;
        }

        public void setResumeDetailHighEdu(String resumeDetailHighEdu) {
            this.resumeDetailHighEdu = resumeDetailHighEdu;
        }

        public int getNowScheduleState() {
            return nowScheduleState;
        }

        public void setNowScheduleState(int nowScheduleState) {
            this.nowScheduleState = nowScheduleState;
        }

        public String getAllowUids() {
            return allowUids;
        }

        public void setAllowUids(String allowUids) {
            this.allowUids = allowUids;
        }

        private int hasHistorySubmit;

        public int getHasHistorySubmit() {
            return hasHistorySubmit;
        }

        public void setHasHistorySubmit(int hasHistorySubmit) {
            this.hasHistorySubmit = hasHistorySubmit;
        }

        public boolean isUnion() {
            return isUnion;
        }

        public void setUnion(boolean union) {
            isUnion = union;
        }

        public void fillFromJson(RecruitCandidate candidate, JSONObject object) {
            MethodBeat.i(36707);
            if (candidate == null || object == null) {
                MethodBeat.o(36707);
                return;
            }
            candidate.setResumeId(object.optString("resume_id"));
            candidate.setFavorId(object.optInt("collect_id"));
            candidate.setUid(object.optString("uid"));
            candidate.setExtra(object.optString(""));
            candidate.setAvatar(object.optString("avatar"));
            candidate.setStatus(object.optInt("status"));
            candidate.setName(object.optString("name"));
            candidate.setProfile(object.optString("profile"));
            candidate.setAllowUids(object.optString("allow_uids"));
            candidate.setNowScheduleState(object.optInt("now_schedule_state", 0));
            if (object.has("profile_arr")) {
                JSONObject profileObject = object.optJSONObject("profile_arr");
                if (profileObject != null) {
                    ProfileInfo profileInfo = new ProfileInfo();
                    profileInfo.setGender(profileObject.optString("gender"));
                    profileInfo.setAge(profileObject.optInt("age"));
                    profileInfo.setBirthday(profileObject.optString("birthday"));
                    profileInfo.setBirthplace(profileObject.optString("$birthplace"));
                    profileInfo.setWorkExperience(profileObject.optString("work_experience"));
                    candidate.setProfileInfo(profileInfo);
                }
            }
            candidate.setLastJob(object.optString("last_job"));
            if (object.has("last_job_arr")) {
                JSONObject lastJobObject = object.optJSONObject("last_job_arr");
                if (lastJobObject != null) {
                    LastJobInfo lastJobInfo = new LastJobInfo();
                    lastJobInfo.setCompany(lastJobObject.optString("company"));
                    lastJobInfo.setJobName(lastJobObject.optString("job_name"));
                    lastJobInfo.setWorkStatus(lastJobObject.optString("work_status"));
                    candidate.setLastJobInfo(lastJobInfo);
                }
            }

            candidate.setEducation(object.optString("education"));
            if (object.has("education_arr")) {
                JSONObject educationObject = object.optJSONObject("education_arr");
                if (educationObject != null) {
                    EducationInfo educationInfo = new EducationInfo();
                    educationInfo.setEducation(educationObject.optString("education"));
                    educationInfo.setSchool(educationObject.optString("school"));
                    educationInfo.setMajor(educationObject.optString("major"));
                    candidate.setEducationInfo(educationInfo);
                }
            }
            candidate.setJobPosition(object.optString("job_position"));
            candidate.setWorkStatus(object.optInt("work_status"));
            candidate.setProfessionLevelId(object.optInt("profession_level_id"));
            candidate.setProfessionLevelName(object.optString("profession_level_name"));
            candidate.setCreateTime(object.optLong("create_time_range"));
            candidate.setManagerUid(object.optInt("manager_uid"));
            candidate.setDetailUrl(object.optString("detail_url"));
            candidate.setShareSubject(object.optString("share_subject"));
            candidate.setIsNew(object.optInt("is_new"));
            candidate.setCollectId(object.optInt("collect_id"));
            candidate.setRecommendUid(object.optInt("recommend_uid"));
            candidate.setDynamic(object.optString("dynamic"));
            candidate.setCreateTime(object.optLong("create_time"));
            candidate.setIsThisJobAdmin(object.optInt("is_this_job_admin"));
            candidate.setIsJobManager(object.optInt("is_job_manager"));
            candidate.setIsOwner(object.optInt("is_owner"));
            candidate.setHasHistorySubmit(object.optInt("has_history_submit"));
            candidate.setResumeDetailHighEdu(object.optString("resume_detail_high_edu"));
            candidate.setUnion(object.optBoolean("is_union", false));

            if (object.has("manager_info") && object.optJSONObject("manager_info") != null) {
                ManagerInfo managerInfo = new ManagerInfo();
                JSONObject managerObject = object.optJSONObject("manager_info");
                managerInfo.setAvatar(managerObject.optString("avatar"));
                managerInfo.setUid(managerObject.optInt("uid"));
                managerInfo.setName(managerObject.optString("name"));
                candidate.setManagerInfo(managerInfo);
            }
            candidate.setAreaId(object.optInt("area_id"));
            candidate.setPhone(object.optString("phone"));

            if (object.has("power")) {
                JSONObject powerObject = object.optJSONObject("power");
                PowerInfo powerInfo = new PowerInfo();
                if (powerObject != null) {
                    powerInfo.setAddProfession(powerObject.optInt("add_profession"));
                    powerInfo.setChangeStatus(powerObject.optInt("change_status"));
                    powerInfo.setSendMember(powerObject.optInt("send_member"));
                    powerInfo.setAllowInviteToPerfect(powerObject.optInt("allow_invite_to_perfect"));
                    candidate.setPowerInfo(powerInfo);
                }
            }
            candidate.setAllowCates(object.optString("allow_cates"));
            candidate.setJobId(object.optLong("job_id"));
            MethodBeat.o(36707);
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public PowerInfo getPowerInfo() {
            MethodBeat.i(36708);
            if (null == powerInfo) {
                powerInfo = new PowerInfo();
            }
            PowerInfo info = powerInfo;
            MethodBeat.o(36708);
            return info;
        }

        public void setPowerInfo(PowerInfo powerInfo) {
            this.powerInfo = powerInfo;
        }

        public void setJobId(long jobId) {
            this.jobId = jobId;
        }

        public int getIsJobManager() {
            return isJobManager;
        }

        public void setIsJobManager(int isJobManager) {
            this.isJobManager = isJobManager;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(int isOwner) {
            this.isOwner = isOwner;
        }

        public int getIsThisJobAdmin() {
            return isThisJobAdmin;
        }

        public void setIsThisJobAdmin(int isThisJobAdmin) {
            this.isThisJobAdmin = isThisJobAdmin;
        }

        public void setProfessionLevelName(String professionLevelName) {
            this.professionLevelName = professionLevelName;
        }

        public void setShareSubject(String shareSubject) {
            this.shareSubject = shareSubject;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getStatus() {
            return status;
        }

        // Negative statuses map to the codes 5 and 6; all others are returned unchanged
        public int getStatusCode() {
            switch (status) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 7:
                case 8:
                case 9:
                    return status;
                case -1:
                    return 5;
                case -2:
                    return 6;
                default:
                    return status;

            }
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public ProfileInfo getProfileInfo() {
            return profileInfo;
        }

        public void setProfileInfo(ProfileInfo profileInfo) {
            this.profileInfo = profileInfo;
        }

        public String getLastJob() {
            return lastJob;
        }

        public void setLastJob(String lastJob) {
            this.lastJob = lastJob;
        }

        public void setLastJobInfo(LastJobInfo lastJobInfo) {
            this.lastJobInfo = lastJobInfo;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public EducationInfo getEducationInfo() {
            return educationInfo;
        }

        public void setEducationInfo(EducationInfo educationInfo) {
            this.educationInfo = educationInfo;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }


        public void setRecommendUid(int recommendUid) {
            this.recommendUid = recommendUid;
        }

        public int getCollectId() {
            return collectId;
        }

        public void setCollectId(int collectId) {
            this.collectId = collectId;
        }

        public void setProfessionLevelId(int professionLevelId) {
            this.professionLevelId = professionLevelId;
        }


        public int getManagerUid() {
            return managerUid;
        }

        public void setManagerUid(int managerUid) {
            this.managerUid = managerUid;
        }

        public ManagerInfo getManagerInfo() {
            return managerInfo;
        }

        public void setManagerInfo(ManagerInfo managerInfo) {
            this.managerInfo = managerInfo;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public static class ProfileInfo implements Serializable {
            private int age;
            private String gender;
            private String birthday;
            private String birthplace;
            private String workExperience;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setBirthplace(String birthplace) {
                this.birthplace = birthplace;
            }

            public String getWorkExperience() {
                return workExperience;
            }

            public void setWorkExperience(String workExperience) {
                this.workExperience = workExperience;
            }
        
    private int applyCount;

    public int getApplyCount() {
        return applyCount;
    }

    private String area;

    public String getArea() {
        return area;
    }

    private String city;

    public String getCity() {
        return city;
    }

    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    private int count;

    public int getCount() {
        return count;
    }

    private String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }

    private String dimissionTime;

    public String getDimissionTime() {
        return dimissionTime;
    }

    private String jobTitle;

    public String getJobTitle() {
        return jobTitle;
    }

    private String positionName;

    public String getPositionName() {
        return positionName;
    }

    private int requiredCount;

    public int getRequiredCount() {
        return requiredCount;
    }

    private String sourceAddress;

    public String getSourceAddress() {
        return sourceAddress;
    }

    private String sourceName;

    public String getSourceName() {
        return sourceName;
    }
}

        public static class LastJobInfo implements Serializable {
            private String company;
            private String jobName;
            private String workStatus;

            public void setCompany(String company) {
                this.company = company;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }
        }

        public static class EducationInfo implements Serializable {
            private String education;
            private String school;
            private String major;

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }
        }

        public static class ManagerInfo implements Serializable {
            private int uid;
            private String avatar;
            private String name;

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class PowerInfo implements Serializable {

            private int addProfession;
            private int changeStatus;
            private int sendMember;
            private int allowInviteToPerfect;

            public int getAllowInviteToPerfect() {
                return allowInviteToPerfect;
            }

            public void setAllowInviteToPerfect(int allowInviteToPerfect) {
                this.allowInviteToPerfect = allowInviteToPerfect;
            }

            public void setAddProfession(int addProfession) {
                this.addProfession = addProfession;
            }

            public int getChangeStatePower() {
                return changeStatus;
            }

            public int getForwardPower() {
                return sendMember;
            }

            public int getChangeStatus() {
                return changeStatus;
            }

            public void setChangeStatus(int changeStatus) {
                this.changeStatus = changeStatus;
            }

            public void setSendMember(int sendMember) {
                this.sendMember = sendMember;
            }
        
    private int managePower;

    public int getManagePower() {
        return managePower;
    }

    private int permissions;

    public int getPermissions() {
        return permissions;
    }

    private String sharePermission;

    private int sharePower;

    public int getSharePower() {
        return sharePower;
    }

    private String statePermission;

    private int statePower;

    public int getStatePower() {
        return statePower;
    }
}
    
    /**
     * Education, major and age of the candidate, from the education and profile blocks; null when
     * the reply had neither.
     */
    public BasicInfo getBasicInfo() {
        if (educationInfo == null && profileInfo == null) {
            return null;
        }
        return new BasicInfo(educationInfo != null ? educationInfo.getEducation() : education,
                educationInfo != null ? educationInfo.getMajor() : null,
                profileInfo != null ? profileInfo.getAge() : 0);
    }

    public static class BasicInfo implements Serializable {
        private final String education;
        private final String major;
        private final int age;

        BasicInfo(String education, String major, int age) {
            this.education = education;
            this.major = major;
            this.age = age;
        }

        public String getEducation() {
            return education;
        }

        public String getMajor() {
            return major;
        }

        public int getAge() {
            return age;
        }
    }

    private String candidateUid;

    public String getCandidateUid() {
        return candidateUid;
    }

    private int currentStatus;

    public int getCurrentStatus() {
        return currentStatus;
    }

    private int dimissionType;

    public int getDimissionType() {
        return dimissionType;
    }

    private String education2;

    public String getEducation2() {
        return education2;
    }

    private int favorId;

    public int getFavorId() {
        return favorId;
    }

    private String gid;

    public String getGid() {
        return gid;
    }

    private String handlerUid;

    public String getHandlerUid() {
        return handlerUid;
    }

    private String id;

    public String getId() {
        return id;
    }

    public long getJobId() {
        return jobId;
    }

    private String jobName;

    public String getJobName() {
        return jobName;
    }

    /**
     * The powers of the current user on this candidate.
     */
    public PowerInfo getPower() {
        return getPowerInfo();
    }

    private String summary;

    public String getSummary() {
        return summary;
    }

    public void setFavorId(int favorId) {
        this.favorId = favorId;
    }
}
}
