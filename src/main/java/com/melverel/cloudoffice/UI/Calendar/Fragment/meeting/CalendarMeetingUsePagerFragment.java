package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarMeetingUsePagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CategoryView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Holds one page per calendar type in a ViewPager. It opens on the first selected type, if there
 * is one.
 */
public class CalendarMeetingUsePagerFragment extends AbsCalendarFragment
        implements CategoryView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private CalendarMeetingUsePagerAdapter pagerAdapter;
    private ScheduleTypeList calendarType;
    private ScheduleTypeList selectedCalendarType;


    public static CalendarMeetingUsePagerFragment newInstance(ScheduleTypeList calendarType, ScheduleTypeList selectedCalendarType) {
        MethodBeat.i(44815);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_calendar_type", calendarType);
        bundle.putParcelable("key_calendar_type_selected", selectedCalendarType);
        CalendarMeetingUsePagerFragment fragment = new CalendarMeetingUsePagerFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(44815);
        return fragment;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44816);
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            calendarType = bundle.getParcelable("key_calendar_type");
            selectedCalendarType = bundle.getParcelable("key_calendar_type_selected");
        }
        MethodBeat.o(44816);
    }


    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    public boolean filterCategories(String content) {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44817);
        super.onActivityCreated(savedInstanceState);

        // If no types were passed in they are loaded instead, and onCalendarTypeChanged then
        // builds the adapter.
        if (calendarType != null) {
            setupAdapter(calendarType);
        } else {
            presenter.loadTypes(gid);
        }

        // Registered here and unregistered in onDestroy, so events can arrive after the view is
        // gone; the handler checks the view for null.
        EventBusUtil.register(this);
        MethodBeat.o(44817);
    }

    /**
     * Each call replaces the adapter with a new one. Only the first selected type decides the
     * starting page, and it jumps there without animation.
     */
    private void setupAdapter(ScheduleTypeList calendarType) {
        MethodBeat.i(44818);
        pagerAdapter = new CalendarMeetingUsePagerAdapter(getChildFragmentManager(), calendarType);
        viewPager.setAdapter(pagerAdapter);

        if (selectedCalendarType != null) {
            if (selectedCalendarType.getTypes().size() > 0) {
                ScheduleTypeList.ScheduleType type = selectedCalendarType.getTypes().get(0);
                int pager = pagerAdapter.getPageForId(type.id);
                viewPager.setCurrentItem(pager, false);
            }
        }
        MethodBeat.o(44818);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(44819);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(44819);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j4;
    }

    /**
     * This assumes the adapter already exists. Calling it before the types have loaded would hit a
     * null adapter.
     */
    public void setSelectedDate(CalendarDay date) {
        MethodBeat.i(44820);
        if (date != null) {
            pagerAdapter.updateSelectedDate(date);
        }
        MethodBeat.o(44820);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(44821);
        if (viewPager != null && pagerAdapter != null) {
            pagerAdapter.clearSelectedDate();
        }
        MethodBeat.o(44821);
    }

    @Override
    public boolean onTypesLoaded(ScheduleTypeList typeList) {
        MethodBeat.i(44822);
        setupAdapter(typeList);
        MethodBeat.o(44822);
        // Returns false after rebuilding the pager.
        return false;
    }

    @Override
    public boolean onTypesLoadFailed(ScheduleTypeList typeList) {
        MethodBeat.i(44823);
        ToastUtils.showErrorWithCode(getActivity(), gid, typeList.getErrorCode(), typeList.getMessage());
        MethodBeat.o(44823);
        return false;
    }
}
