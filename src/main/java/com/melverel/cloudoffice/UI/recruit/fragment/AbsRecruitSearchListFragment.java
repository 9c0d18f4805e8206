package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResultAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Search list base class: setting parameters always restarts from the first page.
 */
public abstract class AbsRecruitSearchListFragment extends AbsRecruitListFragment {

    @Override
    public void bindParams(RequestParams params) {
        this.requestParams = params;
        resetPage();
        fetchResumes(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Clears the keyword and the shown items without fetching again. The list stays empty until
     * new parameters are bound.
     */
    public void onPagerReady() {
        //清除搜索记录
        if (requestParams != null && requestParams.has("keyword")) {
            requestParams.remove("keyword");
        }
        // Only this adapter type keeps a highlight keyword; it is reset to "" here.
        if (resumeAdapter instanceof RecruitResultAdapter) {
            (((RecruitResultAdapter) resumeAdapter)).setKeyword2("");
        }
        if (resumeAdapter != null) {
            resumeAdapter.clearItems();
        }
        if (listView != null) {
            // Hides the footer so an empty list shows no loading or no-more-data state.
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
    }

    public void onStarFailed(int position, String msg) {

    }

    @Override
    public void onResumeFetched(PermissionInfo permissionInfo) {

    }

    /**
     * Ints use -1 as "not set", except status, which uses Integer.MIN_VALUE so that 0 and negative
     * values are real filters. Strings left null or "" are not sent.
     */
    public static class ResumeSearchFilterBuilder {

        private int workExp = -1;
        private int edu = -1;
        private int workPlace = -1;
        private int workType = -1;
        private int professionLevelId = -1;
        private int reservedCondition = -1; // 未使用
        private int marriage = -1;
        private int gender = -1;
        private int workStatus = -1;
        private int birthplace = -1;
        private int jobId = -1;

        private String ageRange = null;
        private String createTimeRange = null;

        private int status = Integer.MIN_VALUE;

        private int onlyShowAdminResume = -1;
        private String keyword; //搜索关键词
        private int onlyShowMange = -1; //只搜索我管理的简历
        private int onlyShowCollect = -1; //只搜索我收藏的简历
        private int onlyShowNewResume = -1; //只搜索最新的简历
        private int onlyShowAllowResume = -1;
        private String conditionCates; // 简历搜索分组
        private String calId;
        // 渠道id
        private int recruitChannelId = -1;
        private String gid;
        private String workPayMin;
        private String workPayMax;
        private String userId;
        private int managedJobsOnly = -1;
        private int expectSalaryMonth = -1;
        private int onlyShowRecommend = -1;
        private String birthplaceStatus;

        /**
         * An age range of exactly "16,65" counts as no condition here, yet build still sends it. A
         * pay value of "0" counts as no condition. createTimeRange and calId never count as
         * conditions.
         */
        public boolean hasAnyCondition() {
            MethodBeat.i(40289);
            //年龄范围为 16,65 时不算筛选条件
            boolean hasAny = workExp > -1
                    || edu > -1
                    || workPlace > -1
                    || workType > -1
                    || workStatus > -1
                    || (!TextUtils.isEmpty(ageRange) && !"16,65".equals(ageRange))
                    || marriage > -1
                    || gender > -1
                    || birthplace > -1
                    || jobId > -1
                    || status != Integer.MIN_VALUE
                    || onlyShowMange > -1
                    || onlyShowCollect > -1
                    || onlyShowNewResume > -1
                    || onlyShowAllowResume > -1
                    || !TextUtils.isEmpty(conditionCates)
                    || !TextUtils.isEmpty(keyword)
                    || onlyShowAdminResume > -1
                    || recruitChannelId > -1
                    || (!TextUtils.isEmpty(workPayMin) && !workPayMin.equals("0"))
                    || (!TextUtils.isEmpty(workPayMax) && !workPayMax.equals("0"))
                    || !TextUtils.isEmpty(gid);
            MethodBeat.o(40289);
            return hasAny;
        }

        public ResumeSearchFilterBuilder setProfessionLevel(int professionLevelId) {
            this.professionLevelId = professionLevelId;
            return this;
        }

        /**
         * 1 keeps only the resumes of the jobs the user manages.
         */
        public ResumeSearchFilterBuilder setManagedJobsOnly(int managedJobsOnly) {
            this.managedJobsOnly = managedJobsOnly;
            return this;
        }

        public ResumeSearchFilterBuilder setExpectSalaryMonth(int expectSalaryMonth) {
            this.expectSalaryMonth = expectSalaryMonth;
            return this;
        }

        public ResumeSearchFilterBuilder setOnlyShowRecommend(int onlyShowRecommend) {
            this.onlyShowRecommend = onlyShowRecommend;
            return this;
        }

        /**
         * Birthplace and status as one "birthplace,status" string.
         */
        public ResumeSearchFilterBuilder setBirthplaceStatus(String birthplaceStatus) {
            this.birthplaceStatus = birthplaceStatus;
            return this;
        }

        public ResumeSearchFilterBuilder setWorkPayMin(String workPayMin) {
            this.workPayMin = workPayMin;
            return this;
        }

        public ResumeSearchFilterBuilder setWorkPayMax(String workPayMax) {
            this.workPayMax = workPayMax;
            return this;
        }

        public ResumeSearchFilterBuilder setWorkExp(int workExp) {
            this.workExp = workExp;
            return this;
        }

        public ResumeSearchFilterBuilder setEdu(int edu) {
            this.edu = edu;
            return this;
        }

        public ResumeSearchFilterBuilder setWorkPlace(int workPlace) {
            this.workPlace = workPlace;
            return this;
        }

        public ResumeSearchFilterBuilder setWorkType(int workType) {
            this.workType = workType;
            return this;
        }

        public ResumeSearchFilterBuilder setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
            return this;
        }

        public ResumeSearchFilterBuilder setAgeRange(String ageRange) {
            this.ageRange = ageRange;
            return this;
        }

        public ResumeSearchFilterBuilder setMarriage(int marriage) {
            this.marriage = marriage;
            return this;
        }

        public ResumeSearchFilterBuilder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public ResumeSearchFilterBuilder setBirthplace(int birthplace) {
            this.birthplace = birthplace;
            return this;
        }

        public ResumeSearchFilterBuilder setCreateTimeRange(String createTimeRange) {
            this.createTimeRange = createTimeRange;
            return this;
        }

        public ResumeSearchFilterBuilder setJobId(int jobId) {
            this.jobId = jobId;
            return this;
        }

        public ResumeSearchFilterBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public ResumeSearchFilterBuilder setOnlyShowAdminResume(int onlyShowAdminResume) {
            this.onlyShowAdminResume = onlyShowAdminResume;
            return this;
        }

        public ResumeSearchFilterBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public ResumeSearchFilterBuilder setOnlyShowMange(int onlyShowMange) {
            this.onlyShowMange = onlyShowMange;
            return this;
        }

        public ResumeSearchFilterBuilder setOnlyShowCollect(int onlyShowCollect) {
            this.onlyShowCollect = onlyShowCollect;
            return this;
        }

        public ResumeSearchFilterBuilder setOnlyShowNewResume(int onlyShowNewResume) {
            this.onlyShowNewResume = onlyShowNewResume;
            return this;
        }

        public ResumeSearchFilterBuilder setOnlyShowAllowResume(int onlyShowAllowResume) {
            this.onlyShowAllowResume = onlyShowAllowResume;
            return this;
        }

        public ResumeSearchFilterBuilder setConditionCates(String conditionCates) {
            this.conditionCates = conditionCates;
            return this;
        }

        public ResumeSearchFilterBuilder setCalId(String calId) {
            this.calId = calId;
            return this;
        }

        public ResumeSearchFilterBuilder setRecruitChannelId(int recruitChannelId) {
            this.recruitChannelId = recruitChannelId;
            return this;
        }

        public RequestParams build() {
            MethodBeat.i(40290);
            RequestParams params = new RequestParams();
            // gid and userId have no setters, so these parameters only appear if the field is
            // assigned elsewhere.
            if (gid != null && !TextUtils.isEmpty(gid)) {
                params.put("gid", gid);
            }

            // Unlike the match builder, 0 is a valid value and is sent; only negative values are
            // left out.
            if (workExp >= 0) {
                params.putInt("work_exp", workExp);
            }

            if (edu >= 0) {
                params.putInt("edu", edu);
            }

            if (workPlace >= 0) {
                params.putInt("work_place", workPlace);
            }

            if (workType >= 0) {
                params.putInt("work_type", workType);
            }

            if (professionLevelId >= 0) {
                params.putInt("profession_level_id", professionLevelId);
            }

            if (workStatus >= 0) {
                params.putInt("work_status", workStatus);
            }

            if (ageRange != null && !"".equals(ageRange)) {
                params.put("age_range", ageRange);
            }

            if (marriage >= 0) {
                params.putInt("marriage", marriage);
            }

            if (gender >= 0) {
                params.putInt("gender", gender);
            }

            if (birthplace >= 0) {
                params.putInt("birthplace", birthplace);
            }

            if (createTimeRange != null && !"".equals(createTimeRange)) {
                params.put("create_time_range", createTimeRange);
            }

            if (jobId >= 0) {
                params.putInt("job_id", jobId);
            }

            if (managedJobsOnly >= 0) {
                params.putInt("only_show_manage_job", managedJobsOnly);
            }

            if (expectSalaryMonth >= 0) {
                params.putInt("expect_salary_month", expectSalaryMonth);
            }

            if (onlyShowRecommend >= 0) {
                params.putInt("only_show_recommend", onlyShowRecommend);
            }

            if (!TextUtils.isEmpty(birthplaceStatus)) {
                params.put("birthplace_status", birthplaceStatus);
            }

            // Any status except the sentinel is sent, including negatives.
            if (status != Integer.MIN_VALUE) {
                params.putInt("status", status);
            }

            if (onlyShowAdminResume >= 0) {
                params.putInt("only_show_admin_resume", onlyShowAdminResume);
            }

            if (keyword != null && !"".equals(keyword)) {
                params.put("keyword", keyword);
            }

            if (onlyShowMange >= 0) {
                params.putInt("only_show_mange", onlyShowMange);
            }

            if (onlyShowCollect >= 0) {
                params.putInt("only_show_collect", onlyShowCollect);
            }

            if (onlyShowNewResume >= 0) {
                params.putInt("only_show_new_resume", onlyShowNewResume);
            }

            if (onlyShowAllowResume >= 0) {
                params.putInt("only_show_allow_resume", onlyShowAllowResume);
            }

            if (recruitChannelId >= 0) {
                params.putInt("recruit_channel_id", recruitChannelId);
            }

            if (!TextUtils.isEmpty(conditionCates)) {
                params.put("condition_cates", conditionCates);
            }

            if (!TextUtils.isEmpty(calId)) {
                params.put("cal_id", calId);
            }
            // Min and max are sent together or not at all. They are skipped only when both are "0"
            // or "0000". For example, min "0" with max "5000" sends both values, and min "0000"
            // with max "0" sends neither. One side may be null while the other is sent.
            if (!TextUtils.isEmpty(workPayMin) || !TextUtils.isEmpty(workPayMax)) {
                boolean canMin = !TextUtils.equals("0", workPayMin) && !TextUtils.equals("0000", workPayMin);
                boolean canMax = !TextUtils.equals("0", workPayMax) && !TextUtils.equals("0000", workPayMax);
                if (canMin || canMax) {
                    params.put("work_pay_min", workPayMin);
                    params.put("work_pay_max", workPayMax);
                }
            }
            // User ID
            if (!TextUtils.isEmpty(userId)) {
                params.put("user_id", userId);
            }
            MethodBeat.o(40290);
            return params;
        }
    }
}
