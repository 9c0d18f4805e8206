package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response model for one job's detail; getJob never returns null, and a parse that gets a null
 * object leaves the current job in place.
 */
public class RecruitJobDetail extends BaseResponse {

    private JobDetailInfo job;

    public JobDetailInfo getJob() {
        MethodBeat.i(36692);
        // The lazy default lets callers read fields before or without a successful parse; the
        // fields then hold their type defaults, 0 or null.
        if (job == null) {
            job = new JobDetailInfo();
        }
        JobDetailInfo jobDetailInfo = job;
        MethodBeat.o(36692);
        return jobDetailInfo;
    }

    public void setJob(JobDetailInfo job) {
        this.job = job;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36693);
        if (jsonObject != null) {
            // Build the whole object first and publish it with setJob at the end, so a partial
            // parse is never visible through getJob.
            JobDetailInfo job = new JobDetailInfo();
            job.setJobName(jsonObject.optString("job_name"));
            job.setGid(jsonObject.optString("gid"));
            job.setJobDepartment(jsonObject.optInt("job_department"));
            job.setJobDepartmentName(jsonObject.optString("job_department_name"));
            job.setJobNumber(jsonObject.optInt("job_number"));
            job.setWorkTime(jsonObject.optInt("work_time"));
            job.setWorkTimeName(jsonObject.optString("work_time_name"));
            job.setEducation(jsonObject.optInt("education"));
            job.setEducationName(jsonObject.optString("education_name"));
            job.setJobPosition(jsonObject.optString("job_position"));
            job.setJobPositionName(jsonObject.optString("job_position_name"));
            job.setWorkType(jsonObject.optInt("work_type"));
            // work_type_name is stored through setExtraText, so the name text lives in extraText
            // rather than under a work type name field.
            job.setExtraText(jsonObject.optString("work_type_name"));
            job.setAreaId(jsonObject.optString("area_id"));
            job.setJobPay(jsonObject.optString("job_pay"));
            job.setJobPayName(jsonObject.optString("job_pay_name"));
            job.setJobId(jsonObject.optInt("job_id"));
            job.setContent(jsonObject.optString("content"));
            job.setAllow(jsonObject.optInt("is_allow"));
            job.setJobPic(jsonObject.optString("job_pic"));
            job.setDetailUrl(jsonObject.optString("detail_url"));
            // A missing can_manager reads as 0, the same as an explicit 0.
            job.setCanManager(jsonObject.optInt("can_manager", 0));

            job.setExpiryTime(jsonObject.optLong("expiry_time", 0));

            // has() alone is not enough: a key holding null or a non-object value makes
            // optJSONObject return null, which the second test catches.
            if (jsonObject.has("group_info") && jsonObject.optJSONObject("group_info") != null) {
                JSONObject groupInfoJson = jsonObject.optJSONObject("group_info");
                job.setGroupName(groupInfoJson.optString("name"));
                job.setGroupAvatar(groupInfoJson.optString("avatar"));
            }

            // Area fields are set only for a non-empty array; otherwise areaNames and areaInfos
            // stay null rather than becoming empty.
            if (jsonObject.has("area_info") && jsonObject.optJSONArray("area_info") != null
                    && jsonObject.optJSONArray("area_info").length() > 0) {
                JSONArray list = jsonObject.optJSONArray("area_info");
                JSONObject areaJSONObject;
                List<JobDetailInfo.AreaInfo> areaInfos = new ArrayList<>();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list.length(); i++) {
                    // optJSONObject returns null for a non-object element, and the next line would
                    // then throw; each element must be an object.
                    areaJSONObject = list.optJSONObject(i);
                    JobDetailInfo.AreaInfo area = new JobDetailInfo.AreaInfo();
                    area.setLocationId(areaJSONObject.optInt("gp_location_id"));
                    area.setCity(areaJSONObject.optString("city"));
                    areaInfos.add(area);
                    // Cities that are empty are skipped in the joined name but still get an
                    // AreaInfo entry, so the list and the name can differ in count.
                    if (!TextUtils.isEmpty(areaJSONObject.optString("city"))) {
                        stringBuffer.append(areaJSONObject.optString("city") + "/");
                    }
                }
                // Drop the trailing slash; for cities "A", "" and "B" the buffer is "A/B/" and the
                // result is "A/B". If every city is empty, the result is "".
                job.setAreaNames((stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : ""));
                job.setAreaInfos(areaInfos);
            }

