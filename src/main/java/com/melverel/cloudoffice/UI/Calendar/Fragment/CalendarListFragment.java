package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMemberStateActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarDateEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.MainNavigationBar;

import java.util.ArrayList;

/**
 * Calendar list screen. It hosts the multi-mode pager as a child fragment and opens or closes a
 * mode-setting panel that is added to the activity's fragment manager under "FILTER_FRAGMENT_TAG".
 */
public class CalendarListFragment extends CalendarBaseFragment implements CalendarMultiModeSettingFragment.ModeListener, MainNavigationBar.NavigationListener {

    private final String filterFragmentTag = "FILTER_FRAGMENT_TAG";
    private CalendarMultiModeViewPagerFragment viewPagerFragment;
    private long selectedTime;

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    public void initData() {
        MethodBeat.i(44952);

        if (viewPagerFragment != null) {
            viewPagerFragment.initData();
        }

        MethodBeat.o(44952);
    }

    @Override
    public void refreshData() {
        MethodBeat.i(44953);

        CalendarSearchWithTagActivity.startWithQueryOptions(getActivity(),"","",false);

        MethodBeat.o(44953);
    }

    @Override
    public void initView() {
        MethodBeat.i(44954);

        if (viewPagerFragment != null) {
            viewPagerFragment.refreshView(true);
        }

        MethodBeat.o(44954);
    }

    @Override
    public void onDataChanged() {
        MethodBeat.i(44955);
        if (viewPagerFragment != null) {
            viewPagerFragment.initData();
        }

        // The panel lives in the activity's manager, so it is looked up again each time instead of
        // being kept in a field.
        if (isFilterFragmentShown()) {
            findFilterFragment().refresh();
        }

        MethodBeat.o(44955);
    }

