package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response model for one resume's detail. `parseJsonObject` turns the response JSON into a single
 * `Resume` held in `detail`, and `sourceUrl` records the string that `parse` was last called with.
 */
public class ResumeDetailResult extends BaseResponse implements Serializable {

    private Resume detail;
    private String sourceUrl;


    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * This is null until `parseJsonObject` has run with a non-null object. It is also null when
     * the JSON passed in was null, so callers must check before use.
     */
    public Resume getDetail() {
        return detail;
    }

    @Override
    public <M extends BaseResponse> M parse(String sourceUrl) {
        MethodBeat.i(36889);
        this.sourceUrl = sourceUrl;
        BaseResponse o = super.parse(sourceUrl);
        MethodBeat.o(36889);
        return (M) o;
    }

    @Override
    protected void parseJsonObject(JSONObject json) throws JSONException {
        MethodBeat.i(36890);
        if (json != null) {
            // A fresh object is made here so that fields from an earlier parse never mix into this
            // one.
            detail = new Resume();
            // The detail screen reads the same reply through ResumeDetail (ids, status, powers).
            resume = new ResumeDetail();
            resume.parseJsonObject(json);
            detail.setResumeId(json.optString("resume_id"));
            detail.setUid(json.optString("uid"));
            detail.setGid(json.optString("gid"));
            detail.setJobId(json.optString("job_id"));
            detail.setGender(json.optInt("age"));
            detail.setLogId(json.optString("log_id"));
            detail.setName(json.optString("edu_string"));
            detail.setJobPositionId(json.optString("job_position_id"));
            detail.setHrUid(json.optString("hr_uid"));
            detail.setManagerUid(json.optString("manager_uid"));
            detail.setLevel(json.optInt("can_manage_resume"));
            detail.setUserId(json.optInt("allow_add_cate"));
            detail.setStatus(json.optInt("status"));
            detail.setProfessionLevelId(json.optInt("profession_level_id"));
            detail.setAllowUids(json.optString("allow_uids"));
            detail.setAllowCates(json.optString("allow_cates"));
            detail.setDisplayName(json.optString("name"));
            detail.setNameUsed(json.optString("name_used"));
            detail.setSex(json.optInt("sex"));
            detail.setHead(json.optString("head"));
            detail.setPhone(json.optString("phone"));
            detail.setWorkType(json.optInt("work_type"));
            detail.setPoliticalStatus(json.optInt("political_status"));
            detail.setReligious(json.optInt("religious"));
            detail.setNation(json.optString("nation"));
            // `optDouble` returns NaN, not 0, when the key is absent or not numeric. Code reading
            // height, weight and the other double fields must allow for NaN.
            detail.setHeight(json.optDouble("height"));
            detail.setWeight(json.optDouble("weight"));
            detail.setBirthday(json.optString("birthday"));
            detail.setOrigin(json.optString("origin"));
            detail.setLocation(json.optString("location"));
            detail.setEdu(json.optInt("edu"));
            detail.setWorkExp(json.optInt("work_exp"));
            detail.setAddress(json.optString("work_exp_string"));
            detail.setAllowInviteToPerfect(json.optInt("allow_invite_to_perfect"));
            detail.setAllowSendOffer(json.optInt("allow_send_offer"));
            detail.setAllowEditResume(json.optInt("allow_edit_resume"));
            detail.setAllowSendSchedule(json.optInt("allow_send_schedule"));
            detail.setAllowEditResumePosition(json.optInt("allow_edit_resume_position"));
            detail.setChangeStatus(json.optInt("change_status"));
            detail.setHasResumeSnap(json.optInt("has_resume_snap"));
            detail.setSnapListUrl(json.optString("snap_list_url"));
            // The `has` check plus the non-null `optJSONObject` check skip this block when the key
            // is absent, JSON null, or not an object. In those cases the tag stays unset instead
            // of holding an empty value.
            if (json.has("job_destination") && json.optJSONObject("job_destination") != null) {
                JSONObject jsonObject = json.optJSONObject("job_destination");
                // The tag pairs the numeric `code` with the `destination` text. Either one falls
                // back to 0 or "" when missing.
                Resume.Meta tag = new Resume.Meta(jsonObject.optInt("code"), jsonObject.optString("destination"));
                detail.setTag(tag);
            }
            detail.setWorkStatus(json.optInt("work_status"));
            detail.setSalaryUnit(json.optInt("salary_unit"));
            detail.setSalaryRange(json.optInt("salary_range"));
            // Both salary figures are doubles, so a missing value arrives as NaN.
            // `expect_salary_month`, read just below, is kept as a string.
            detail.setSalaryExpection(json.optDouble("salary_expection"));
            detail.setSalaryRecommend(json.optDouble("salary_recommend"));
            detail.setExpectSalaryMonth(json.optString("expect_salary_month"));
            // 专业着作
            if (json.has("professional_books") && json.optJSONArray("professional_books") != null) {
                JSONArray projectExps = json.optJSONArray("professional_books");
                if (projectExps != null && projectExps.length() > 0) {
                    int itemCount = projectExps.length();
                    ArrayList<Resume.Education> projects = new ArrayList<>();
                    // `itemCount` is read once before the loop. With a 3-element array the indices
                    // are 0, 1 and 2, and the list keeps the server's order.
                    for (int i = 0; i < itemCount; i++) {
                        JSONObject jsonObject = projectExps.optJSONObject(i);
                        Resume.Education education = new Resume.Education();
                        education.setBookId(jsonObject.optString("book_id"));
                        education.setBookName(jsonObject.optString("book_name"));
                        education.setAuthor(jsonObject.optString("author"));
                        education.setPageCount(jsonObject.optInt("page_count"));
                        education.setPublishCompany(jsonObject.optString("publish_company"));
                        education.setBriefIntroduction(jsonObject.optString("brief_introduction"));
                        // Publish and create times are read as longs, defaulting to 0 when
                        // missing.
                        education.setPublishTime(jsonObject.optLong("publish_time"));
                        education.setCreateTime(jsonObject.optLong("create_time"));
                        projects.add(education);
                    }
                    detail.setProfessionalBooks(projects);
                }
            }
            // 个人信息
            detail.setTimeToWork(json.optInt("time_to_work"));
            detail.setVehicle(json.optInt("vehicle"));
            detail.setTimeToCompany(json.optString("time_to_company"));
            detail.setTheOnlyChild(json.optInt("the_only_child"));
            detail.setKilometre(json.optInt("kilometre"));
            detail.setMarry(json.optInt("marry"));
            detail.setHouseType(json.optInt("house_type"));
            detail.setLoan(json.optInt("loan"));
            detail.setHouseMonthExpense(json.optDouble("house_month_expense"));
            detail.setStudyMonthExpense(json.optDouble("study_month_expense"));
            detail.setSendToFamily(json.optDouble("send_to_family"));
            detail.setTourFrequency(json.optInt("tour_frequency"));
            detail.setDailyExpense(json.optDouble("daily_expense"));
            detail.setTourExpense(json.optDouble("tour_expense"));
            // 家庭信息
            if (json.has("family") && json.optJSONObject("family") != null) {
                JSONObject extrasObj = json.getJSONObject("family");
                Resume.Extras extras = new Resume.Extras();
                // 孩子信息
                if (extrasObj.optJSONArray("child") != null) {
                    JSONArray jsonArray = extrasObj.optJSONArray("child");
                    if (jsonArray.length() > 0) {
                        ArrayList<Resume.Extras.Rating> children = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            Resume.Extras.Rating rating = new Resume.Extras.Rating();
                            rating.setSex(String.valueOf(jsonObject.optInt("sex")));
                            rating.setName(jsonObject.optString("name"));
                            children.add(rating);
                        }
                        extras.setChildren(children);
                    }

                }
                // 家庭成员
                if (extrasObj.optJSONArray("family_job") != null) {
                    JSONArray jsonArray = extrasObj.optJSONArray("family_job");
                    if (jsonArray.length() > 0) {
                        ArrayList<Resume.Extras.Option> options = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null) {
                                Resume.Extras.Option option = new Resume.Extras.Option();
                                option.setIdentity(jsonObject.optInt("identity"));
                                option.setJob(jsonObject.optString("job"));
                                options.add(option);
                            }
                        }
                        extras.setFamilyJobs(options);
                    }
                }
                detail.setExtras(extras);
            }
            // 联系方式
            if (json.has("sociality") && json.optJSONObject("sociality") != null) {
                JSONObject extrasObj = json.getJSONObject("sociality");
                Resume.Project sociality = new Resume.Project();
                sociality.setWeixin(extrasObj.optString("weixin"));
                sociality.setQq(extrasObj.optString("qq"));
                sociality.setEmail(extrasObj.optString("email"));
                sociality.setWorkPhone(extrasObj.optString("work_phone"));
                sociality.setFriendsSameJob(extrasObj.optString("friends_same_job"));
                sociality.setIntimateFriendsNum(extrasObj.optInt("intimate_friends_num"));
                sociality.setLoanToFriend(extrasObj.optInt("loan_to_friend"));
                sociality.setHobby(extrasObj.optString("hobby"));
                detail.setProject(sociality);
            }
            // 在校荣誉
            if (json.has("school_honor") && json.optJSONArray("school_honor") != null) {
                JSONArray honorArray = json.optJSONArray("school_honor");
                if (honorArray != null && honorArray.length() > 0) {
                    int itemCount = honorArray.length();
                    ArrayList<Resume.Certificate> honors = new ArrayList<>();
                    for (int i = 0; i < itemCount; i++) {
                        JSONObject jsonObject = honorArray.optJSONObject(i);
                        Resume.Certificate certificate = new Resume.Certificate();
                        certificate.setGetTime(jsonObject.optLong("get_time"));
                        certificate.setLevel(jsonObject.optString("level"));
                        certificate.setPrize(jsonObject.optString("prize"));
                        honors.add(certificate);
                    }
                    detail.setCertificates(honors);
                }
            }
            // 技能证书
            if (json.has("skill") && json.optJSONObject("skill") != null) {
                JSONObject extrasObj = json.getJSONObject("skill");
                Resume.Portfolio skill = new Resume.Portfolio();
                // 证书信息
                if (extrasObj.optJSONArray("certificate") != null) {
                    JSONArray jsonArray = extrasObj.optJSONArray("certificate");
                    if (jsonArray.length() > 0) {
                        ArrayList<Resume.Portfolio.PortfolioItem> certificates = new ArrayList<>();
                        // The loop reads `jsonArray.length()` on each pass. The array is never
                        // changed inside the loop, so the bound stays fixed.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            Resume.Portfolio.PortfolioItem portfolioItem = new Resume.Portfolio.PortfolioItem();
                            portfolioItem.setGetTime(jsonObject.optLong("get_time"));
                            portfolioItem.setGrade(jsonObject.optString("grade"));
                            portfolioItem.setName(jsonObject.optString("name"));
                            certificates.add(portfolioItem);
                        }
                        skill.setCertificates(certificates);
                    }
                }
                // 软件能力
                if (extrasObj.optJSONArray("tool") != null) {
                    JSONArray jsonArray = extrasObj.optJSONArray("tool");
                    if (jsonArray.length() > 0) {
                        ArrayList<Resume.Portfolio.Skill> skills = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            Resume.Portfolio.Skill portfolioSkill = new Resume.Portfolio.Skill();
                            // A tool's `level` is an int code, while a certificate's `grade` above
                            // is a string.
                            portfolioSkill.setLevel(jsonObject.optInt("level"));
                            portfolioSkill.setName(jsonObject.optString("name"));
                            skills.add(portfolioSkill);
                        }
                        skill.setSkills(skills);
                    }
                }
                detail.setPortfolio(skill);
            }
            // 职业规划
            if (json.has("career_plan") && json.optJSONObject("career_plan") != null) {
                JSONObject extrasObj = json.optJSONObject("career_plan");
                Resume.Reference2 reference = new Resume.Reference2();
                reference.setPlan(extrasObj.optString("plan"));
                reference.setStandard(extrasObj.optString("standard"));
                detail.setReference(reference);
            }
            if (json.has("attachment")) {
                // 附件信息
                json.optJSONObject("attachment");
            }
            detail.setFeedback(json.optString("feedback"));
            detail.setRecommendUid(json.optInt("recommend_uid"));
            detail.setAllowChangeProfessionLevel(json.optInt("allow_change_profession_level"));
            detail.setCreateTime(json.optLong("create_time"));
            detail.setUpdateTime(json.optLong("update_time"));
            detail.setAreaId(json.optString("area_id"));
            detail.setMarital(json.optInt("allow_communicate"));
            detail.setCollectId(json.optInt("collect_id"));
            // `origin_extend`, `job_position` and `exam_info` each add one small object, and only
            // when present as a JSON object. Each keeps just the fields read here.
            if (json.has("origin_extend") && json.optJSONObject("origin_extend") != null) {
                JSONObject originExtend = json.optJSONObject("origin_extend");
                Resume.Status statusInfo = new Resume.Status();
                statusInfo.setStatusText(originExtend.optString("name"));
                detail.setStatusInfo(statusInfo);
            }
            if (json.has("job_position") && json.optJSONObject("job_position") != null) {
                JSONObject originExtend = json.optJSONObject("job_position");
                Resume.Remark statusInfo = new Resume.Remark();
                statusInfo.setRemarkText(originExtend.optString("name"));
                detail.setNote_info(statusInfo);
            }
            if (json.has("exam_info") && json.optJSONObject("exam_info") != null) {
                JSONObject originExtend = json.optJSONObject("exam_info");
                Resume.Contact examInfo = new Resume.Contact();
                // All four exam fields are read as strings, including `score`, `num` and
                // `use_time`. A missing value gives "", not 0.
                examInfo.setScore(originExtend.optString("score"));
                examInfo.setExamLevel(originExtend.optString("exam_level"));
                examInfo.setNum(originExtend.optString("num"));
                examInfo.setUseTime(originExtend.optString("use_time"));
                detail.setContact(examInfo);
            }
            // Education entries are read with string ids and long start and end times. They are
            // stored only for a non-empty array, in server order.
            if (json.has("educations") && json.optJSONArray("educations") != null) {
                JSONArray userEducationJson = json.optJSONArray("educations");
                if (userEducationJson != null && userEducationJson.length() > 0) {
                    int itemCount = userEducationJson.length();
                    ArrayList<Resume.Position> educationExps = new ArrayList<>();
                    for (int i = 0; i < itemCount; i++) {
                        JSONObject jsonObject = userEducationJson.optJSONObject(i);
                        Resume.Position education = new Resume.Position();
                        education.setId(jsonObject.optString("id"));
                        education.setGid(jsonObject.optString("gid"));
                        education.setResumeId(jsonObject.optInt("resume_id"));
                        education.setUserId(jsonObject.optString("user_id"));
                        education.setStartTime(jsonObject.optLong("start_time"));
                        education.setEndTime(jsonObject.optLong("end_time"));
                        education.setSchool(jsonObject.optString("school"));
                        education.setEducationBg(jsonObject.optString("education_bg"));
                        education.setFullTime(jsonObject.optString("full_time"));
                        education.setMajor(jsonObject.optString("major"));
                        education.setMajorDescription(jsonObject.optString("major_description"));
                        education.setOverseas(jsonObject.optString("overseas"));
                        education.setCreateTime(jsonObject.optLong("create_time"));
                        education.setUpdateTime(jsonObject.optLong("update_time"));
                        education.setAreaId(jsonObject.optString("area_id"));
                        educationExps.add(education);
                    }
                    detail.setPositions(educationExps);
                }
            }
            detail.setMemo(json.optString("highest_education"));
            // Work history uses the same pattern. `salary` is a double, so it is NaN when missing,
            // and every other text field defaults to "".
            if (json.has("works") && json.optJSONArray("works") != null) {
                JSONArray userEducationJson = json.optJSONArray("works");
                if (userEducationJson != null && userEducationJson.length() > 0) {
                    int itemCount = userEducationJson.length();
                    ArrayList<Resume.WorkExperience> workExperiences = new ArrayList<>();
                    for (int i = 0; i < itemCount; i++) {
                        JSONObject jsonObject = userEducationJson.optJSONObject(i);
                        Resume.WorkExperience workExperience = new Resume.WorkExperience();
                        workExperience.setId(jsonObject.optString("id"));
                        workExperience.setGid(jsonObject.optString("gid"));
                        workExperience.setResumeId(jsonObject.optInt("resume_id"));
                        workExperience.setUserId(jsonObject.optString("user_id"));
                        // Start and end times are longs defaulting to 0. An open-ended entry with
                        // no `end_time` therefore reads as 0.
                        workExperience.setStartTime(jsonObject.optLong("start_time"));
                        workExperience.setEndTime(jsonObject.optLong("end_time"));
                        workExperience.setCompany(jsonObject.optString("company"));
                        workExperience.setProperty(jsonObject.optString("property"));
                        workExperience.setScale(jsonObject.optString("scale"));
                        workExperience.setJobName(jsonObject.optString("job_name"));
                        workExperience.setJobCode(jsonObject.optString("job_code"));
                        workExperience.setSalary(jsonObject.optString("salary"));
                        workExperience.setSubordinateNum(jsonObject.optString("subordinate_num"));
                        workExperience.setCompanyIntroduction(jsonObject.optString("company_introduction"));
                        workExperience.setIndustry(jsonObject.optString("industry"));
                        workExperience.setDepartment(jsonObject.optString("department"));
                        workExperience.setJobContent(jsonObject.optString("job_content"));
                        workExperience.setLeaveReason(jsonObject.optString("leave_reason"));
                        workExperience.setLeaveType(jsonObject.optString("leave_type"));
                        workExperience.setCreateTime(jsonObject.optLong("create_time"));
                        workExperience.setUpdateTime(jsonObject.optLong("update_time"));
                        workExperience.setAreaId(jsonObject.optString("area_id"));
                        workExperiences.add(workExperience);
                    }
                    detail.setWorkExperiences(workExperiences);
                }
            }
            // Training entries are stored only for a non-empty array, following the same rules as
            // education and work.
            if (json.has("trains") && json.optJSONArray("trains") != null) {
                JSONArray userEducationJson = json.optJSONArray("trains");
                if (userEducationJson != null && userEducationJson.length() > 0) {
                    int itemCount = userEducationJson.length();
                    ArrayList<Resume.Training> trainings = new ArrayList<>();
                    for (int i = 0; i < itemCount; i++) {
                        JSONObject jsonObject = userEducationJson.optJSONObject(i);
                        Resume.Training training = new Resume.Training();
                        training.setId(jsonObject.optString("id"));
                        training.setGid(jsonObject.optString("gid"));
                        training.setResumeId(jsonObject.optInt("resume_id"));
                        training.setUserId(jsonObject.optString("user_id"));
                        training.setStartTime(jsonObject.optLong("start_time"));
                        training.setEndTime(jsonObject.optLong("end_time"));
                        training.setTrainOrganization(jsonObject.optString("train_organization"));
                        training.setTrainPlace(jsonObject.optString("train_place"));
                        training.setCourse(jsonObject.optString("course"));
                        training.setContent(jsonObject.optString("content"));
                        training.setCreateTime(jsonObject.optLong("create_time"));
                        training.setUpdateTime(jsonObject.optLong("update_time"));
                        trainings.add(training);
                    }
                    detail.setTrainings(trainings);
                }
            }
            // Each of `job`, `hr` and `manager` is read only when it is an object. `getJSONObject`
            // cannot throw after the guard. The hr and manager blocks share the fields `user_id`,
            // `user_name` and `face_l`.
            if (json.has("job") && json.optJSONObject("job") != null) {
                JSONObject originExtend = json.getJSONObject("job");
                Resume.Hometown statusInfo = new Resume.Hometown();
                statusInfo.setHometownName(originExtend.optString("user_id"));
                statusInfo.setBirthTown(originExtend.optString("job_name"));
                detail.setHometown(statusInfo);
            }
            if (json.has("hr") && json.optJSONObject("hr") != null) {
                JSONObject originExtend = json.getJSONObject("hr");
                Resume.Expectation statusInfo = new Resume.Expectation();
                statusInfo.setUserId(originExtend.optString("user_id"));
                statusInfo.setUserName(originExtend.optString("user_name"));
                statusInfo.setFaceL(originExtend.optString("face_l"));
                detail.setExpectation(statusInfo);
            }
            if (json.has("manager") && json.optJSONObject("manager") != null) {
                JSONObject originExtend = json.getJSONObject("manager");
                Resume.Manager statusInfo = new Resume.Manager();
                statusInfo.setUserId(originExtend.optString("user_id"));
                statusInfo.setUserName(originExtend.optString("user_name"));
                statusInfo.setFaceL(originExtend.optString("face_l"));
                detail.setManager(statusInfo);
            }
            // Only the single `resume_attachment` object is turned into an attachment. It is
            // wrapped in a one-element list, so `getAttachments` holds either exactly one item or
            // is left unset.
            if (json.has("resume_attachment") && json.optJSONObject("resume_attachment") != null) {
                JSONObject originExtend = json.optJSONObject("resume_attachment");
                Resume.Attachment resume = new Resume.Attachment();
                resume.setId(originExtend.optInt("id"));
                resume.setPid(originExtend.optInt("pid"));
                resume.setResumeId(originExtend.optInt("resume_id"));
                resume.setGid(originExtend.optString("gid"));
                resume.setUserId(originExtend.optInt("user_id"));
                // The file id, size and times are longs so that large values fit. Missing values
                // become 0.
                resume.setFileId(originExtend.optLong("file_id"));
                resume.setFileName(originExtend.optString("file_name"));
                resume.setFileSize(originExtend.optLong("file_size"));
                resume.setPickCode(originExtend.optString("pick_code"));
                resume.setSha1(originExtend.optString("sha1"));
                resume.setFileType(originExtend.optInt("file_type"));
                resume.setStatus(originExtend.optString("status"));
                resume.setBelongTo(originExtend.optInt("belong_to"));
                resume.setFilePtime(originExtend.optLong("file_ptime"));
                resume.setCreateTime(originExtend.optLong("create_time"));
                resume.setPreviewUrl(originExtend.optString("preview_url"));
                // The image preview URL is set only when the file name passes `isImageFile`. For
                // any other file type it stays unset, while `previewUrl` is always set.
                if (FileUtils.isImageFile(originExtend.optString("file_name"))) {
                    resume.setImagePreviewUrl(originExtend.optString("preview_url"));
                }
                List<Resume.Attachment> attachments = new ArrayList<>();
                attachments.add(resume);
                detail.setAttachments(attachments);
            }
        }
        MethodBeat.o(36890);
    }

    /**
     * The raw response text, as kept by parse; the reply list reloads from it.
     */
    public String getData() {
        return sourceUrl;
    }

    private ResumeDetail resume;

    public ResumeDetail getResume() {
        return resume;
    }
}