            if (jsonObject.has("exam_info") && jsonObject.optJSONArray("exam_info") != null
                    && jsonObject.optJSONArray("exam_info").length() > 0) {
                JSONArray list = jsonObject.optJSONArray("exam_info");
                JSONObject areaJSONObject;
                List<JobDetailInfo.ExamScore> examScores = new ArrayList<>();
                JobDetailInfo.ExamScore examScore;
                for (int i = 0; i < list.length(); i++) {
                    // As with area_info, a non-object element leads to a NullPointerException on
                    // the next line.
                    areaJSONObject = list.optJSONObject(i);
                    examScore = new JobDetailInfo.ExamScore();
                    examScore.setScore(areaJSONObject.optInt("score"));
                    examScore.setBId(areaJSONObject.optInt("b_id"));
                    examScore.setTime(areaJSONObject.optInt("time"));
                    examScores.add(examScore);
                }
                job.setExamScores(examScores);
            }

            if (jsonObject.has("filter_info") && jsonObject.optJSONObject("filter_info") != null) {
                JSONObject filterJson = jsonObject.optJSONObject("filter_info");
                JobDetailInfo.FilterInfo filterInfo = new JobDetailInfo.FilterInfo();
                filterInfo.setSex(filterJson.optInt("sex"));
                filterInfo.setSexName(filterJson.optString("sex_name"));
                filterInfo.setMarry(filterJson.optInt("marry"));
                filterInfo.setMarryName(filterJson.optString("marry_name"));
                // Both ages are stored 15 lower than the wire values, so m_age 25 becomes 10.
                // toRecruitFilter passes these shifted values on unchanged.
                filterInfo.setMinAge(filterJson.optInt("m_age") - 15);
                // A missing n_age reads as 0 and so becomes -15.
                filterInfo.setMaxAge(filterJson.optInt("n_age") - 15);
                String nativePlaceCode = filterJson.optString("native_place");
                // The code "1" is turned into an empty string before storing; every other value is
                // kept as sent.
                if (TextUtils.equals("1", nativePlaceCode)) {
                    nativePlaceCode = "";
                }
                filterInfo.setNativePlace(nativePlaceCode);
                filterInfo.setNativePlaceName(filterJson.optString("native_place_name"));
                filterInfo.setEducation(filterJson.optInt("education"));
                filterInfo.setEducationName(filterJson.optString("education_name"));
                filterInfo.setWorkExp(filterJson.optInt("work_exp"));
                filterInfo.setWorkExpName(filterJson.optString("work_exp_name"));
                filterInfo.setWorkPlace(filterJson.optString("work_place"));
                filterInfo.setWorkPlaceName(filterJson.optString("work_place_name"));
                filterInfo.setEduType(filterJson.optInt("edu_type"));
                filterInfo.setEduTypeName(filterJson.optString("edu_type_name"));
                filterInfo.setWorkType(filterJson.optInt("work_type"));
                filterInfo.setWorkTypeName(filterJson.optString("work_type_name"));
                filterInfo.setMinPay(filterJson.optString("min_pay"));
                filterInfo.setMaxPay(filterJson.optString("max_pay"));
                job.setFilterInfo(filterInfo);
            }

