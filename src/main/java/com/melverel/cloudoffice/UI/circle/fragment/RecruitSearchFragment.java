package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5Activity;
import com.melverel.cloudoffice.UI.circle.activity.RecruitSearchActivity;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitStarAdapter;

/**
 * Search results list for resumes; nothing is fetched until a keyword has been set by a search
 * call.
 */
public class RecruitSearchFragment extends BaseRecruitListFragment<ResumeModel> {
    boolean searching;
    String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(87181);
        super.onCreate(savedInstanceState);
        // Turned off so the list does not request data before the user has entered a keyword.
        autoLoad = false;
        MethodBeat.o(87181);
    }

    @Override
    protected void setupList() {
        MethodBeat.i(87182);
        super.setupList();
        list_layout.setFtvButtonVisible(false);
        if (adapter instanceof RecruitStarAdapter) {
            ((RecruitStarAdapter) adapter).setClickListener(this::openResume);
        }
        MethodBeat.o(87182);
    }

    private void openResume(ResumeModel item) {
        MethodBeat.i(87189);
        RecruitResumeH5Activity.start(getActivity(), item.getViewUrl(), groupId, item.getJianliSnap(), "");
        MethodBeat.o(87189);
    }

    @Override
    public void loadData(int offset) {
        MethodBeat.i(87183);
        this.loadedCount = offset;
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(87183);
            return;
        }
        search(keyword, offset);
        MethodBeat.o(87183);
    }

    /**
     * Only one request runs at a time: a call made while searching is dropped, and the flag is
     * cleared in hideLoading.
     */
    public void searchWithFilters(String query, int start, String trade, String working, String education, String area) {
        MethodBeat.i(87184);
        if (searching) {
            MethodBeat.o(87184);
            return;
        }
        searching = true;
        this.keyword = query;
        loadedCount = start;
        // The adapter gets the keyword so result rows can reflect the current search term.
        if (adapter instanceof RecruitStarAdapter) {
            ((RecruitStarAdapter) adapter).setGroupId(keyword);
        }

        presenter.searchResumes(groupId, query, start, trade, working, education, area, pageSize);
        MethodBeat.o(87184);
    }

    /**
     * Plain search with every filter left empty; an empty or null query is ignored and keeps the
     * previous keyword.
     */
    public void search(String query, int start) {
        MethodBeat.i(87185);
        if (TextUtils.isEmpty(query)) {
            MethodBeat.o(87185);
            return;
        }
        keyword = query;
        loadedCount = start;
        searchWithFilters(query, start, "", "", "", "");
        MethodBeat.o(87185);
    }

    @Override
    public void showJobList(ResumeModel data) {
        MethodBeat.i(87186);
        super.showJobList(data);
        MethodBeat.o(87186);
    }

    @Override
    public void hideLoading() {
        // Clears the in-flight flag so the next search is accepted, then tells the host search
        // activity the request ended.
        MethodBeat.i(87187);
        super.hideLoading();
        searching = false;
        if (getActivity() instanceof RecruitSearchActivity) {
            ((RecruitSearchActivity) getActivity()).hideSearchFragment();
        }
        MethodBeat.o(87187);
    }

    @Override
    protected BaseRecyclerAdapter<ResumeModel> createAdapter() {
        MethodBeat.i(87188);
        RecruitStarAdapter adapter = new RecruitStarAdapter(getActivity());
        MethodBeat.o(87188);
        return adapter;
    }

}
