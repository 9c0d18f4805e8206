package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeSearchAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;

public class AbsTallentSearchFragment extends AbsTallentCommentListFragment{

    /**
     * Builder for search query params. A value of -1, or a null keyword, means no filter for that
     * field.
     */
    public static class SearchFilter {

        private String keyword;
        private int jobId = -1;
        private int workExp = -1;
        private int education = -1;
        private int status = -1;
        private boolean onlyNotRead;

        public boolean hasFilter() {
            MethodBeat.i(40078);
            // onlyNotRead is left out here, so "only unread" alone does not count as a filter.
            boolean hasFilter = workExp > -1 || education > -1 || jobId > -1 || status > -1 || !TextUtils.isEmpty(keyword);
            MethodBeat.o(40078);
            return hasFilter;
        }

        public SearchFilter setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public SearchFilter setJobId(int jobId) {
            this.jobId = jobId;
            return this;
        }

        public SearchFilter setWorkExp(int workExp) {
            this.workExp = workExp;
            return this;
        }

        public SearchFilter setEducation(int education) {
            this.education = education;
            return this;
        }

        public SearchFilter setStatus(int status) {
            this.status = status;
            return this;
        }

        public SearchFilter setOnlyNotRead(boolean onlyNotRead) {
            this.onlyNotRead = onlyNotRead;
            return this;
        }

        public RequestParams toParams() {
            MethodBeat.i(40079);
            RequestParams params = new RequestParams();
            // An empty keyword is omitted rather than sent as a blank filter.
            if (keyword != null && !"".equals(keyword)) {
                params.put("keyword", keyword);
            }
            if (jobId >= 0) {
                params.putInt("job_id", jobId);
            }
            if (workExp >= 0) {
                params.putInt("work_exp", workExp);
            }
            if (education >= 0) {
                params.putInt("edu", education);
            }
            // only_not_read is always sent, as 1 or 0, unlike the optional fields above.
            if (onlyNotRead) {
                params.putInt("only_not_read", 1);
            } else {
                params.putInt("only_not_read", 0);
            }
            MethodBeat.o(40079);
            return params;
        }

    }

    /**
     * The given params become the query for every later page. Null resets to an empty query on the
     * next load.
     */
    public void setSearchParams(RequestParams params) {
        MethodBeat.i(40411);
        this.requestParams = params;
        showLoading();
        loadData(false);
        MethodBeat.o(40411);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40412);
        super.onActivityCreated(savedInstanceState);
        // The first load waits for onActivityCreated, so the view, adapter and presenters from
        // onViewCreated already exist.
        loadInitialData();
        MethodBeat.o(40412);
    }
    /**
     * Subclasses override this to start with their own filter. The default loads an unfiltered
     * first page.
     */
    protected void loadInitialData() {
        MethodBeat.i(40413);
        setSearchParams(null);
        MethodBeat.o(40413);
    }
    /**
     * Only the keyword is dropped. The other filters in requestParams stay for the next load.
     */
    public void clearSearch() {
        MethodBeat.i(40414);
        if (requestParams != null && requestParams.has("keyword")) {
            requestParams.remove("keyword");
        }
        // Only the search adapter highlights a keyword, so other adapters are left as they are.
        if (adapter instanceof RecruitResumeSearchAdapter) {
            ((RecruitResumeSearchAdapter) this.adapter).setKeyword("");
        }
        adapter.clearItems();
        MethodBeat.o(40414);
    }

    @Override
    public void onValueLoaded(ValueResult result) {

    }

    @Override
    public void onDetailLoaded(ResumeDetailResult result) {

    }

    @Override
    public void onAllowLoaded(RecruitAllowResult result) {

    }

    @Override
    public void onNoteLoaded(ResumeNote resumeNote) {

    }

    @Override
    public void onStatusListLoaded(ResumeStatusList result) {

    }

    @Override
    public void onIdLoaded(IdResult result) {

    }

    @Override
    public void onStringLoaded(StringResult result) {

    }

    @Override
    public void onLinkLoaded(LinkResult result) {

    }

    @Override
    public void onResponseLoaded(BaseResponse result) {

    }

    @Override
    public void onValueUpdated(ValueResult VauResult) {

    }

    @Override
    public void onDetailUpdated(ResumeDetailResult result) {

    }

    @Override
    public void onAllowUpdated(RecruitAllowResult result) {

    }

    @Override
    public void onNoteUpdated(ResumeNote data) {

    }

    @Override
    public void onIdUpdated(IdResult result) {

    }

    @Override
    public void onResponseUpdated(BaseResponse result) {

    }


}
