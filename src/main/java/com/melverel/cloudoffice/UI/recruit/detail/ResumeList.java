package com.melverel.cloudoffice.UI.recruit.detail;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述: 简历列表
 */
public class ResumeList extends BaseResponse {

    // 总数
    private int total;
    //简历列表
    private List<ResumeItem> items;

    /**
     * Parsing below never sets total, so it stays 0 unless set elsewhere.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Stays null when the response has no list key or the list is empty, so callers must check for
     * null.
     */
    public List<ResumeItem> getItems() {
        return items;
    }

    public void setItems(List<ResumeItem> items) {
        this.items = items;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(41100);
        // A null json leaves items untouched instead of clearing them.
        if (json != null) {
            //获取数据
            if (json.has("list")) {
                JSONArray listObject = json.optJSONArray("list");
                //判空
                if (listObject != null && listObject.length() > 0) {
                    // A new list is built and only assigned once every entry has parsed.
                    List<ResumeItem> items = new ArrayList<>();
                    for (int i = 0; i < listObject.length(); i++) {
                        ResumeItem item = new ResumeItem();
                        // optJSONObject returns null when an entry is not an object.
                        JSONObject itemObject = listObject.optJSONObject(i);
                        // Missing numeric keys become 0 and missing text keys become empty
                        // strings, so absent data cannot be told apart from a zero value.
                        item.setResumeId(itemObject.optInt("resume_id"));
                        item.setUid(itemObject.optInt("uid"));
                        item.setGid(itemObject.optInt("gid"));
                        item.setName(itemObject.optString("name"));
                        item.setNameUsed(itemObject.optString("name_used"));
                        item.setPoliticalStatus(itemObject.optInt("political_status"));
                        item.setReligious(itemObject.optInt("religious"));
                        item.setHead(itemObject.optString("head"));
                        item.setNation(itemObject.optString("nation"));
                        item.setSex(itemObject.optString("sex"));
                        item.setHeight(itemObject.optInt("height"));
                        // Birthday is read as an int, so a value beyond the int range is not kept
                        // whole.
                        item.setBirthday(itemObject.optInt("birthday"));
                        item.setOrigin(itemObject.optString("origin"));
                        item.setLocation(itemObject.optString("location"));
                        item.setEdu(itemObject.optInt("edu"));
                        item.setWorkExp(itemObject.optString("work_exp"));
                        item.setPhone(itemObject.optString("phone"));
                        item.setWorkType(itemObject.optString("work_type"));
                        item.setWorkStatus(itemObject.optString("work_status"));
                        // The key is read exactly as spelled; changing it makes this field come
                        // back empty.
                        item.setSalaryExpectation(itemObject.optString("salary_expection"));
                        item.setSalaryUnit(itemObject.optInt("salary_unit"));
                        item.setSalaryRange(itemObject.optInt("salary_range"));
                        item.setTimeToWork(itemObject.optInt("time_to_work"));
                        item.setVehicle(itemObject.optInt("vehicle"));
                        item.setTimeToCompany(itemObject.optInt("time_to_company"));
                        item.setTheOnlyChild(itemObject.optInt("the_only_child"));
                        item.setKilometre(itemObject.optInt("kilometre"));
                        item.setMarry(itemObject.optInt("marry"));
                        item.setHouseType(itemObject.optInt("house_type"));
                        item.setLoan(itemObject.optInt("loan"));
                        item.setHouseMonthExpense(itemObject.optInt("house_month_expense"));
                        item.setStudyMonthExpense(itemObject.optInt("study_month_expense"));
                        item.setSendToFamily(itemObject.optInt("send_to_family"));
                        item.setTourFrequency(itemObject.optInt("tour_frequency"));
                        item.setDailyExpense(itemObject.optInt("daily_expense"));
                        item.setTourExpense(itemObject.optInt("tour_expense"));
                        item.setFamily(itemObject.optString("family"));
                        item.setDetailUrl(itemObject.optString("detail_url"));
                        item.setIndustryName(itemObject.optString("industry_name"));
                        item.setSociality(itemObject.optString("sociality"));
                        // The key "eduction" fills the education text; "max_eduction" below is a
                        // separate object.
                        item.setEducation(itemObject.optString("eduction"));
                        item.setSchoolHonor(itemObject.optString("school_honor"));
                        item.setTrainingExperience(itemObject.optString("training_experience"));
                        item.setWorkExperience(itemObject.optString("work_experience"));
                        item.setSkill(itemObject.optString("skill"));
                        item.setCareerPlan(itemObject.optString("career_plan"));
                        item.setProfessionalBooks(itemObject.optString("professional_books"));
                        item.setAttachment(itemObject.optString("attachment"));
                        item.setFeedback(itemObject.optString("feedback"));
                        item.setTemplet(itemObject.optInt("templet"));
                        // The visibility flag is kept as an int, not a boolean.
                        item.setVisible(itemObject.optInt("is_visible"));
                        // Both times are read as long values, unlike birthday.
                        item.setCreateTime(itemObject.optLong("create_time"));
                        item.setUpdateTime(itemObject.optLong("update_time"));
                        item.setProjectExperience(itemObject.optString("project_experience"));
                        // optBoolean gives false when the key is missing, so such items look
                        // unread.
                        item.setRead(itemObject.optBoolean("is_read"));
                        item.setProfile(itemObject.optString("profile"));
                        // 地址
                        if (itemObject.has("location_map") && itemObject.optJSONObject("location_map") != null) {
                            ResumeItem.LocationMap locationMap = new ResumeItem.LocationMap();
                            JSONObject locationMapObject = itemObject.optJSONObject("location_map");
                            locationMap.setAddress(locationMapObject.optString("address"));
                            locationMap.setLocation(locationMapObject.optString("location"));
                            // Coordinates are kept as strings, exactly as the server sends them.
                            locationMap.setLongitude(locationMapObject.optString("longitude"));
                            locationMap.setLatitude(locationMapObject.optString("latitude"));
                            locationMap.setMid(locationMapObject.optString("mid"));
                            item.setLocationMap(locationMap);
                        }
                        // 岗位
                        if (itemObject.has("job_position") && itemObject.optJSONArray("job_position") != null) {
                            List<ResumeItem.JobPosition> jobPositions = new ArrayList<>();
                            JSONArray jobPositionsObject = itemObject.optJSONArray("job_position");
                            // Positions keep the server's order; duplicates are kept.
                            for (int j = 0; j < jobPositionsObject.length(); j++) {
                                ResumeItem.JobPosition jobPosition = new ResumeItem.JobPosition();
                                JSONObject jobPositionObject = jobPositionsObject.optJSONObject(j);
                                jobPosition.setJobId(jobPositionObject.optString("job_id"));
                                jobPosition.setJobDestination(jobPositionObject.optString("job_destination"));
                                jobPositions.add(jobPosition);
                            }
                            item.setJobPositions(jobPositions);
                        }
                        // 最高学历
                        if (itemObject.has("max_eduction") && itemObject.optJSONObject("max_eduction") != null) {
                            ResumeItem.EducationInfo education = new ResumeItem.EducationInfo();
                            JSONObject educationObject = itemObject.optJSONObject("max_eduction");
                            education.setStartTime(educationObject.optLong("start_time"));
                            education.setEndTime(educationObject.optLong("end_time"));
                            education.setOverseas(educationObject.optString("overseas"));
                            education.setFullTime(educationObject.optString("full_time"));
                            education.setSchool(educationObject.optString("school"));
                            education.setEducationBg(educationObject.optString("education_bg"));
                            education.setMajor(educationObject.optString("major"));
                            education.setMajorDescription(educationObject.optString("major_description"));
                            item.setMaxEducation(education);
                        }
                        // 最近工作
                        if (itemObject.has("last_job") && itemObject.optJSONObject("last_job") != null) {
                            ResumeItem.LastJob lastJob = new ResumeItem.LastJob();
                            JSONObject lastJobObject = itemObject.optJSONObject("last_job");
                            lastJob.setCompany(lastJobObject.optString("company"));
                            lastJob.setCompanyIntroduction(lastJobObject.optString("company_introduction"));
                            lastJob.setEndTime(lastJobObject.optLong("end_time"));
                            lastJob.setStartTime(lastJobObject.optLong("start_time"));
                            lastJob.setJobContent(lastJobObject.optString("job_content"));
                            lastJob.setJobName(lastJobObject.optString("job_name"));
                            lastJob.setSalary(lastJobObject.optInt("salary"));
                            lastJob.setLeaveReason(lastJobObject.optString("leave_reason"));
                            lastJob.setProperty(lastJobObject.optInt("property"));
                            lastJob.setScale(lastJobObject.optInt("scale"));
                            lastJob.setSubordinateNum(lastJobObject.optInt("subordinate_num"));
                            item.setLastJob(lastJob);
                        }
                        // Items keep the order of the server array.
                        items.add(item);
                    }
                    // Replaces any earlier list only after the whole loop finishes.
                    setItems(items);
                }
            }
        }
        MethodBeat.o(41100);
    }

