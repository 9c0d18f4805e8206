package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 招聘简历数据。
 */
public class Resume implements Serializable {
    private int gender;
    private String address;
    private String name;
    private int age;
    public String title;
    public String subtitle;
    private int score;
    private int rank;
    private String remarkNote;
    private int userId;
    private String phone;
    private String email;
    private String avatar;
    private String photo;
    private String birthplace;
    private String idNumber;
    private String phoneNumber;
    private int marital;
    private int salary;
    private int minSalary;
    private int maxSalary;
    private int workType;
    private double latitude;
    private double longitude;
    private int sourceType;
    private int sourceFlag;
    private int state;
    private int sourceKind;
    private int statusFlag;
    private String remark;
    private int recordCount;
    private int viewCount;
    private int collectCount;
    private int enableFlag;
    private double expectMin;
    private double expectMax;
    private double avgSalary;
    private int expectType;
    private double ratingA;
    private double ratingB;
    private double avgRating;
    private double maxRating;
    private int priceLevel;
    private int sortOrder;
    private int displayIndex;
    private int createdAt;
    private int updatedAt;
    private int version;
    private long registerTime;
    private long lastViewTime;
    private int level;
    private String hobby;
    private int priority;
    private String degree;
    private String tagsText;
    private String school;
    private String major;
    private String languages;
    private String remarkText;
    private String nationality;
    private int isPublic;
    private int isVerified;
    private int approveFlag;
    private int extraFlag;
    private String fax;
    private String wechat;
    private String qq;
    private String shareCode;
    private int work_experiences_count;
    private ArrayList<Position> positions;
    private Contact contact;
    private ArrayList<WorkExperience> work_experiences;
    private Status status;
    private Remark note_info;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    /**
     * These fields, and those declared further down, sit between methods. Java lets them be used
     * anywhere in the class, so their position does not affect initialization.
     */
    private ArrayList<Education> educations;
    private Extras extras;
    private List<Attachment> attachments;

    private Settings2 settings;
    /**
     * Settings start non-null so fillResult can read them without a check. Every other nested
     * object and list starts null until its setter runs.
     */
    public Resume() {
        MethodBeat.i(36845);
        // Replacing this through setSettings(null) makes fillResult stop at the settings read.
        settings = new Settings2();
        MethodBeat.o(36845);
    }

    /**
     * Returns the list itself, so changes made by the caller are visible through this resume.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setExtraFlag(int extraFlag) {
        this.extraFlag = extraFlag;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(int priceLevel) {
        this.priceLevel = priceLevel;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(Meta tag) {
        this.tag = tag;
    }

    public void setApproveFlag(int approveFlag) {
        this.approveFlag = approveFlag;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemarkNote() {
        return remarkNote;
    }

    public void setRemarkNote(String remarkNote) {
        this.remarkNote = remarkNote;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSourceKind() {
        return sourceKind;
    }

    public void setSourceKind(int sourceKind) {
        this.sourceKind = sourceKind;
    }

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setTagsText(String tagsText) {
        this.tagsText = tagsText;
    }

    public void setAvgRating(double avgRating) {
        this.avgRating = avgRating;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public void setMaxRating(double maxRating) {
        this.maxRating = maxRating;
    }

    public void setRemarkText(String remarkText) {
        this.remarkText = remarkText;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setMarital(int marital) {
        this.marital = marital;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setMinSalary(int minSalary) {
        this.minSalary = minSalary;
    }

    public void setMaxSalary(int maxSalary) {
        this.maxSalary = maxSalary;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setExpectMin(double expectMin) {
        this.expectMin = expectMin;
    }

    public void setExpectMax(double expectMax) {
        this.expectMax = expectMax;
    }

    public void setAvgSalary(double avgSalary) {
        this.avgSalary = avgSalary;
    }

    public void setExpectType(int expectType) {
        this.expectType = expectType;
    }

    public void setRatingA(double ratingA) {
        this.ratingA = ratingA;
    }

    public void setRatingB(double ratingB) {
        this.ratingB = ratingB;
    }

    public void setEducations(ArrayList<Education> educations) {
        this.educations = educations;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public void setCertificates(ArrayList<Certificate> certificates) {
        this.certificates = certificates;
    }

    public void setPortfolio(Portfolio portfolio) {
        this.portfolio = portfolio;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setLastViewTime(long lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public int getWork_experiences_count() {
        return work_experiences_count;
    }

    /**
     * Kept apart from work_experiences; setting either one does not update the other.
     */
    public void setWork_experiences_count(int work_experiences_count) {
        this.work_experiences_count = work_experiences_count;
    }

