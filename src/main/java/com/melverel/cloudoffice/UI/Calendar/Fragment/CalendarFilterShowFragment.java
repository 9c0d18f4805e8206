package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.MaterialCalendarView;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMonthActivity;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Calendar view restricted to one contact and/or one schedule type; the filter is carried in the
 * fragment arguments and passed on to the month, day and add screens.
 */
public class CalendarFilterShowFragment extends DefaultCalendarShowFragment {

    private CloudContact contact;
    private ScheduleTypeList.ScheduleType scheduleType;

    public static class ArgsBuilder extends AbsCalendarShowFragment.ArgsBuilder {

        private CloudContact contact;

        private ScheduleTypeList.ScheduleType scheduleType;

        /**
         * A non-null type also sets the calendar type to its id, so the base arguments filter by
         * it; null stores nothing in the base arguments.
         */
        public ArgsBuilder setScheduleType(ScheduleTypeList.ScheduleType scheduleType) {
            MethodBeat.i(44714);
            this.scheduleType = scheduleType;
            if (this.scheduleType != null) {
                setCalendarType(scheduleType.id);
            }
            MethodBeat.o(44714);
            return this;
        }

        /**
         * A non-null contact also sets the user id from that contact; null stores nothing in the
         * base arguments.
         */
        public ArgsBuilder setContact(CloudContact cloudContact) {
            MethodBeat.i(44713);
            this.contact = cloudContact;
            if (this.contact != null) {
                setUserId(cloudContact.getUserId());
            }
            MethodBeat.o(44713);
            return this;
        }

        @Override
        public Bundle build() {
            MethodBeat.i(44715);
            Bundle build = super.build();
            // Both objects are stored even when null, and onCreate reads them back under these
            // same keys.
            build.putParcelable("argument_contact", this.contact);
            build.putParcelable("argument_type", this.scheduleType);
            MethodBeat.o(44715);
            return build;
        }
    }

    public static class MCalendarMonthFragment extends DefaultCalendarMonthFragment {
        /**
         * Ignores a null day; the title is updated only when the host is CalendarMonthActivity.
         */
        public void notifySelectedDay(CalendarDay calendarDay) {
            MethodBeat.i(43885);
            if (calendarDay == null) {
                MethodBeat.o(43885);
                return;
            }
            if (getActivity() instanceof CalendarMonthActivity) {
                ((CalendarMonthActivity) getActivity()).updateTitle(calendarDay);
            }
            MethodBeat.o(43885);
        }

        @Override
        public void onDateChanged(@NonNull MaterialCalendarView materialCalendarView, @Nullable CalendarDay calendarDay) {
            MethodBeat.i(43884);
            super.onDateChanged(materialCalendarView, calendarDay);
            if (getActivity() instanceof CalendarMonthActivity) {
                ((CalendarMonthActivity) getActivity()).onMonthChanged(calendarDay);
            }
            MethodBeat.o(43884);
        }

        @Override
        public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
            MethodBeat.i(43882);
            super.onDateSelected(materialCalendarView, calendarDay);
            notifySelectedDay(calendarDay);
            MethodBeat.o(43882);
        }

        @Override
        public void onDateUnselected(@NonNull MaterialCalendarView materialCalendarView, @Nullable CalendarDay calendarDay) {
            MethodBeat.i(43883);
            super.onDateUnselected(materialCalendarView, calendarDay);
            MethodBeat.o(43883);
        }
    }

    @Override
    protected AbsCalendarMonthFragment createMonthFragment() {
        MethodBeat.i(44121);
        AbsCalendarMonthFragment.ArgsBuilder argsBuilder = new AbsCalendarMonthFragment.ArgsBuilder();
        argsBuilder.setGid(this.gid).setUserId(this.userId).setCalendarType(this.calendarType).setEventBusFlag(this.eventBusFlag);
        // MCalendarMonthFragment is used so day selection and month changes are reported to
        // CalendarMonthActivity.
        AbsCalendarMonthFragment create = argsBuilder.create(MCalendarMonthFragment.class);
        MethodBeat.o(44121);
        return create;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(44119);
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.contact = (CloudContact) getArguments().getParcelable("argument_contact");
            this.scheduleType = (ScheduleTypeList.ScheduleType) getArguments().getParcelable("argument_type");
        }
        MethodBeat.o(44119);
    }

    @Override
    protected CalendarOneDayCardPagerFragment2 createOneDayFragment() {
        MethodBeat.i(44122);
        // A single chosen type is wrapped in a one-item list; with no type the list stays null.
        ScheduleTypeList scheduleTypeList = null;
        if (this.scheduleType != null) {
            scheduleTypeList = new ScheduleTypeList();
            scheduleTypeList.getTypes().add(this.scheduleType);
        }
        // The day view always opens on today, filtered by the same group, contact and type.
        CalendarOneDayCardPagerFragment2 newInstance = CalendarOneDayCardPagerFragment2.newInstance(CalendarDay.today(), this.gid, this.contact, scheduleTypeList, this.eventBusFlag, false);
        MethodBeat.o(44122);
        return newInstance;
    }

    @Override
    public void startAddCalendar(boolean useToday) {
        MethodBeat.i(44120);
        ScheduleTypeList scheduleTypeList = null;
        if (this.scheduleType != null) {
            scheduleTypeList = new ScheduleTypeList();
            scheduleTypeList.getTypes().add(this.scheduleType);
        }
        // useToday wins; otherwise the month view's selected day is used, and selectedDate stays
        // null when there is no month fragment.
        CalendarDay selectedDate = null;
        if (useToday) {
            selectedDate = CalendarDay.today();
        } else if (this.monthFragment != null) {
            selectedDate = this.monthFragment.getSelectedDate();
        }
        new CalendarAddH5Activity.Builder(getActivity()).setGroupId(this.gid).setUser(this.contact).setCalendarType(scheduleTypeList).setSelectedDate(selectedDate).start();
        MethodBeat.o(44120);
    }
}
