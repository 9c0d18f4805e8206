package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarWeekPagerFragment;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ParticipantModel;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Hosts a week pager above a meeting-use pager and keeps the two in step through
 * onCalendarItemChanged, then forwards every change to the host activity.
 */
public class CalendarMeetingWeekDayFragment extends AbsCalendarFragment implements CalendarItemListener {
    @BindView(R.id.top_week_bar)
    WeekInfoBarView mTopWeekLayout;

    protected CalendarWeekPagerFragment weekFragment;
    protected CalendarMeetingUsePagerFragment2 meetingFragment;
    private ParticipantModel calendarType;
    private boolean editCalendar = false;

    private CalendarItemListener listener;

    /**
     * The arguments are read back in onCreate under the same keys; gid is stored under key_gid,
     * which this class never reads itself.
     */
    public static CalendarMeetingWeekDayFragment newInstance(ParticipantModel calendarType, String gid, boolean editCalendar) {
        MethodBeat.i(44837);
        CalendarMeetingWeekDayFragment fragment = new CalendarMeetingWeekDayFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_calendar_type", calendarType);
        args.putString("key_gid", gid);
        args.putBoolean("key_edit_calendar", editCalendar);
        fragment.setArguments(args);
        MethodBeat.o(44837);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a7r;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(44838);
        super.onAttach(context);
        // The listener stays null when the host activity does not implement CalendarItemListener,
        // so forwarding is then skipped.
        if (context instanceof CalendarItemListener) {
            listener = (CalendarItemListener) context;
        }
        MethodBeat.o(44838);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44839);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            calendarType = getArguments().getParcelable("key_calendar_type");
            editCalendar = getArguments().getBoolean("key_edit_calendar");
        }
        MethodBeat.o(44839);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44840);
        super.onActivityCreated(savedInstanceState);
        int themeColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        mTopWeekLayout.setHighlightColor(themeColor);
        // Child fragments are created only on a fresh start; after recreation the child fragment
        // manager has already restored them, and adding again would stack duplicates in the same
        // containers.
        if (savedInstanceState == null) {
            weekFragment = CalendarWeekPagerFragment.newInstance(gid, this.calendarType);
            meetingFragment = CalendarMeetingUsePagerFragment2.newInstance(gid, calendarType, editCalendar);
            // The two children go in separate transactions, each bound to its own container id,
            // which the restore branch looks them up by.
            getChildFragmentManager().beginTransaction().add(R.id.top_week_calendar, weekFragment).
                    commit();
            getChildFragmentManager().beginTransaction().add(R.id.calendar_meeting_use_content, meetingFragment).
                    commit();

        } else {
            // These casts assume the restored children are of the same types that were added in
            // the fresh-start branch.
            weekFragment = (CalendarWeekPagerFragment) getChildFragmentManager().
                    findFragmentById(R.id.top_week_calendar);
            meetingFragment = (CalendarMeetingUsePagerFragment2) getChildFragmentManager().
                    findFragmentById(R.id.calendar_meeting_use_content);
        }

        // The week bar takes its first day from the calendar settings on every creation, including
        // after restoration.
        mTopWeekLayout.setWeekFirstDay(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
        MethodBeat.o(44840);
    }

    @Override
    public void initData() {
        MethodBeat.i(44841);
        int themeColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        mTopWeekLayout.setHighlightColor(themeColor);

        // Either child can still be null here if initData runs before onActivityCreated has set
        // the fields.
        if (weekFragment != null) {
            weekFragment.initData();
        }
        if (meetingFragment != null) {
            meetingFragment.initData();
        }
        MethodBeat.o(44841);
    }

    @Override
    public void onCalendarItemChanged(CalendarDay date, int type) {
        MethodBeat.i(44842);
        // Type 1 comes from the week pager and moves the meeting pager; type 2 comes from the
        // meeting pager and moves the week pager, so neither child is told about its own change.
        if (type == 1) {
            if (meetingFragment != null) {
                meetingFragment.setSelectedDate(date);
            }
        } else if (type == 2) {
            if (weekFragment != null) {
                weekFragment.selectDate(date);
            }
        }
        // The host always receives type 3, whichever child reported the change.
        if (listener != null) {
            listener.onCalendarItemChanged(date, 3);
        }
        MethodBeat.o(44842);
    }
}
