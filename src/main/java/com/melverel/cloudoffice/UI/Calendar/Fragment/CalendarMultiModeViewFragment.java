package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.month.AbsCalendarShowFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.month.MainCalendarShowFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.week.CalendarWeekModePagerFragment;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarSelectionCallback;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CalendarView2;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Hosts the week and month child fragments in one container and shows only one of them at a time,
 * tracking which in currentMode.
 */
public class CalendarMultiModeViewFragment extends AbsCalendarFragment implements CalendarItemListener, CalendarView2 {

    // Modes: 0 = day, 1 = week, 2 = month
    private int currentMode = 2;

    public static CalendarMultiModeViewFragment newInstance() {
        MethodBeat.i(44864);
        CalendarMultiModeViewFragment fragment = new CalendarMultiModeViewFragment();
        MethodBeat.o(44864);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44865);
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            initChildFragments();
            switchMode(currentMode);
        } else {
            currentMode = savedInstanceState.getInt("currentMode");
        }
        presenter.loadCalendarSettings(gid);
        MethodBeat.o(44865);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(44866);
        outState.putInt("currentMode", currentMode);
        super.onSaveInstanceState(outState);
        MethodBeat.o(44866);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(44867);
        super.onDestroy();
        MethodBeat.o(44867);
    }

    /**
     * Only 0, 1 and 2 are accepted; any other value throws.
     */
    protected void switchMode(int type) {
        MethodBeat.i(44868);
        switch (type) {
            case 0:
                showDayMode();
                break;
            case 1:
                showWeekMode();
                break;
            case 2:
                showMonthMode();
                break;
            default:
                MethodBeat.o(44868);
                throw new IllegalArgumentException("mode unknown!");
        }
        MethodBeat.o(44868);
    }

    /**
     * With a null day, the day selected in the mode being left is carried into the new mode, so
     * switching keeps the selected date.
     */
    public void changeMode(int mode, CalendarDay calendarDay) {
        MethodBeat.i(44869);
        if (calendarDay == null) {
            Fragment fragment = findModeFragment(currentMode);
            if (fragment instanceof CalendarSelectionCallback) {
                calendarDay = ((CalendarSelectionCallback) fragment).getSelectedCalendar();
            }
        }

        switchMode(mode);


        Fragment fragment = findModeFragment(mode);
        if (calendarDay != null && fragment instanceof CalendarSelectionCallback) {
            ((CalendarSelectionCallback) fragment).onCalendarSelected(calendarDay, true);
        }
        MethodBeat.o(44869);
    }

    /**
     * No day fragment is added, so mode 0 finds no fragment: showDayMode only hides the others and
     * leaves the container with nothing shown.
     */
    protected void initChildFragments() {
        MethodBeat.i(44870);
        addWeekFragment();
        addMonthFragment();
        MethodBeat.o(44870);
    }

    protected void addMonthFragment() {
        MethodBeat.i(44871);
        // Adding is skipped when the activity is gone or finishing; commitAllowingStateLoss lets
        // the commit proceed even after state has been saved.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(44871);
            return;
        }
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        AbsCalendarShowFragment.ShowFragmentArgsBuilder builder = new AbsCalendarShowFragment.ShowFragmentArgsBuilder();
        builder.setGid(gid)
                .setUserId(userId)
                .setEventBusFlag(IdentityUtils.identityString(this));
        // The month fragment gets this fragment's identity string as its event bus flag, tying its
        // events to this host instance.
        AbsCalendarShowFragment fragment = builder.createFragment(MainCalendarShowFragment.class);
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, MONTH_TAG).
                commitAllowingStateLoss();
        MethodBeat.o(44871);
    }

    protected void addWeekFragment() {
        MethodBeat.i(44872);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(44872);
            return;
        }
        CalendarWeekModePagerFragment fragment = CalendarWeekModePagerFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, WEEK_TAG).
                commitAllowingStateLoss();
        MethodBeat.o(44872);
    }

    private static final String WEEK_TAG = "WEEK_VIEW_TAG";
    private static final String DAY_TAG = "DAY_VIEW_TAG";
    private static final String MONTH_TAG = "MONTH_VIEW_TAG";

    /**
     * The other modes are hidden before currentMode is set; showing is skipped when the month
     * fragment is already visible, so repeated calls add no transactions.
     */
    protected void showMonthMode() {
        MethodBeat.i(44873);
        if (isModeVisible(1)) {
            hideMode(1);
        }
        if (isModeVisible(0)) {
            hideMode(0);
        }
        currentMode = 2;
        if (isModeVisible(2)) {
            MethodBeat.o(44873);
            return;
        }
        showMode(2);
        MethodBeat.o(44873);
    }

    protected void showWeekMode() {
        MethodBeat.i(44874);
        if (isModeVisible(2)) {
            hideMode(2);
        }
        if (isModeVisible(0)) {
            hideMode(0);
        }
        currentMode = 1;
        if (isModeVisible(1)) {
            MethodBeat.o(44874);
            return;
        }
        showMode(1);
        MethodBeat.o(44874);
    }

    protected void showDayMode() {
        MethodBeat.i(44875);
        if (isModeVisible(2)) {
            hideMode(2);
        }
        if (isModeVisible(1)) {
            hideMode(1);
        }
        currentMode = 0;
        if (isModeVisible(0)) {
            MethodBeat.o(44875);
            return;
        }
        showMode(0);
        MethodBeat.o(44875);
    }


    /**
     * A mode whose fragment was never added counts as not visible.
     */
    public boolean isModeVisible(int type) {
        MethodBeat.i(44876);
        Fragment fragment = findModeFragment(type);
        boolean visible = fragment != null && !fragment.isHidden();
        MethodBeat.o(44876);
        return visible;
    }

    /**
     * Throws for any value outside 0 to 2; a mode with a tag but no added fragment returns null.
     */
    protected Fragment findModeFragment(int type) {
        MethodBeat.i(44877);
        String tag = null;
        switch (type) {
            case 0:
                tag = DAY_TAG;
                break;
            case 2:
                tag = MONTH_TAG;
                break;
            case 1:
                tag = WEEK_TAG;
                break;
            default:
                MethodBeat.o(44877);
                throw new IllegalArgumentException("mode unknown!");
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        MethodBeat.o(44877);
        return fragment;
    }


    protected void hideMode(int type) {
        MethodBeat.i(44878);
        Fragment fragment = findModeFragment(type);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().hide(fragment).
                    commitAllowingStateLoss();
        }
        MethodBeat.o(44878);
    }

    protected void showMode(int type) {
        MethodBeat.i(44879);
        Fragment fragment = findModeFragment(type);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().show(fragment).
                    commitAllowingStateLoss();
        }
        MethodBeat.o(44879);
    }


    public int getCurrentMode() {
        return currentMode;
    }

    public void selectDate(CalendarDay date) {
        MethodBeat.i(44880);
        onCalendarSelected(date, true);
        MethodBeat.o(44880);
    }

    /**
     * The selection goes only to the fragment of the current mode; hidden modes are not updated.
     */
    public void onCalendarSelected(CalendarDay date, boolean fromUser) {
        MethodBeat.i(44881);
        Fragment fragment = findModeFragment(currentMode);
        if (fragment instanceof CalendarSelectionCallback) {
            ((CalendarSelectionCallback) fragment).onCalendarSelected(date, fromUser);
        }
        MethodBeat.o(44881);
    }


    @Override
    public void initData() {
        // Every mode is refreshed, not just the visible one; a mode with no fragment is skipped by
        // refreshMode.
        MethodBeat.i(44882);
        refreshMode(0);
        refreshMode(2);
        refreshMode(1);
        MethodBeat.o(44882);
    }

    protected void refreshMode(int mode) {
        MethodBeat.i(44883);
        Fragment fragment = findModeFragment(mode);
        if (fragment instanceof CalendarSelectionCallback) {
            ((CalendarSelectionCallback) fragment).initData();
        }
        MethodBeat.o(44883);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    public CalendarDay getSelectedCalendar() {
        MethodBeat.i(44884);
        Fragment fragment = findModeFragment(currentMode);
        if (fragment instanceof CalendarSelectionCallback) {
            CalendarDay day = ((CalendarSelectionCallback) fragment).getSelectedCalendar();
            MethodBeat.o(44884);
            return day;
        }
        MethodBeat.o(44884);
        return null;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.a7z;
    }

    @Override
    public void onSettingsLoaded(CalendarSettings calendarSettings) {
        MethodBeat.i(44885);
        // Settings may arrive after the fragment has left its activity; the result is then
        // dropped.
        if (getActivity() == null || isDetached()) {
            MethodBeat.o(44885);
            return;
        }
        // A view type of 1 selects week mode; any other value falls back to month.
        if (calendarSettings.getViewType() == 1) {
            switchMode(1);
        } else {
            switchMode(2);
        }

        boolean isLunarEventChanged = false;
        // The lunar event is posted only when the loaded value differs from the stored one, and
        // the comparison must run before update overwrites the stored settings.
        if (SettingManager.getInstance().getCalendarSettings().isOptionBit4Set() != calendarSettings.isLunarShown()) {
            isLunarEventChanged = true;
        }
        if (isLunarEventChanged) {
            CalendarResultEvent.post(3, calendarSettings.isLunarShown());
        }
        SettingManager.getInstance().getCalendarSettings().saveCalendarOptions(
                calendarSettings.isHolidayShown(),
                calendarSettings.isBirthdayShown(),
                calendarSettings.isLunarShown(),
                calendarSettings.getFirstWeekDay());
        MethodBeat.o(44885);
    }

    @Override
    public void onSettingsUpdated(CalendarSettings calendarSettings) {

    }

    @Override
    public void onSettingsUpdateFailed(CalendarSettings calendarSettings) {

    }

    @Override
    public void onSettingsLoadFailed(int type, String gid) {

    }

    @Override
    public void onCalendarItemChanged(CalendarDay day, int position) {
        MethodBeat.i(44886);
        // Item changes are passed on only when the parent fragment implements
        // CalendarItemListener; otherwise they are dropped.
        if (getParentFragment() instanceof CalendarItemListener) {
            ((CalendarItemListener) getParentFragment()).onCalendarItemChanged(day, position);
        }
        MethodBeat.o(44886);
    }
}
