package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarFilterShowFragment;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * 月度日程表
 */
public class CalendarMonthActivity extends CalendarBaseActivity {

    private CloudContact contact;
    private ScheduleTypeList.ScheduleType calendarType;

    private String title;

    private CalendarFilterShowFragment filterFragment;
    private TextView monthView;
    private TextView yearView;

    public void onMonthChanged(CalendarDay date) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7x;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42543);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("key_title");
            // The "key_user_id" extra holds a whole CloudContact parcelable, not a plain id
            // string.
            contact = intent.getParcelableExtra("key_user_id");
            calendarType = intent.getParcelableExtra("key_calendar_type");
        }

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // The fragment is added after a 50 ms delay rather than inside onCreate. On recreation the
        // restored fragment is found by its tag instead.
        if (savedInstanceState == null) {
            new Handler().postDelayed(this::getTitle2, 50);
        } else {
            filterFragment = (CalendarFilterShowFragment) getSupportFragmentManager().findFragmentByTag("CalendarMonthActivity_CalendarFilterShowFragment");
        }

        MethodBeat.o(42543);
    }

    private void getTitle2() {
        MethodBeat.i(42548);
        // The delayed add is skipped if the activity is already finishing, so no fragment is
        // committed to a closing activity.
        if (isFinishing()) {
            MethodBeat.o(42548);
            return;
        }
        CalendarFilterShowFragment.ArgsBuilder builder = new CalendarFilterShowFragment.ArgsBuilder();
        builder.setGid(gid).setEventBusFlag("CalendarMonthActivity");
        builder.setContact(contact).setScheduleType(calendarType);
        filterFragment = builder.newFragment(CalendarFilterShowFragment.class);

        // This tag must match the lookup in onCreate, otherwise filterFragment stays null after
        // recreation.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, filterFragment, "CalendarMonthActivity_CalendarFilterShowFragment").commit();

        MethodBeat.o(42548);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42544);
        super.onCreateOptionsMenu(menu);
        MenuItem item = menu.add(Menu.NONE, R.id.add, 0, R.string.dj);
        item.setIcon(R.drawable.a5n);
        View actionView = getLayoutInflater().inflate(R.layout.jb, null, false);
        monthView = (TextView) actionView.findViewById(R.id.calendar_title_month);
        yearView = (TextView) actionView.findViewById(R.id.calendar_title_year);
        // The title starts at today's month; updateTitle only fills in views that the menu has
        // already created.
        updateTitle(CalendarDay.today());
        item.setActionView(actionView);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
        MethodBeat.o(42544);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42545);
        int id = item.getItemId();

        if (id == R.id.add) {
            // filterFragment is null during the 50 ms before the delayed add, so tapping add then
            // would throw.
            filterFragment.startAddCalendar(true);
            MethodBeat.o(42545);
            return true;
        }

        boolean handled = super.onOptionsItemSelected(item);
        MethodBeat.o(42545);
        return handled;
    }

    public void updateTitle(CalendarDay date) {
        MethodBeat.i(42546);
        if (monthView != null) {
            // CalendarDay months are shown one-based here, e.g. 0 is displayed as 1.
            int month = date.getMonth() + 1;
            monthView.setText(month + "");
        }
        if (yearView != null) {
            yearView.setText(date.getYear() + "");
        }
        MethodBeat.o(42546);
    }


    @Override
    public void onBackPressed() {
        MethodBeat.i(42547);
        Fragment dayCardFragment = getSupportFragmentManager().findFragmentByTag("CalendarMonthActivity_DAYCARD");
        // An open day card is closed first with an exit animation; only after that does back leave
        // the activity.
        if (dayCardFragment != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.u).remove(dayCardFragment).commitAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(42547);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