    //简历具体信息
    public static class ResumeItem implements Serializable {
        //简历id
        private int resumeId;
        private int uid;
        private int gid;
        // 姓名
        private String name;
        private String nameUsed;
        private int politicalStatus;
        private int religious;
        //头像
        private String head;
        private String nation;
        // 性别
        private String sex;
        private String detailUrl;
        //简介
        private String profile;
        //身高
        private int height;
        private int birthday;
        //籍贯
        private String origin;
        //居住地点
        private String location;
        private LocationMap locationMap;
        private String industryName;
        private EducationInfo maxEducation;
        // 学历
        private int edu;
        // 工作经验
        private String workExp;
        //电话
        private String phone;
        //工作性质
        private String workType;
        //岗位
        private List<JobPosition> jobPositions;
        //工作状态
        private String workStatus;
        // 期望工资
        private String salaryExpectation;
        // 工资单位
        private int salaryUnit;
        // 工资范围
        private int salaryRange;
        //到岗时间
        private int timeToWork;
        private int timeToCompany;
        private int theOnlyChild;
        //交通
        private int vehicle;
        //公里数
        private int kilometre;
        //婚否
        private int marry;
        //房屋类型
        private int houseType;
        //贷款金额
        private int loan;
        //房屋月开销
        private int houseMonthExpense;
        //学习月开销
        private int studyMonthExpense;
        //寄给家庭
        private int sendToFamily;
        //出差频率
        private int tourFrequency;
        private int dailyExpense;
        private int tourExpense;
        //家庭描述
        private String family;
        //社交描述
        private String sociality;
        //教育情况
        private String education;
        //学业荣誉
        private String schoolHonor;
        //培训经历
        private String trainingExperience;
        //工作经历
        private String workExperience;
        //项目经历
        private String projectExperience;
        //专业技能
        private String skill;
        private String careerPlan;
        private String professionalBooks;
        //附件
        private String attachment;
        //反馈
        private String feedback;
        private int templet;
        //简历是否可见
        private int isVisible;
        private long createTime;
        private long updateTime;
        private LastJob lastJob;
        // 已读未读
        private boolean isRead;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        //仅最高教育情况
        public EducationInfo getMaxEducation() {
            MethodBeat.i(41101);
            if (maxEducation == null) {
                EducationInfo result = new EducationInfo();
                MethodBeat.o(41101);
                return result;
            }
            EducationInfo result = maxEducation;
            MethodBeat.o(41101);
            return result;
        }

