package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeFilterAdapter;

/**
 * Base list that runs visiting-record searches from a RequestParams and clears the keyword when
 * its views are reset.
 */
public class VisitingRecordSearchListFragment extends AbsVisitingRecordFragment {

    public static class SearchParamsBuilder {
        private String keyword;
        /**
         * A value of -1 means the filter is unset; build() leaves out any field that is below
         * zero.
         */
        private int jobId = -1;
        private int workExp = -1;
        private int edu = -1;
        private int status = -1;
        private boolean onlyNotRead;

        public SearchParamsBuilder setJobId(int job_id) {
            this.jobId = job_id;
            return this;
        }

        public SearchParamsBuilder setWorkExp(int work_exp) {
            this.workExp = work_exp;
            return this;
        }

        public SearchParamsBuilder setEdu(int edu) {
            this.edu = edu;
            return this;
        }

        public SearchParamsBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public SearchParamsBuilder setOnlyNotRead(boolean onlyNotRead) {
            this.onlyNotRead = onlyNotRead;
            return this;
        }

        /**
         * Leaves out an empty or null keyword and any negative id. only_not_read is always sent,
         * as 1 or 0. For example, jobId 3 with the rest at their defaults gives job_id=3 and
         * only_not_read=0. status is never put into the params.
         */
        public RequestParams build() {
            MethodBeat.i(41003);
            RequestParams requestParams = new RequestParams();
            if (keyword != null && !"".equals(keyword)) {
                requestParams.put("keyword", keyword);
            }
            if (jobId >= 0) {
                requestParams.putInt("job_id", jobId);
            }
            if (workExp >= 0) {
                requestParams.putInt("work_exp", workExp);
            }
            if (edu >= 0) {
                requestParams.putInt("edu", edu);
            }
            if (onlyNotRead) {
                requestParams.putInt("only_not_read", 1);
            } else {
                requestParams.putInt("only_not_read", 0);
            }
            MethodBeat.o(41003);
            return requestParams;
        }
    }

    /**
     * Stores the params before refreshData and fetchResumes, so the fetch reads the new filter;
     * null means search with no filter.
     */
    public void applySearch(RequestParams requestParams) {
        MethodBeat.i(40670);
        this.requestParams = requestParams;
        refreshData();
        fetchResumes(false);
        MethodBeat.o(40670);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40671);
        super.onActivityCreated(savedInstanceState);
        initPresenters();
        MethodBeat.o(40671);
    }

    protected void initPresenters() {
        MethodBeat.i(40672);
        applySearch(null);
        MethodBeat.o(40672);
    }

    /**
     * Drops any keyword from the current params and clears the filter adapter's highlight, so the
     * next fetch isn't filtered by a stale term.
     */
    public void initViews() {
        MethodBeat.i(40673);
        if (requestParams != null && requestParams.has("keyword")) {
            requestParams.remove("keyword");
        }
        if (adapter instanceof RecruitResumeFilterAdapter) {
            ((RecruitResumeFilterAdapter) adapter).setKeyword("");
        }
        adapter.clearItems();
        MethodBeat.o(40673);
    }

    /**
     * Empties the shown list, so the search that follows starts from a clean first page.
     */
    private void refreshData() {
        if (adapter != null) {
            adapter.clearItems();
        }
    }
}
