package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;

/**
 * 没有查看日程日常权限的界面
 */
public class CalendarDetailNoPermissionFragment extends AbsCalendarFragment {

    /**
     * Opens the main screen on tab index 1.
     */
    @OnClick(R.id.my_calendar_btn)
    void gotoCalendarMain() {
        MethodBeat.i(43887);
        MainActivity.startWithTab(getActivity(), 1);
        MethodBeat.o(43887);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(43888);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(43888);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7g;
    }

    /**
     * This screen makes no requests, so it needs neither a presenter nor a callback.
     */
    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        // Null is paired with usesPresenter returning false.
        return null;
    }
}
