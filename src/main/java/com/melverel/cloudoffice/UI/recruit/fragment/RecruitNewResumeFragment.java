package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.event.IntEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitRefreshEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;

import java.util.Calendar;

/**
 * 新简历
 */

public class RecruitNewResumeFragment extends AbsRecruitListFragment {

    /**
     * Seconds, not milliseconds; both come from the current calendar range divided by 1000.
     */
    private long startTime;
    private long endTime;

    public static RecruitNewResumeFragment onPagerReady() {
        MethodBeat.i(40484);
        RecruitNewResumeFragment fragment = new RecruitNewResumeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        MethodBeat.o(40484);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40485);
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        // The server expects the range as "start,end" in seconds, e.g. 1700000000,1700086399.
        startTime = CalendarUtils.getRangeStart(calendar) / 1000;
        endTime = CalendarUtils.getRangeEnd(calendar) / 1000;
        searchByTimeRange(startTime + "," + endTime);
        MethodBeat.o(40485);
    }

    @Override
    public void bindParams(RequestParams params) {
        MethodBeat.i(40486);
        // Replacing the parameters restarts from the first page before fetching.
        this.requestParams = params;
        resetPage();
        fetchResumes(false);
        MethodBeat.o(40486);
    }

    /**
     * Despite its name the argument is the whole "start,end" range string.
     */
    public void searchByTimeRange(String startTime) {
        MethodBeat.i(40487);
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        requestParams.put("create_time_range", startTime);
        // Also limits results to admin resumes; both keys stay on the reused request parameters.
        requestParams.putInt("only_show_admin_resume", 1);
        bindParams(requestParams);
        MethodBeat.o(40487);
    }

    public void onEventMainThread(RecruitRefreshEvent event) {
        MethodBeat.i(40488);
        // A refresh reuses the range computed when the view was created, not a fresh one.
        searchByTimeRange(startTime + "," + endTime);
        MethodBeat.o(40488);
    }

    @Override
    public void onResumeFetched(PermissionInfo info) {

    }

    @Override
    public void onWarning(int code, String message) {

    }


    @Override
    public void onEventMainThread(IntEvent event) {
        MethodBeat.i(40489);
        // Any IntEvent only hides the new push notice; its value is ignored.
        hidePushNew();
        MethodBeat.o(40489);
    }

}
