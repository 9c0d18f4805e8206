package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarCommonTypeManageActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMeetingAllUseStateActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMeetingUseStateNewActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarTypeFilterActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarUseStateEvent;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;

/**
 * Tag list that reacts to taps: manage tag, all-rooms tag, or a single type.
 */
public class CalendarTypeFilterFragment extends CalendarTypeFragment {

    @BindView(R.id.owner_manage)
    View ownerManageBtn;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44416);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(44416);
    }

    @Override
    public void onTagClick(View view, View anchor,
                           Object tag, String groupName,
                           boolean isLongClick) {
        MethodBeat.i(44417);
        ScheduleTypeList.ScheduleType type = (ScheduleTypeList.ScheduleType) tag;
        // The manage tag opens management only when canManage is set; otherwise it falls through
        // to the isAll check and then the single-type branch.
        if (type.isManage() && canManage) {
            CalendarCommonTypeManageActivity.start(getActivity());
        } else if (type.isAll()) {
            CalendarMeetingAllUseStateActivity.start(getActivity(), gid);
        } else {
            // In edit mode the chosen type goes back to the hosting filter activity instead of
            // opening its usage page; any other host opens the usage page.
            if (editCalendar && getActivity() instanceof CalendarTypeFilterActivity) {
                ((CalendarTypeFilterActivity) getActivity()).onScheduleTypeSelected(type);
            } else {
                CalendarMeetingUseStateNewActivity.start(getActivity(), gid, type);
            }
        }
        MethodBeat.o(44417);
    }

    @OnClick(R.id.owner_manage)
    public void setManager() {
        MethodBeat.i(44418);
        // Opens the managers screen for manager kind 4.
        ManagersActivity.start(getActivity(), gid, getString(R.string.a3f), 4);
        MethodBeat.o(44418);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        MethodBeat.i(44419);
        // Posts close code 2 with no payload under this fragment's event bus flag; receivers must
        // filter by the same flag.
        CalendarUseStateEvent.post(eventBusFlag, 2, null);
        MethodBeat.o(44419);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8t;
    }
}