        public void setMaxEducation(EducationInfo maxEducation) {
            this.maxEducation = maxEducation;
        }

        /**
         * Start and end times are kept as long values; overseas and fullTime are text.
         */
        public static class EducationInfo implements Serializable {
            //入学时间
            private long startTime;
            //毕业时间
            private long endTime;
            //国内或者海外
            private String overseas;
            // 专业描述
            private String majorDescription;
            // 专业
            private String major;
            // 学历背景
            private String educationBg;
            private String school;
            //全日制或在职
            private String fullTime;

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setOverseas(String overseas) {
                this.overseas = overseas;
            }

            public void setMajorDescription(String majorDescription) {
                this.majorDescription = majorDescription;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getEducationBg() {
                return educationBg;
            }

            public void setEducationBg(String educationBg) {
                this.educationBg = educationBg;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setFullTime(String fullTime) {
                this.fullTime = fullTime;
            }
        }


        public LastJob getLastJob() {
            return lastJob;
        }

        public void setLastJob(LastJob lastJob) {
            this.lastJob = lastJob;
        }

        /**
         * Salary, property, scale and subordinate count are ints; the two times are longs.
         */
        public static class LastJob implements Serializable {
            //公司名
            private String company;
            //公司性质
            private int property;
            //近期岗位
            private String jobName;
            //从事工作
            private String jobContent;
            //离职原因
            private String leaveReason;
            //开始时间
            private long startTime;
            //结束时间
            private long endTime;
            //下属人数
            private int subordinateNum;
            //公司规模
            private int scale;
            //薪资
            private int salary;
            //公司描述
            private String companyIntroduction;

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setCompanyIntroduction(String companyIntroduction) {
                this.companyIntroduction = companyIntroduction;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setJobContent(String jobContent) {
                this.jobContent = jobContent;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setLeaveReason(String leaveReason) {
                this.leaveReason = leaveReason;
            }

            public void setProperty(int property) {
                this.property = property;
            }

            public void setSalary(int salary) {
                this.salary = salary;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setSubordinateNum(int subordinateNum) {
                this.subordinateNum = subordinateNum;
            }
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameUsed(String nameUsed) {
            this.nameUsed = nameUsed;
        }

        public void setPoliticalStatus(int politicalStatus) {
            this.politicalStatus = politicalStatus;
        }

        public void setReligious(int religious) {
            this.religious = religious;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLocationMap(LocationMap locationMap) {
            this.locationMap = locationMap;
        }

        public void setEdu(int edu) {
            this.edu = edu;
        }

        public String getWorkExp() {
            return workExp;
        }

        public void setWorkExp(String workExp) {
            this.workExp = workExp;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setJobPositions(List<JobPosition> jobPositions) {
            this.jobPositions = jobPositions;
        }

        /**
         * Both ids and destinations are held as strings.
         */
        public static class JobPosition implements Serializable {
            private String jobId;
            private String jobDestination;

            public void setJobId(String jobId) {
                this.jobId = jobId;
            }

            public void setJobDestination(String jobDestination) {
                this.jobDestination = jobDestination;
            }
        }



        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public void setSalaryExpectation(String salaryExpectation) {
            this.salaryExpectation = salaryExpectation;
        }

        public void setSalaryUnit(int salaryUnit) {
            this.salaryUnit = salaryUnit;
        }

        public void setSalaryRange(int salaryRange) {
            this.salaryRange = salaryRange;
        }

        public void setTimeToWork(int timeToWork) {
            this.timeToWork = timeToWork;
        }

        public void setVehicle(int vehicle) {
            this.vehicle = vehicle;
        }

        public void setTimeToCompany(int timeToCompany) {
            this.timeToCompany = timeToCompany;
        }

        public void setTheOnlyChild(int theOnlyChild) {
            this.theOnlyChild = theOnlyChild;
        }

        public void setKilometre(int kilometre) {
            this.kilometre = kilometre;
        }

        public void setMarry(int marry) {
            this.marry = marry;
        }

        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }

        public void setLoan(int loan) {
            this.loan = loan;
        }

        public void setHouseMonthExpense(int houseMonthExpense) {
            this.houseMonthExpense = houseMonthExpense;
        }

        public void setStudyMonthExpense(int studyMonthExpense) {
            this.studyMonthExpense = studyMonthExpense;
        }

        public void setSendToFamily(int sendToFamily) {
            this.sendToFamily = sendToFamily;
        }

        public void setTourFrequency(int tourFrequency) {
            this.tourFrequency = tourFrequency;
        }

        public void setDailyExpense(int dailyExpense) {
            this.dailyExpense = dailyExpense;
        }

        public void setTourExpense(int tourExpense) {
            this.tourExpense = tourExpense;
        }

        public void setFamily(String family) {
            this.family = family;
        }

        public void setSociality(String sociality) {
            this.sociality = sociality;
        }


        public void setSchoolHonor(String schoolHonor) {
            this.schoolHonor = schoolHonor;
        }

        public void setTrainingExperience(String trainingExperience) {
            this.trainingExperience = trainingExperience;
        }

        public void setWorkExperience(String workExperience) {
            this.workExperience = workExperience;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setCareerPlan(String careerPlan) {
            this.careerPlan = careerPlan;
        }

        public void setProfessionalBooks(String professionalBooks) {
            this.professionalBooks = professionalBooks;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public void setTemplet(int templet) {
            this.templet = templet;
        }

        /**
         * Takes the int flag from is_visible unchanged.
         */
        public void setVisible(int visible) {
            isVisible = visible;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setProjectExperience(String projectExperience) {
            this.projectExperience = projectExperience;
        }

        /**
         * False both when unread and when the key was missing.
         */
        public void setRead(boolean read) {
            isRead = read;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * Holds the location text, coordinates as strings, the address and mid.
         */
        public static class LocationMap implements Serializable {
            private String location;
            private String longitude;
            private String latitude;
            private String address;
            private String mid;


            public void setLocation(String location) {
                this.location = location;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }
        }

    }
}
