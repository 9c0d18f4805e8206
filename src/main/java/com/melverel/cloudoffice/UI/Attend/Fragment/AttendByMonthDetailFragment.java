package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.Date;

/**
 * Hosts the day-detail list and the month calendar as child fragments, and forwards date changes
 * to the list.
 */
public class AttendByMonthDetailFragment extends AttendBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.qq;
    }

    AttendByMonthDetailCheckingInFragment checkingInFragment;
    AttendByMonthDetailCalendarFragment calendarFragment;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69770);
        super.onActivityCreated(savedInstanceState);

        showLoading();
        initChildFragments();
        MethodBeat.o(69770);
    }

    private void initChildFragments() {
        MethodBeat.i(69771);
        // Argument keys are renamed here. "userId", "faceUrl" and "username" become "id", "image"
        // and "name" for the list fragment, while the calendar fragment keeps "userId".
        checkingInFragment = AttendByMonthDetailCheckingInFragment.newInstance(getArguments().getString("userId"), getArguments().getString("faceUrl"), getArguments().getString("username"), (Date) getArguments().getSerializable("date"));
        calendarFragment = AttendByMonthDetailCalendarFragment.newInstance(getArguments().getString("userId"), (Date) getArguments().getSerializable("date"));
        // newInstance never returns null, so both child fragments are always committed.
        if (checkingInFragment != null)
            getChildFragmentManager().beginTransaction().replace(R.id.fl_checking_in, checkingInFragment).commit();
        if (calendarFragment != null)
            getChildFragmentManager().beginTransaction().replace(R.id.fl_calendar, calendarFragment).commit();
        MethodBeat.o(69771);
    }

    public static AttendByMonthDetailFragment newInstance(String userId, String faceUrl, String userName, Date date) {
        MethodBeat.i(69772);
        AttendByMonthDetailFragment fragment = new AttendByMonthDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("faceUrl", faceUrl);
        bundle.putString("username", userName);
        bundle.putSerializable("date", date);
        fragment.setArguments(bundle);
        MethodBeat.o(69772);
        return fragment;
    }

    public void onDateChanged(String dateText) {
        MethodBeat.i(69773);
        // Fails with a NullPointerException if it is called before onActivityCreated has created
        // the children.
        checkingInFragment.onDateChanged(dateText);
        MethodBeat.o(69773);
    }

    public void refreshDetail(String str) {
        MethodBeat.i(69774);
        checkingInFragment.refreshDetail(str);
        MethodBeat.o(69774);
    }
}
