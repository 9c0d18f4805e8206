package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.event.IntEvent;
import com.melverel.cloudoffice.UI.recruit.event.ReloadEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;

/**
 * 最新投递
 */
public class RecruitNewestResumeFragment extends AbsRecruitListFragment {

    public static RecruitNewestResumeFragment onPagerReady() {
        MethodBeat.i(40575);
        RecruitNewestResumeFragment fragment = new RecruitNewestResumeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        MethodBeat.o(40575);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40576);
        super.onViewCreated(view, savedInstanceState);
        // The initial load goes through loadMore, which resets to the first page rather than
        // appending.
        loadMore();
        MethodBeat.o(40576);
    }

    @Override
    public void bindParams(RequestParams params) {
        MethodBeat.i(40577);
        this.requestParams = params;
        resetPage();
        fetchResumes(false);
        MethodBeat.o(40577);
    }


    public void loadMore() {
        MethodBeat.i(40578);
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        // The unread filter is added to the existing parameters, so earlier keys are kept.
        requestParams.putInt("only_show_unread_resume", 1);
        bindParams(requestParams);
        MethodBeat.o(40578);
    }

    @Override
    protected void showResumeList(RecruitResult recruitResult, boolean append) {
        MethodBeat.i(40579);
        super.showResumeList(recruitResult, append);
        // Posted after every list load, whether appended or replaced.
        ReloadEvent.post();
        MethodBeat.o(40579);
    }

    @Override
    public void onResumeFetched(PermissionInfo info) {

    }

    @Override
    public void onWarning(int code, String message) {

    }


    @Override
    public void onEventMainThread(IntEvent event) {
        MethodBeat.i(40580);
        // Any IntEvent only hides the new push notice; its value is ignored.
        hidePushNew();
        MethodBeat.o(40580);
    }

}
