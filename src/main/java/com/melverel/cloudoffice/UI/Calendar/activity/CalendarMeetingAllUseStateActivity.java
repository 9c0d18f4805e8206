package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.meeting.CalendarMeetingAllUseFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;

import java.util.Date;

/**
 * Screen showing meeting use for one day, with the day chosen from a menu picker. selectedDate
 * always holds the day shown in the title.
 */
public class CalendarMeetingAllUseStateActivity extends CalendarBaseActivity {
    CalendarMeetingAllUseFragment meetingFragment;
    CalendarDay selectedDate;
    int currentYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42702);
        super.onCreate(savedInstanceState);
        setBaseFeatureEnabled(false);

        String gid = getIntent().getStringExtra("key_gid");
        // Only a fresh start adds the fragment. After recreation the manager has restored it, and
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            meetingFragment = CalendarMeetingAllUseFragment.newInstance(gid);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, meetingFragment).commit();
        } else {
            // This looks up the restored fragment in the same container id it was added to. Every
            // use of it below is null-checked.
            meetingFragment = (CalendarMeetingAllUseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        CalendarDay today = CalendarDay.today();
        currentYear = today.getYear();
        // No refresh here because the fragment was just built for the current state and needs no
        // date push.
        setSelectedDate(today, false);
        MethodBeat.o(42702);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42703);
        super.onDestroy();
        MethodBeat.o(42703);
    }

    /**
     * Same-day selections are ignored, so picking the day already shown neither retitles nor
     * reloads. refreh decides whether the fragment is told about the new day.
     */
    private void setSelectedDate(CalendarDay date, boolean refreh) {
        MethodBeat.i(42704);
        if (selectedDate != null && selectedDate.equals(date)) {
            MethodBeat.o(42704);
            return;
        }
        selectedDate = date;
        updateTitle(date);
        if (refreh && meetingFragment != null) {
            meetingFragment.setCalendarDate(date);
        }
        MethodBeat.o(42704);
    }

    private void updateTitle(CalendarDay day) {
        MethodBeat.i(42705);
        if (day != null) {
            // CalendarDay months are zero-based, hence the +1 (day 0 of month 5 shows as month 6).
            setTitle(getString(R.string.a2_, day.getYear(), day.getMonth() + 1, day.getDay()));
        }
        MethodBeat.o(42705);
    }

    private void showMonthPicker() {
        MethodBeat.i(42706);
        // Opens the picker on the selected day, or on now if none is set yet.
        TwoChoiceTimePickFragment monthpickFragment = TwoChoiceTimePickFragment.show(getSupportFragmentManager(), selectedDate == null ? new Date() : selectedDate.getDate(), false, false, true, true, true);
        monthpickFragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(this));
        monthpickFragment.setOnTimePickListener((values, secondChoice) -> onDatePicked(monthpickFragment, values, secondChoice));
        MethodBeat.o(42706);
    }

    private void onDatePicked(TwoChoiceTimePickFragment pickFragment, int[] values, boolean secondChoice) {
        MethodBeat.i(42711);
        Date date = TwoChoiceTimePickFragment.toDate(values, secondChoice);
        CalendarDay day = CalendarDay.from(date);
        setSelectedDate(day, true);
        // Dismissed only after the date is applied, so a failing conversion leaves the picker
        // open.
        pickFragment.dismiss();
        MethodBeat.o(42711);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42707);
        menu.clear();
        // Item id 5 is what onOptionsItemSelected matches to open the date picker.
        MenuItem item=menu.add(0,5,0,R.string.d4x);
        item.setIcon(R.drawable.a5j);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(42707);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42708);
        if(item.getItemId()==5) {
            showMonthPicker();
            MethodBeat.o(42708);
            return true;

        }else {
            boolean result = super.onOptionsItemSelected(item);
            MethodBeat.o(42708);
            return result;
        }
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(42709);
        if (event != null && meetingFragment != null) {
            meetingFragment.loadEvents();
        }
        MethodBeat.o(42709);
    }

    /**
     * Outside an Activity context there is no task to join, so NEW_TASK is required. An empty gid
     * is left out and arrives as null.
     */
    public static void start(Context context, String gid) {
        MethodBeat.i(42710);
        Intent intent = new Intent(context, CalendarMeetingAllUseStateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(gid)) {
            intent.putExtra("key_gid", gid);
        }
        context.startActivity(intent);
        MethodBeat.o(42710);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j1;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