    // Closes the filter panel if it is open; returns false when it consumed the call.
    @Override
    public boolean isEditable() {
        MethodBeat.i(44956);
        if (isFilterFragmentShown()) {
            hideFilterFragment();
            MethodBeat.o(44956);
            return false;
        }

        MethodBeat.o(44956);
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7n;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44957);
        super.onCreate(savedInstanceState);
        MethodBeat.o(44957);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(44958);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(44958);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44959);
        super.onActivityCreated(savedInstanceState);

        // On first creation the pager is added under a fixed tag. After a restore the manager has
        // already rebuilt it, so it is fetched by that tag; adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            viewPagerFragment = CalendarMultiModeViewPagerFragment.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, viewPagerFragment, "CalendarListFragment-MainCalendarShowFragment")
                    .commit();
        } else {
            viewPagerFragment = (CalendarMultiModeViewPagerFragment) getChildFragmentManager()
                    .findFragmentByTag("CalendarListFragment-MainCalendarShowFragment");
        }
        // This runs in both branches, so a restored pager also gets the time passed to
        // setSelectedTime before attach.
        viewPagerFragment.setSelectedTime(selectedTime);

        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBusUtil.register(this);

        MethodBeat.o(44959);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(44960);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(44960);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(44961);
        super.onDestroy();
        MethodBeat.o(44961);
    }

    public void showFilterFragment() {
        MethodBeat.i(44962);
        // The tag check keeps repeated calls from stacking panels. commitAllowingStateLoss lets
        // the panel open after state is saved, at the cost of losing that add if the activity is
        // then restored.
        if (findFilterFragment() == null) {
            CalendarMultiModeSettingFragment calendarShowSettingFragment = CalendarMultiModeSettingFragment.newInstance(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(),viewPagerFragment.getAdapterPosition());
            calendarShowSettingFragment.setModeListener(this);
            // getActivity() is not null-checked, so this must only be called while the fragment is
            // attached.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, calendarShowSettingFragment, "FILTER_FRAGMENT_TAG")
                    .commitAllowingStateLoss();
        }
        MethodBeat.o(44962);
    }

    public void hideFilterFragment() {
        MethodBeat.i(44963);
        CalendarMultiModeSettingFragment fragment = findFilterFragment();
        if (fragment != null) {
            fragment.close();
        }
        MethodBeat.o(44963);
    }

    public CalendarMultiModeSettingFragment findFilterFragment() {
        MethodBeat.i(44964);
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("FILTER_FRAGMENT_TAG");
        if (fragment != null) {
            CalendarMultiModeSettingFragment settingFragment = (CalendarMultiModeSettingFragment) fragment;
            MethodBeat.o(44964);
            return settingFragment;
        }
        MethodBeat.o(44964);
        return null;
    }

    public boolean isFilterFragmentShown() {
        MethodBeat.i(44965);
        boolean showing = findFilterFragment() != null;
        MethodBeat.o(44965);
        return showing;
    }

    /** The more button of the calendar page opens or closes the mode and member settings. */
    @Override
    public void showMoreMenu() {
        toggleFilterFragment();
    }

    public void toggleFilterFragment() {
        MethodBeat.i(44966);
        if (isFilterFragmentShown()) {
            hideFilterFragment();
        } else {
            showFilterFragment();
        }
        MethodBeat.o(44966);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(44967);
        // The sign match ignores selections made for other screens. Only the first contact is
        // used, because the picker in onMembersRequested runs in single choice.
        if (ContactSelection.matchesSign(IdentityUtils.identityString(this), event)) {
            CalendarMemberStateActivity.start(getActivity(), event.getContacts().get(0));
        }
        MethodBeat.o(44967);
    }

    public void onEventMainThread(ClearEvent event) {
        MethodBeat.i(44968);
        onDataChanged();
        MethodBeat.o(44968);
    }

    public void onEventMainThread(ConfigEvent event) {
        MethodBeat.i(44969);
        if (event.isEnabled()) {
            onDataChanged();
        }
        MethodBeat.o(44969);
    }

    @Override
    public void onNavigationItemClick(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(44970);
        // A tap on the navigation item always goes back to mode 0 at today's date.
        onModeChanged(0,CalendarDay.today());
        MethodBeat.o(44970);
    }

    @Override
    public void onNavigationItemPressed(MainNavigationBar.NavigationItem item, int position) {

    }

    @Override
    public void onNavigationItemLongPressed(MainNavigationBar.NavigationItem item, int position) {

    }

    @Override
    public void onModeChanged(int mode, CalendarDay calendarDay) {

        MethodBeat.i(44971);
        // Events that arrive before the pager exists are dropped.
        if (viewPagerFragment != null) {
            // Mode 3 does not move the pager; it only resets the parent's group list. Other modes
            // select the date and then pass the mode on to the parent.
            if(mode == 3){
                if (getParentFragment() instanceof CalendarMainFragment) {
                    ((CalendarMainFragment) getParentFragment()).resetGroupListShowing();
                }
            } else {
                viewPagerFragment.selectDate(mode, calendarDay);
                if (getParentFragment() instanceof CalendarMainFragment) {
                    ((CalendarMainFragment) getParentFragment()).applyMode(mode, calendarDay);
                }
            }
        }
        MethodBeat.o(44971);
    }


    @Override
    public void onMembersRequested() {
        MethodBeat.i(44972);
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserId();

        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        builder.setChoiceMode(0)
                .setToolBarTitle((String) null)
                .setFilterAccounts(uid == null ? null : new ArrayList<>(java.util.Collections.singletonList(uid)))
                .setShowChatGroup(false)
                .setEventBusFlag(IdentityUtils.identityString(this))
                .setShowCrossGroup(false)
                .setTargetClass(SingleContactChoiceMainActivity.class);
        builder.start();

        MethodBeat.o(44972);
    }

    public void onEventMainThread(CalendarDateEvent itemOnClickEvent) {
        MethodBeat.i(44973);
        if (itemOnClickEvent != null) {
            onModeChanged(itemOnClickEvent.getType(), itemOnClickEvent.getDay());
        }
        MethodBeat.o(44973);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(44974);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5510) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Result 5510 with a "time" extra moves to mode 2 at that time. The 0 default is
                // never used, because the extra's presence is checked first.
                if (data.hasExtra("time")) {
                    long time = data.getLongExtra("time", 0);
                    onModeChanged(2, CalendarDay.from(time));
                }
            }
        }
        MethodBeat.o(44974);
    }

}