    /**
     * Returns the stored list itself. fillResult reads only its element 0.
     */
    public ArrayList<Position> getPositions() {
        return positions;
    }

    public void setPositions(ArrayList<Position> positions) {
        this.positions = positions;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setReference(Reference2 reference) {
        this.reference = reference;
    }

    public void setWork_experiences(ArrayList<WorkExperience> work_experiences) {
        this.work_experiences = work_experiences;
    }

    public void setTrainings(ArrayList<Training> trainings) {
        this.trainings = trainings;
    }

    public Hometown getHometown() {
        return hometown;
    }

    public void setHometown(Hometown hometown) {
        this.hometown = hometown;
    }

    public void setExpectation(Expectation expectation) {
        this.expectation = expectation;
    }

    public Settings2 getSettings() {
        return settings;
    }

    public void setSettings(Settings2 settings) {
        this.settings = settings;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setNote_info(Remark note_info) {
        this.note_info = note_info;
    }

    private Meta tag;
    private ArrayList<Certificate> certificates;
    private Project project;
    private Portfolio portfolio;
    private ArrayList<Training> trainings;
    private Reference2 reference;
    private Hometown hometown;
    private Expectation expectation;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * 将简历数据填充到招聘候选人对象中，异常时仅打印堆栈。
     */
    public void fillResult(Resume resume, RecruitResult.RecruitCandidate targetRecruit) {
        // The MethodBeat.i and MethodBeat.o calls use the same id and bracket the whole body. The
        // catch block below swallows every exception, so the closing call is reached even when
        // filling fails.
        MethodBeat.i(36846);
        try {
            if (resume != null && targetRecruit != null) {

                // Each resume getter is routed to a differently named candidate setter, e.g. the
                // email goes to the uid and the degree to the name. Any change must keep both
                // sides of each pair in step.
                targetRecruit.setExtra(resume.getRemarkNote());
                targetRecruit.setUid(resume.getEmail());
                targetRecruit.setResumeId(resume.getPhone());
                targetRecruit.setStatus(resume.getSourceKind());

                // The stored count is passed on as-is. Nothing in this class derives it from the
                // size of the work_experiences list.
                targetRecruit.setCollectId(resume.getWork_experiences_count());

                targetRecruit.setName(resume.getDegree());
                // The constructor creates settings, so this is non-null unless setSettings(null)
                // was called. A null here throws, leaving only the fields above filled.
                Settings2 settings = resume.getSettings();
                RecruitResult.RecruitCandidate.ManagerInfo managerInfo = new RecruitResult.RecruitCandidate.ManagerInfo();
                managerInfo.setName(settings.getSettingsB());
                targetRecruit.setManagerInfo(managerInfo);
                // A null hometown leaves the job position as it was.
                if (resume.getHometown() != null) {
                    targetRecruit.setJobPosition(resume.getHometown().getBirthTown());
                }
                int priority = resume.getPriority();
                // An existing ProfileInfo is reused, so fields not written below keep their
                // earlier values.
                if (targetRecruit.getProfileInfo()==null){
                    targetRecruit.setProfileInfo(new RecruitResult.RecruitCandidate.ProfileInfo());
                }
                // Priority 1 gives "男" and 2 gives "女". Any other value, including 0, leaves the
                // gender already on the ProfileInfo unchanged.
                if (priority==1){
                    targetRecruit.getProfileInfo().setGender("男");
                }else if(priority==2){
                    targetRecruit.getProfileInfo().setGender("女");
                }
                // The int from getGender is passed as the profile age, and the address string as
                // the work experience.
                targetRecruit.getProfileInfo().setAge(resume.getGender());
                targetRecruit.getProfileInfo().setWorkExperience(resume.getAddress());
                // The local named degree actually holds getName(); it becomes the education entry.
                String degree = resume.getName();
                // Created lazily like ProfileInfo, so a candidate that already has EducationInfo
                // keeps its other fields.
                if (targetRecruit.getEducationInfo()==null){
                    targetRecruit.setEducationInfo(new RecruitResult.RecruitCandidate.EducationInfo());
                }
                targetRecruit.getEducationInfo().setEducation(degree);
                targetRecruit.setResumeDetailHighEdu(resume.getMemo());
                // Only the first position is used. A null or empty list skips this step and leaves
                // school and major as they were.
                if (resume.getPositions() != null&&resume.getPositions().size()>0) {
                    // The first position's jobDesc becomes the school and its jobCity the major.
                    String jobName = resume.getPositions().get(0).getJobDesc();
                    String jobDepartment = resume.getPositions().get(0).getJobCity();
                    targetRecruit.getEducationInfo().setSchool(jobName);
                    targetRecruit.getEducationInfo().setMajor(jobDepartment);
                }
            }
        } catch (Exception e) {
            // Errors are only printed. Callers get no signal and may see a partly filled
            // candidate.
            e.printStackTrace();
        }
        MethodBeat.o(36846);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    private String memo;

    /**
     * 附件条目。
     */
    public static class Attachment implements AttachmentItem,Serializable{
        private int fileRecordId;
        private int parentId;
        private int resumeId;
        private String groupId;
        private int uid;
        private long fileId;
        private String fileName;
        private long fileSize;
        private String pickCode;
        private String sha1;
        private String thumbnailUrl;
        private int state;
        private int fileType;
        private long createTime;
        private long updateTime;

        private int offerId;

        /**
         * Fills the given AttachFile in place and returns that same object, so a null argument
         * throws. Numeric ids become decimal strings, e.g. fileRecordId 42 becomes "42" and
         * parentId 0 becomes "0".
         */
        public AttachFile toTaskFile(AttachFile attachFile){
            MethodBeat.i(36709);
            attachFile.id = ""+fileRecordId;
            attachFile.pid = ""+parentId;
            // groupId is copied as-is, so a null groupId stays null here, unlike the numeric ids,
            // which always yield a string.
            attachFile.gid = groupId;
            attachFile.uid = ""+uid;
            attachFile.fileId = ""+fileId;
            attachFile.fileName = fileName;
            attachFile.fileSize = fileSize;
            attachFile.pickCode = pickCode;
            attachFile.sha1 = sha1;
            // Only state 1 maps to true; 0, 2 or any other value maps to false.
            attachFile.state = state ==1;
            // Every converted attachment gets this fixed from value and the fixed schId below,
            // whatever its own fields hold.
            attachFile.from = Integer.MIN_VALUE;
            attachFile.schId = "recruit_attachment";
            // resumeId and offerId keep their int type; only the fields above are stringified.
            attachFile.resume_id = resumeId;
            attachFile.offer_id = offerId;
            MethodBeat.o(36709);
            return attachFile;
        }

        public void setFileRecordId(int fileRecordId) {
            this.fileRecordId = fileRecordId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setFileId(long fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getPickCode() {
            return pickCode;
        }

        public void setPickCode(String pickCode) {
            this.pickCode = pickCode;
        }

        private String coverUrl;
        private String previewUrl;

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public String getItemPickCode() {
            return pickCode;
        }

        @Override
        public String getSha1() {
            return sha1;
        }

        /**
         * The thumbnail, preview and download getters all return previewUrl, so setting previewUrl
         * changes all three.
         */
        @Override
        public String getThumb480Url() {
            return previewUrl;
        }

        @Override
        public String getThumb800Url() {
            return previewUrl;
        }

        @Override
        public String getSourceUrl() {
            return previewUrl;
        }

        public void setSha1(String sha1) {
            this.sha1 = sha1;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Always null. This item never points to a local file.
         */
        public String getItemLocalPath() {
            return null;
        }
    
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    private String name;

    public String getName() {
        return name;
    }

    private int size;

    public int getSize() {
        return size;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    private int belongTo;

    public void setBelongTo(int belongTo) {
        this.belongTo = belongTo;
    }

    private long filePtime;

    public void setFilePtime(long filePtime) {
        this.filePtime = filePtime;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    private String imagePreviewUrl;

    public void setImagePreviewUrl(String imagePreviewUrl) {
        this.imagePreviewUrl = imagePreviewUrl;
    }

    private int pid;

    public void setPid(int pid) {
        this.pid = pid;
    }

    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

    /**
     * 简历附加设置。
     */
    public static class Settings2 implements Serializable {
        private String settingsA;
        private String settingsB;
        private String settingsC;

        public String getSettingsA() {
            return settingsA;
        }

        public void setSettingsA(String settingsA) {
            this.settingsA = settingsA;
        }

        public String getSettingsB() {
            return settingsB;
        }

        public void setSettingsB(String settingsB) {
            this.settingsB = settingsB;
        }
        public void setSettingsC(String settingsC) {
            this.settingsC = settingsC;
        }

    }

    /**
     * 状态信息。
     */
    public static class Status implements Serializable {
        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        private String statusText;
    }

    /**
     * 简历备注信息。
     */
    public static class Remark implements Serializable {
        private String remarkText;

        public void setRemarkText(String remarkText) {
            this.remarkText = remarkText;
        }
    }

    /**
     * 工作经历条目。
     */
    public static class WorkExperience implements Serializable {
        private String companyName;
        private String positionName;
        private String department;
        private String jobDescription;
        private long startTime;
        private long endTime;
        private String achievement;
        private String reason;
        private String salary;
        private String city;
        private String industry;
        private double salaryValue;
        private String salaryUnit;
        private String supervisor;
        private String supervisorPhone;
        private String leaveReason;
        private String remark;
        private String type;
        private String status;
        private long startTimestamp;
        private long endTimestamp;
        private String extraInfo;

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }



        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setSalaryValue(double salaryValue) {
            this.salaryValue = salaryValue;
        }

        public void setSalaryUnit(String salaryUnit) {
            this.salaryUnit = salaryUnit;
        }

        public void setSupervisor(String supervisor) {
            this.supervisor = supervisor;
        }

        public void setSupervisorPhone(String supervisorPhone) {
            this.supervisorPhone = supervisorPhone;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }
    
    private String areaId;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    private String company;

    public void setCompany(String company) {
        this.company = company;
    }

    private String companyIntroduction;

    public void setCompanyIntroduction(String companyIntroduction) {
        this.companyIntroduction = companyIntroduction;
    }

    private long createTime;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    private String jobCode;

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    private String jobContent;

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    private String jobName;

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    private String leaveType;

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    private String property;

    public void setProperty(String property) {
        this.property = property;
    }

    private int resumeId;

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    private String scale;

    public void setScale(String scale) {
        this.scale = scale;
    }

    private String subordinateNum;

    public void setSubordinateNum(String subordinateNum) {
        this.subordinateNum = subordinateNum;
    }

    private long updateTime;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

    /**
     * 教育背景条目。
     */
    public static class Education implements Serializable {
        private String schoolName;
        private String degreeName;
        private String majorName;
        private int levelType;
        private String startTime;
        private String endTime;
        private long startTimestamp;
        private long endTimestamp;

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setDegreeName(String degreeName) {
            this.degreeName = degreeName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        // 专业著作（professional_books）条目的字段
        private String bookId;
        private String bookName;
        private String author;
        private int pageCount;
        private String publishCompany;
        private String briefIntroduction;
        private long publishTime;
        private long createTime;

        public void setBookId(String bookId) { this.bookId = bookId; }
        public void setBookName(String bookName) { this.bookName = bookName; }
        public void setAuthor(String author) { this.author = author; }
        public void setPageCount(int pageCount) { this.pageCount = pageCount; }
        public void setPublishCompany(String publishCompany) { this.publishCompany = publishCompany; }
        public void setBriefIntroduction(String briefIntroduction) { this.briefIntroduction = briefIntroduction; }
        public void setPublishTime(long publishTime) { this.publishTime = publishTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
    }

    /**
     * 简历的用人经理（manager）。
     */
    public static class Manager implements Serializable {
        private String userId;
        private String userName;
        private String faceL;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public void setUserName(String userName) { this.userName = userName; }
        public void setFaceL(String faceL) { this.faceL = faceL; }
    }

    private Manager manager;

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    /** 简历状态码（status 字段），与 getStatus() 的状态信息不同 */
    private int statusCode;

    public void setStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 附加的选项与评分列表。
     */
    public static class Extras implements Serializable {
        private ArrayList<Option> options;
        private ArrayList<Rating> ratings;

        public void setOptions(ArrayList<Option> options) {
            this.options = options;
        }

        public void setRatings(ArrayList<Rating> ratings) {
            this.ratings = ratings;
        }

        public static class Rating implements Serializable {
            private int ratingValue;
            private String ratingName;

            public void setRatingValue(int ratingValue) {
                this.ratingValue = ratingValue;
            }

            public void setRatingName(String ratingName) {
                this.ratingName = ratingName;
            }
        
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    private String sex;

    public void setSex(String sex) {
        this.sex = sex;
    }
}

        public static class Option implements Serializable {
            private int optionId;
            private String optionName;

            public void setOptionId(int optionId) {
                this.optionId = optionId;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }
        
    private int identity;

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    private String job;

    public void setJob(String job) {
        this.job = job;
    }
}
    
    private ArrayList<Rating> children;

    public void setChildren(ArrayList<Rating> children) {
        this.children = children;
    }

    private ArrayList<Option> familyJobs;

    public void setFamilyJobs(ArrayList<Option> familyJobs) {
        this.familyJobs = familyJobs;
    }
}

    /**
     * 期望信息。
     */
    public static class Expectation implements Serializable {
        private String expectCity;
        private String expectJob;
        private String expectSalary;

        public void setExpectCity(String expectCity) {
            this.expectCity = expectCity;
        }

        public void setExpectJob(String expectJob) {
            this.expectJob = expectJob;
        }

        public void setExpectSalary(String expectSalary) {
            this.expectSalary = expectSalary;
        }
    
    private String faceL;

    public void setFaceL(String faceL) {
        this.faceL = faceL;
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

    /**
     * 简历标签。
     */
    public static class Meta implements Serializable {
        /**
         * The no-argument constructor leaves metaCode 0 and metaName null.
         */
        public Meta(){}

        /**
         * Stores code and name as given, with no checks on range or null.
         */
        public Meta(int code,String name){
            metaCode = code;
            metaName = name;
        }
        private int metaCode;
        private String metaName;
    }

    /**
     * 家乡信息。
     */
    public static class Hometown implements Serializable {
        private String hometownName;
        private String birthTown;

        public void setHometownName(String hometownName) {
            this.hometownName = hometownName;
        }

        public String getBirthTown() {
            return birthTown;
        }

        public void setBirthTown(String birthTown) {
            this.birthTown = birthTown;
        }
    }

    /**
     * 联系人信息。
     */
    public static class Contact implements Serializable {
        private String contactName;
        private String contactPhone;
        private String contactEmail;
        private String contactWechat;

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public void setContactWechat(String contactWechat) {
            this.contactWechat = contactWechat;
        }
    
    private String examLevel;

    public void setExamLevel(String examLevel) {
        this.examLevel = examLevel;
    }

    private String num;

    public void setNum(String num) {
        this.num = num;
    }

    private String score;

    public void setScore(String score) {
        this.score = score;
    }

    private String useTime;

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}

    /**
     * 证书条目。
     */
    public static class Certificate implements Serializable {
        private long issueTime;
        private String certName;
        private String certOrg;

        public void setIssueTime(long issueTime) {
            this.issueTime = issueTime;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

        public void setCertOrg(String certOrg) {
            this.certOrg = certOrg;
        }
    
    private long getTime;

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    private String level;

    public void setLevel(String level) {
        this.level = level;
    }

    private String prize;

    public void setPrize(String prize) {
        this.prize = prize;
    }
}

    /**
     * 作品集/技能集合。
     */
    public static class Portfolio implements Serializable {
        private ArrayList<Skill> skills;
        private ArrayList<PortfolioItem> items;

        public void setSkills(ArrayList<Skill> skills) {
            this.skills = skills;
        }

        public void setItems(ArrayList<PortfolioItem> items) {
            this.items = items;
        }

        /**
         * 作品条目。
         */
        public static class PortfolioItem implements Serializable {
            private String title;
            private long createdTime;
            private String url;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        
    private long getTime;

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    private String grade;

    public void setGrade(String grade) {
        this.grade = grade;
    }

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}

        /**
         * 技能条目。
         */
        public static class Skill implements Serializable {
            private String name;
            private int level;

            public void setName(String name) {
                this.name = name;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    
    private ArrayList<PortfolioItem> certificates;

    public void setCertificates(ArrayList<PortfolioItem> certificates) {
        this.certificates = certificates;
    }
}

    /**
     * 项目信息。
     */
    public static class Project implements Serializable {
        private String projectName;
        private String role;
        private String startTime;
        private String endTime;
        private String description;

        private int projectLevel;
        private int projectScale;
        private String projectUrl;

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setProjectLevel(int projectLevel) {
            this.projectLevel = projectLevel;
        }

        public void setProjectScale(int projectScale) {
            this.projectScale = projectScale;
        }

        public void setProjectUrl(String projectUrl) {
            this.projectUrl = projectUrl;
        }
    
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    private String friendsSameJob;

    public void setFriendsSameJob(String friendsSameJob) {
        this.friendsSameJob = friendsSameJob;
    }

    private String hobby;

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    private int intimateFriendsNum;

    public void setIntimateFriendsNum(int intimateFriendsNum) {
        this.intimateFriendsNum = intimateFriendsNum;
    }

    private int loanToFriend;

    public void setLoanToFriend(int loanToFriend) {
        this.loanToFriend = loanToFriend;
    }

    private String qq;

    public void setQq(String qq) {
        this.qq = qq;
    }

    private String weixin;

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    private String workPhone;

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }
}

    /**
     * 培训经历。
     */
    public static class Training implements Serializable {
        private String trainingName;
        private String organization;
        private String courseName;
        private String location;
        private long startTime;
        private long endTime;
        private String instructor;
        private String description;
        private String trainingType;
        private String certNo;
        private long createdTime;
        private long updatedTime;

        public void setTrainingName(String trainingName) {
            this.trainingName = trainingName;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setInstructor(String instructor) {
            this.instructor = instructor;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTrainingType(String trainingType) {
            this.trainingType = trainingType;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }
    
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    private String course;

    public void setCourse(String course) {
        this.course = course;
    }

    private long createTime;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    private int resumeId;

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    private String trainOrganization;

    public void setTrainOrganization(String trainOrganization) {
        this.trainOrganization = trainOrganization;
    }

    private String trainPlace;

    public void setTrainPlace(String trainPlace) {
        this.trainPlace = trainPlace;
    }

    private long updateTime;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

    /**
     * 推荐人信息。
     */
    public static class Reference2 implements Serializable {
        private String referenceName;
        private String referencePhone;

        public void setReferenceName(String referenceName) {
            this.referenceName = referenceName;
        }

        public void setReferencePhone(String referencePhone) {
            this.referencePhone = referencePhone;
        }
    
    private String plan;

    public void setPlan(String plan) {
        this.plan = plan;
    }

    private String standard;

    public void setStandard(String standard) {
        this.standard = standard;
    }
}

    /**
     * 岗位条目。
     */
    public static class Position implements Serializable {
        private String positionId;
        private String jobName;
        private String jobCode;
        private String department;
        private String jobLevel;

        /**
         * Read by fillResult and used as the candidate's school.
         */
        public String getJobDesc() {
            return jobDesc;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        private long startTime;
        private long endTime;
        private String jobDesc;
        private String jobType;
        private String jobRemark;
        private String jobCity;

        public void setJobCity(String jobCity) {
            this.jobCity = jobCity;
        }

        private String jobTag;
        private String jobCategory;
        private long createdAt;
        private long updatedAt;

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setJobCode(String jobCode) {
            this.jobCode = jobCode;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setJobLevel(String jobLevel) {
            this.jobLevel = jobLevel;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }


        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public void setJobRemark(String jobRemark) {
            this.jobRemark = jobRemark;
        }

        /**
         * Read by fillResult and used as the candidate's major.
         */
        public String getJobCity() {
            return jobCity;
        }


        public void setJobTag(String jobTag) {
            this.jobTag = jobTag;
        }

        public void setJobCategory(String jobCategory) {
            this.jobCategory = jobCategory;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    
    private String areaId;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    private long createTime;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private String educationBg;

    public void setEducationBg(String educationBg) {
        this.educationBg = educationBg;
    }

    private String fullTime;

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    private String major;

    public void setMajor(String major) {
        this.major = major;
    }

    private String majorDescription;

    public void setMajorDescription(String majorDescription) {
        this.majorDescription = majorDescription;
    }

    private String overseas;

    public void setOverseas(String overseas) {
        this.overseas = overseas;
    }

    private int resumeId;

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    private String school;

    public void setSchool(String school) {
        this.school = school;
    }

    private long updateTime;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}


    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    private DegreeInfo degreeInfo;

    public DegreeInfo getDegreeInfo() {
        return degreeInfo;
    }

    /** 学历：name 为学历名称。 */
    public static class DegreeInfo {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private int isNew;

    public int getIsNew() {
        return isNew;
    }

    private int levelIndex;

    public int getLevelIndex() {
        return levelIndex;
    }

    private String resumeId;

    public String getResumeId() {
        return resumeId;
    }

    private String allowCates;

    public void setAllowCates(String allowCates) {
        this.allowCates = allowCates;
    }

    public String getAllowCates() {
        return allowCates;
    }

    private int allowChangeProfessionLevel;

    public void setAllowChangeProfessionLevel(int allowChangeProfessionLevel) {
        this.allowChangeProfessionLevel = allowChangeProfessionLevel;
    }

    private int allowEditResume;

    public void setAllowEditResume(int allowEditResume) {
        this.allowEditResume = allowEditResume;
    }

    private int allowEditResumePosition;

    public void setAllowEditResumePosition(int allowEditResumePosition) {
        this.allowEditResumePosition = allowEditResumePosition;
    }

    private int allowInviteToPerfect;

    public void setAllowInviteToPerfect(int allowInviteToPerfect) {
        this.allowInviteToPerfect = allowInviteToPerfect;
    }

    private int allowSendOffer;

    public void setAllowSendOffer(int allowSendOffer) {
        this.allowSendOffer = allowSendOffer;
    }

    private int allowSendSchedule;

    public void setAllowSendSchedule(int allowSendSchedule) {
        this.allowSendSchedule = allowSendSchedule;
    }

    private String allowUids;

    public void setAllowUids(String allowUids) {
        this.allowUids = allowUids;
    }

    public String getAllowUids() {
        return allowUids;
    }

    private String areaId;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    private int changeStatus;

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    private int collectId;

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    private long createTime;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private double dailyExpense;

    public void setDailyExpense(double dailyExpense) {
        this.dailyExpense = dailyExpense;
    }

    private String displayName;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private int edu;

    public void setEdu(int edu) {
        this.edu = edu;
    }

    private String expectSalaryMonth;

    public void setExpectSalaryMonth(String expectSalaryMonth) {
        this.expectSalaryMonth = expectSalaryMonth;
    }

    private String feedback;

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGid() {
        return gid;
    }

    private int hasResumeSnap;

    public void setHasResumeSnap(int hasResumeSnap) {
        this.hasResumeSnap = hasResumeSnap;
    }

    private String head;

    public void setHead(String head) {
        this.head = head;
    }

    private double height;

    public void setHeight(double height) {
        this.height = height;
    }

    private double houseMonthExpense;

    public void setHouseMonthExpense(double houseMonthExpense) {
        this.houseMonthExpense = houseMonthExpense;
    }

    private int houseType;

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    private String hrUid;

    public void setHrUid(String hrUid) {
        this.hrUid = hrUid;
    }

    private String jobId;

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    private String jobPositionId;

    public void setJobPositionId(String jobPositionId) {
        this.jobPositionId = jobPositionId;
    }

    private int kilometre;

    public void setKilometre(int kilometre) {
        this.kilometre = kilometre;
    }

    private int loan;

    public void setLoan(int loan) {
        this.loan = loan;
    }

    private String location;

    public void setLocation(String location) {
        this.location = location;
    }

    private String logId;

    public void setLogId(String logId) {
        this.logId = logId;
    }

    private String managerUid;

    public void setManagerUid(String managerUid) {
        this.managerUid = managerUid;
    }

    private int marry;

    public void setMarry(int marry) {
        this.marry = marry;
    }

    private String nameUsed;

    public void setNameUsed(String nameUsed) {
        this.nameUsed = nameUsed;
    }

    private String nation;

    public void setNation(String nation) {
        this.nation = nation;
    }

    private String origin;

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    private int politicalStatus;

    public void setPoliticalStatus(int politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    private int professionLevelId;

    public void setProfessionLevelId(int professionLevelId) {
        this.professionLevelId = professionLevelId;
    }

    private ArrayList<Education> professionalBooks;

    public void setProfessionalBooks(ArrayList<Education> professionalBooks) {
        this.professionalBooks = professionalBooks;
    }

    private int recommendUid;

    public void setRecommendUid(int recommendUid) {
        this.recommendUid = recommendUid;
    }

    private int religious;

    public void setReligious(int religious) {
        this.religious = religious;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    private double salaryExpection;

    public void setSalaryExpection(double salaryExpection) {
        this.salaryExpection = salaryExpection;
    }

    private int salaryRange;

    public void setSalaryRange(int salaryRange) {
        this.salaryRange = salaryRange;
    }

    private double salaryRecommend;

    public void setSalaryRecommend(double salaryRecommend) {
        this.salaryRecommend = salaryRecommend;
    }

    private int salaryUnit;

    public void setSalaryUnit(int salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    private double sendToFamily;

    public void setSendToFamily(double sendToFamily) {
        this.sendToFamily = sendToFamily;
    }

    private int sex;

    public void setSex(int sex) {
        this.sex = sex;
    }

    private String snapListUrl;

    public void setSnapListUrl(String snapListUrl) {
        this.snapListUrl = snapListUrl;
    }

    private Status statusInfo;

    public void setStatusInfo(Status statusInfo) {
        this.statusInfo = statusInfo;
    }

    private double studyMonthExpense;

    public void setStudyMonthExpense(double studyMonthExpense) {
        this.studyMonthExpense = studyMonthExpense;
    }

    private int theOnlyChild;

    public void setTheOnlyChild(int theOnlyChild) {
        this.theOnlyChild = theOnlyChild;
    }

    private String timeToCompany;

    public void setTimeToCompany(String timeToCompany) {
        this.timeToCompany = timeToCompany;
    }

    private int timeToWork;

    public void setTimeToWork(int timeToWork) {
        this.timeToWork = timeToWork;
    }

    private double tourExpense;

    public void setTourExpense(double tourExpense) {
        this.tourExpense = tourExpense;
    }

    private int tourFrequency;

    public void setTourFrequency(int tourFrequency) {
        this.tourFrequency = tourFrequency;
    }

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    private long updateTime;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private int vehicle;

    public void setVehicle(int vehicle) {
        this.vehicle = vehicle;
    }

    private double weight;

    public void setWeight(double weight) {
        this.weight = weight;
    }

    private int workExp;

    public void setWorkExp(int workExp) {
        this.workExp = workExp;
    }

    private ArrayList<WorkExperience> workExperiences;

    public void setWorkExperiences(ArrayList<WorkExperience> workExperiences) {
        this.workExperiences = workExperiences;
    }

    private int workStatus;

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
