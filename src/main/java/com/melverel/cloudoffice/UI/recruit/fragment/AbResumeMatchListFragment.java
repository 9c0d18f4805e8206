package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitSearchAdapter;

public class AbResumeMatchListFragment extends ResumeMatchingListFragment {

    /**
     * Replaces the whole parameter set rather than merging, resets paging and loads the first page
     * again; passing null clears every filter.
     */
    public void setSearchParams(RequestParams searchParams) {
        MethodBeat.i(40275);
        this.requestParams = searchParams;
        // A first-page load starts again at 0, so no paging state is kept over.
        super.loadData(false);
        MethodBeat.o(40275);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40276);
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass has set up the list, so the first load always starts with no
        // filters.
        resetSearchParams();
        MethodBeat.o(40276);
    }

    protected void resetSearchParams() {
        MethodBeat.i(40277);
        setSearchParams(null);
        MethodBeat.o(40277);
    }

    /**
     * Drops only the keyword and leaves the other filters in place; the adapter's highlight
     * keyword is set to "" so old matches stop being marked.
     */
    public void clearKeyword() {
        MethodBeat.i(40278);
        if (requestParams != null && requestParams.has("keyword")) {
            requestParams.remove("keyword");
        }
        if (adapter instanceof RecruitSearchAdapter) {
            (((RecruitSearchAdapter) adapter)).setKeyword("");
        }
        // The adapter is dereferenced without a null check, so this must only run after the
        // adapter has been created.
        adapter.clearItems();
        MethodBeat.o(40278);
    }

    /**
     * Each int field uses -1 as "not set"; each string uses null or "" as "not set".
     */
    public static class ResumeMatchFilterBuilder {
        private int workExp = -1;
        private int edu = -1;
        private int marry = -1;
        private int workType = -1;
        private int salaryRange = -1;
        private int gender = -1;
        private int origin = -1;
        private String ageRange;//年龄范围，格式：最小年龄,最大年龄
        private String jobPosition;
        private int workStatus = -1;
        private String keyword;

        /**
         * An int counts as a condition from 0 upward, so a field set to 0 makes this true.
         */
        public boolean hasAnyCondition() {
            MethodBeat.i(40030);
            boolean hasAny = (!TextUtils.isEmpty(jobPosition))
                    || workExp > -1
                    || edu > -1
                    || marry > -1
                    || workType > -1
                    || salaryRange > -1
                    || gender > -1
                    || origin > -1
                    || !TextUtils.isEmpty(ageRange)
                    || workStatus > -1
                    || !TextUtils.isEmpty(keyword);
            MethodBeat.o(40030);
            return hasAny;
        }

        public ResumeMatchFilterBuilder setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
            return this;
        }

        public ResumeMatchFilterBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public ResumeMatchFilterBuilder setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
            return this;
        }

        public ResumeMatchFilterBuilder setWorkExp(int workExp) {
            this.workExp = workExp;
            return this;
        }

        public ResumeMatchFilterBuilder setEdu(int edu) {
            this.edu = edu;
            return this;
        }

        public ResumeMatchFilterBuilder setMarry(int marry) {
            this.marry = marry;
            return this;
        }

        public ResumeMatchFilterBuilder setWorkType(int workType) {
            this.workType = workType;
            return this;
        }

        public ResumeMatchFilterBuilder setSalaryRange(int salaryRange) {
            this.salaryRange = salaryRange;
            return this;
        }

        public ResumeMatchFilterBuilder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public ResumeMatchFilterBuilder setOrigin(int origin) {
            this.origin = origin;
            return this;
        }

        public ResumeMatchFilterBuilder setAgeRange(String ageRange) {
            this.ageRange = ageRange;
            return this;
        }

        /**
         * Only ints above 0 are sent, so a field set to 0 adds no parameter, even though
         * hasAnyCondition counts it. Empty strings are left out.
         */
        public RequestParams build() {
            MethodBeat.i(40031);
            RequestParams params = new RequestParams();
            if (jobPosition != null && !"".equals(jobPosition)) {
                params.put("job_position", jobPosition);
            }
            if (workExp > 0) {
                params.putInt("work_exp", workExp);
            }
            if (edu > 0) {
                params.putInt("edu", edu);
            }
            if (marry > 0) {
                params.putInt("marry", marry);
            }
            if (workType > 0) {
                params.putInt("work_type", workType);
            }
            if (workStatus > 0) {
                params.putInt("work_status", workStatus);
            }
            if (salaryRange > 0) {
                params.putInt("salary_range", salaryRange);
            }
            if (gender > 0) {
                params.putInt("gender", gender);
            }
            if (origin > 0) {
                params.putInt("origin", origin);
            }
            if (ageRange != null && !"".equals(ageRange)) {
                params.put("age_range", ageRange);
            }
            if (keyword != null && !"".equals(keyword)) {
                params.put("keyword", keyword);
            }
            MethodBeat.o(40031);
            return params;
        }
    }
}