            if (jsonObject.has("examination") && jsonObject.optJSONObject("examination") != null) {
                JSONObject examination = jsonObject.optJSONObject("examination");
                JobDetailInfo.Examination examtion1 = new JobDetailInfo.Examination();
                examtion1.setId(examination.optInt("id"));
                examtion1.setCount(examination.optInt("count"));
                examtion1.setJobId(examination.optInt("job_id"));
                examtion1.setPaperId(examination.optInt("paper_id"));
                examtion1.setPassScore(examination.optInt("pass_score"));
                examtion1.setPaperName(examination.optString("pname"));
                examtion1.setScore(examination.optInt("score"));
                // Materials are set only when the key holds an array; an empty array still sets an
                // empty list, while a missing key leaves the list null until getMaterials creates
                // one.
                if (examination.has("material") && examination.optJSONArray("material") != null) {
                    JSONArray materialArray = examination.optJSONArray("material");
                    ArrayList<JobDetailInfo.MaterialFile> materialFiles = new ArrayList<>();
                    JSONObject material;
                    if (materialArray.length() > 0) {
                        for (int i = 0; i < materialArray.length(); i++) {
                            material = materialArray.optJSONObject(i);
                            JobDetailInfo.MaterialFile materialFile = new JobDetailInfo.MaterialFile();
                            // A non-object element still adds a MaterialFile with all default
                            // fields, so the list size always matches the array length.
                            if (material != null) {
                                materialFile.setCreateTime(material.optInt("create_time"));
                                materialFile.setFileId(material.optString("file_id"));
                                materialFile.setFileName(material.optString("file_name"));
                                materialFile.setFilePtime(material.optInt("file_ptime"));
                                materialFile.setFileSize(material.optString("file_size"));
                                materialFile.setFileType(material.optInt("file_type"));
                                materialFile.setGid(material.optInt("gid"));
                                materialFile.setId(material.optInt("id"));
                                materialFile.setPickCode(material.optString("pick_code"));
                                materialFile.setRelationId(material.optInt("relation_id"));
                                materialFile.setSha1(material.optString("sha1"));
                                materialFile.setStatus(material.optInt("status"));
                                materialFile.setType(material.optInt("type"));
                                materialFile.setUserId(material.optInt("user_id"));
                            }
                            materialFiles.add(materialFile);
                        }
                    }
                    examtion1.setMaterials(materialFiles);
                }
                job.setExamination(examtion1);
            }
            setJob(job);
        }
        MethodBeat.o(36693);
    }

    /**
     * Copies the list-facing subset of a detail into a JobItem. The job argument must be non-null,
     * and the area name is the slash-joined text built during parsing.
     */
    public RecruitmentResult.JobItem toRecruitmentResult(JobDetailInfo job) {
        MethodBeat.i(36694);
        RecruitmentResult.JobItem jobItem = new RecruitmentResult.JobItem();
        jobItem.setJobId(job.getJobId());
        jobItem.setJobName(job.getJobName());
        jobItem.setExtra(job.getJobPic());
        jobItem.setContent(job.getContent());
        jobItem.setDetailUrl(job.getDetailUrl());
        jobItem.setIsAllow(job.getAllow());
        // The display name of the pay goes into the item's pay field, not the raw job_pay value.
        jobItem.setJobPay(job.getJobPayName());
        jobItem.setExtra(job.getJobPic());
        jobItem.setAreaName(job.getAreaNames());
        jobItem.setAreaId(job.getAreaId());
        jobItem.setGroupPic(job.getGroupAvatar());
        jobItem.setCompanyName(job.getGroupName());
        MethodBeat.o(36694);
        return jobItem;
    }

    /**
     * Flat holder for the job detail; nested objects and lists stay null unless their JSON section
     * was present, except through the lazy getters below.
     */
    public static class JobDetailInfo {

        private String jobName;
        private int jobDepartment;
        private String jobDepartmentName;
        private String jobPay;
        private String jobPayName;
        private int jobNumber;
        private int workTime;
        private String workTimeName;
        private int education;
        private String educationName;
        private String jobPosition;
        private String jobPositionName;
        private int workType;
        private String extraText;
        private String areaId;
        private String jobPic;
        private String detailUrl;
        private int jobId;
        private int allow;
        private String content;
        private FilterInfo filterInfo;
        private Examination examination;
        private String gid;
        private long expiryTime;
        private int canManager;
        private String groupName;
        private String groupAvatar;
        private String areaNames;
        private List<AreaInfo> areaInfos;
        private List<ExamScore> examScores;

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public int getCanManager() {
            return canManager;
        }

        public void setCanManager(int canManager) {
            this.canManager = canManager;
        }

        /**
         * Maps the filter onto a JobPreference. The argument is used instead of this object's own
         * filter, and it must be non-null. The ages are the values already lowered by 15 during
         * parsing.
         */
        public JobPreference toRecruitFilter(FilterInfo filterInfo) {
            MethodBeat.i(36821);
            JobPreference recruitFilter = new JobPreference();
            recruitFilter.setWorkExp(filterInfo.getWorkExp());
            recruitFilter.setEducation(filterInfo.getEducation());
            recruitFilter.setEduType(filterInfo.getEduType());
            recruitFilter.setNAge(filterInfo.getMaxAge());
            recruitFilter.setMAge(filterInfo.getMinAge());
            recruitFilter.setMarry(filterInfo.getMarry());
            recruitFilter.setSex(filterInfo.getSex());
            recruitFilter.setNativePlace(filterInfo.getNativePlace());
            // Work type goes to the extra slot, and minimum and maximum pay go to summary and
            // note, so JobPreference readers must use those slots.
            recruitFilter.setExtra(filterInfo.getWorkType());
            recruitFilter.setSummary(filterInfo.getMinPay());
            recruitFilter.setNote(filterInfo.getMaxPay());
            MethodBeat.o(36821);
            return recruitFilter;
        }

        public long getExpiryTime() {
            return expiryTime;
        }

        public void setExpiryTime(long expiryTime) {
            this.expiryTime = expiryTime;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJobPic() {
            return jobPic;
        }

        public void setJobPic(String jobPic) {
            this.jobPic = jobPic;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getAllow() {
            return allow;

        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public FilterInfo getFilterInfo() {
            MethodBeat.i(36822);
            // Lazily create an empty filter so callers never get null; this also makes later calls
            // return that same instance.
            if (filterInfo == null) {
                filterInfo = new FilterInfo();
            }
            FilterInfo filterInfo = this.filterInfo;
            MethodBeat.o(36822);
            return filterInfo;
        }

        public void setFilterInfo(FilterInfo filterInfo) {
            this.filterInfo = filterInfo;
        }

        public Examination getExamination() {
            MethodBeat.i(36823);
            // Same lazy default as the filter: this never returns null and keeps the created
            // instance.
            if (examination == null) {
                examination = new Examination();
            }
            Examination examination = this.examination;
            MethodBeat.o(36823);
            return examination;
        }

        public void setExamination(Examination examination) {
            this.examination = examination;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }


        public void setExtraText(String extraText) {
            this.extraText = extraText;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaInfos(List<AreaInfo> areaInfos) {
            this.areaInfos = areaInfos;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public int getJobDepartment() {
            return jobDepartment;
        }

        public void setJobDepartment(int jobDepartment) {
            this.jobDepartment = jobDepartment;
        }

        public String getJobDepartmentName() {
            return jobDepartmentName;
        }

        public void setJobDepartmentName(String jobDepartmentName) {
            this.jobDepartmentName = jobDepartmentName;
        }

        public String getJobPay() {
            return jobPay;
        }

        public void setJobPay(String jobPay) {
            this.jobPay = jobPay;
        }

        public String getJobPayName() {
            return jobPayName;
        }

        public void setJobPayName(String jobPayName) {
            this.jobPayName = jobPayName;
        }

        public int getJobNumber() {
            return jobNumber;
        }

        public void setJobNumber(int jobNumber) {
            this.jobNumber = jobNumber;
        }

        public int getWorkTime() {
            return workTime;
        }

        public void setWorkTime(int workTime) {
            this.workTime = workTime;
        }

        public void setWorkTimeName(String workTimeName) {
            this.workTimeName = workTimeName;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        public String getJobPositionName() {
            return jobPositionName;
        }

        public void setJobPositionName(String jobPositionName) {
            this.jobPositionName = jobPositionName;
        }

        public void setExamScores(List<ExamScore> examScores) {
            this.examScores = examScores;
        }

        public static class FilterInfo {

            private String sexName;
            private int sex;
            private int marry;
            private String marryName;
            private int minAge;
            private int maxAge;
            private String nativePlace;
            private String nativePlaceName;
            private int education;
            private String educationName;
            private int workExp;
            private String workExpName;
            private String workPlace;
            private String workPlaceName;
            private int eduType;
            private String eduTypeName;
            private int workType;
            private String workTypeName;
            private String maxPay;
            private String minPay;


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

            public int getWorkType() {
                return workType;
            }

            public void setWorkType(int workType) {
                this.workType = workType;
            }

            public void setWorkTypeName(String workTypeName) {
                this.workTypeName = workTypeName;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSexName(String sexName) {
                this.sexName = sexName;
            }

            public int getMarry() {
                return marry;
            }

            public void setMarry(int marry) {
                this.marry = marry;
            }

            public void setMarryName(String marryName) {
                this.marryName = marryName;
            }

            public int getMinAge() {
                return minAge;
            }

            public void setMinAge(int minAge) {
                this.minAge = minAge;
            }

            public int getMaxAge() {
                return maxAge;
            }

            public void setMaxAge(int maxAge) {
                this.maxAge = maxAge;
            }

            public String getNativePlace() {
                return nativePlace;
            }

            public void setNativePlace(String nativePlace) {
                this.nativePlace = nativePlace;
            }

            public void setNativePlaceName(String nativePlaceName) {
                this.nativePlaceName = nativePlaceName;
            }

            public int getEducation() {
                return education;
            }

            public void setEducation(int education) {
                this.education = education;
            }

            public void setEducationName(String educationName) {
                this.educationName = educationName;
            }

            public int getWorkExp() {
                return workExp;
            }

            public void setWorkExp(int workExp) {
                this.workExp = workExp;
            }

            public void setWorkExpName(String workExpName) {
                this.workExpName = workExpName;
            }

            public void setWorkPlace(String workPlace) {
                this.workPlace = workPlace;
            }

            public void setWorkPlaceName(String workPlaceName) {
                this.workPlaceName = workPlaceName;
            }

            public int getEduType() {
                return eduType;
            }

            public void setEduType(int eduType) {
                this.eduType = eduType;
            }

            public void setEduTypeName(String eduTypeName) {
                this.eduTypeName = eduTypeName;
            }
        }

        /**
         * Exam settings attached to a job.
         */
        public static class Examination {

            private int id;
            private int jobId;
            private int paperId;
            private int count;
            private int passScore;
            private int score;
            private String paperName;
            private ArrayList<MaterialFile> materials;

            public void setId(int id) {
                this.id = id;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public int getPaperId() {
                return paperId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getPassScore() {
                return passScore;
            }

            public void setPassScore(int passScore) {
                this.passScore = passScore;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getPaperName() {
                return paperName;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public ArrayList<MaterialFile> getMaterials() {
                MethodBeat.i(36724);
                // Lazily create and keep an empty list, so additions through the returned list
                // persist in this object.
                if (materials == null) {
                    materials = new ArrayList<>();
                }
                ArrayList<MaterialFile> arrayList = materials;
                MethodBeat.o(36724);
                return arrayList;
            }

            public void setMaterials(ArrayList<MaterialFile> materials) {
                this.materials = materials;
            }
        
    private int questionCount;

    public int getQuestionCount() {
        return questionCount;
    }

    private int totalScore;

    public int getTotalScore() {
        return totalScore;
    }
}


        public static class AreaInfo {
            private int locationId;
            private String city;

            public void setLocationId(int locationId) {
                this.locationId = locationId;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }

        public static class ExamScore {
            private int score;
            private int time;
            private int bId;

            public void setScore(int score) {
                this.score = score;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setBId(int bId) {
                this.bId = bId;
            }
        }

        /**
         * File attachment of an exam. Parcel order must match exactly between writeToParcel and
         * the Parcel constructor.
         */
        public static class MaterialFile implements Parcelable {

            private int id;
            private int gid;
            private int user_id;
            private int relation_id;
            private String file_id;
            private String file_name;
            private String file_size;
            private String pick_code;
            private int file_type;
            private int status;
            private int file_ptime;
            private int create_time;
            private String sha1;
            private int type;

            public void setId(int id) {
                this.id = id;
            }

            public void setRelationId(int relation_id) {
                this.relation_id = relation_id;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setUserId(int user_id) {
                this.user_id = user_id;
            }

            public void setFileId(String file_id) {
                this.file_id = file_id;
            }

            public String getFileName() {
                return file_name;
            }

            public void setFileName(String file_name) {
                this.file_name = file_name;
            }

            public void setFileSize(String file_size) {
                this.file_size = file_size;
            }

            public String getPickCode() {
                return pick_code;
            }

            public void setPickCode(String pick_code) {
                this.pick_code = pick_code;
            }

            public void setSha1(String sha1) {
                this.sha1 = sha1;
            }

            public void setFileType(int file_type) {
                this.file_type = file_type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setFilePtime(int file_ptime) {
                this.file_ptime = file_ptime;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }


            public static final Creator<MaterialFile> CREATOR = new Creator<MaterialFile>() {
                public MaterialFile createFromParcel(Parcel in) {
                    MethodBeat.i(36669);
                    MaterialFile materialFile = new MaterialFile(in);
                    MethodBeat.o(36669);
                    return materialFile;
                }

                public MaterialFile[] newArray(int size) {
                    MethodBeat.i(36670);
                    MaterialFile[] materialFileArr = new MaterialFile[size];
                    MethodBeat.o(36670);
                    return materialFileArr;
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                MethodBeat.i(36781);
                // Write order is id, relation_id, gid, user_id, the five strings, then the five
                // ints. Any change must be mirrored in the constructor below.
                dest.writeInt(this.id);
                dest.writeInt(this.relation_id);
                dest.writeInt(this.gid);
                dest.writeInt(this.user_id);
                dest.writeString(this.file_id);
                dest.writeString(this.file_name);
                dest.writeString(this.file_size);
                dest.writeString(this.pick_code);
                dest.writeString(this.sha1);
                dest.writeInt(this.file_type);
                dest.writeInt(this.status);
                dest.writeInt(this.file_ptime);
                dest.writeInt(this.create_time);
                dest.writeInt(this.type);
                MethodBeat.o(36781);
            }

            /**
             * Needed for JSON parsing, which fills the object through setters.
             */
            public MaterialFile() {
            }

            protected MaterialFile(Parcel in) {
                MethodBeat.i(36782);
                this.id = in.readInt();
                this.relation_id = in.readInt();
                this.gid = in.readInt();
                this.user_id = in.readInt();
                this.file_id = in.readString();
                this.file_name = in.readString();
                this.file_size = in.readString();
                this.pick_code = in.readString();
                this.sha1 = in.readString();
                this.file_type = in.readInt();
                this.status = in.readInt();
                this.file_ptime = in.readInt();
                this.create_time = in.readInt();
                this.type = in.readInt();
                MethodBeat.o(36782);
            }
        
    private String name;

    public String getName() {
        return name;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
    }

    private String jobDetail;
}
