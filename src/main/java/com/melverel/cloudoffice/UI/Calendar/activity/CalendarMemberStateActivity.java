package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMemberFilterFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMemberStateFragment;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySelectFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.Calendar;
import java.util.Date;

public class CalendarMemberStateActivity extends CalendarBaseActivity implements TaskCategoryLayoutFragment.CategoryListener {

    private String userId;
    private CalendarMemberStateFragment stateFragment;

    private Calendar calendar;

    public CalendarMemberStateActivity() {
        MethodBeat.i(43096);
        calendar = Calendar.getInstance();
        MethodBeat.o(43096);
    }

    @Override
    protected int getTitleResId() {
        return R.string.a5a;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43097);
        super.onCreate(savedInstanceState);
        // On first creation both fragments are added; after recreation the fragment manager
        // restores them, so only the state fragment reference is looked up again.
        if (savedInstanceState == null) {
            // The user id comes only from the intent; after recreation it stays null, because this
            // branch is skipped.
            userId = getIntent().getStringExtra("key_user_id");
            CalendarMemberFilterFragment filterFragment = CalendarMemberFilterFragment.newInstance(gid, userId);
            filterFragment.setChooseMemberEnabled(false);
            getSupportFragmentManager().beginTransaction().add(R.id.top_layout, filterFragment).commitAllowingStateLoss();

            // The first time range is CalendarUtils' default; the filter fragment later sends
            // onTimeRangeChanged to replace it.
            long range[] = CalendarUtils.getDefaultTimeRange();
            stateFragment = CalendarMemberStateFragment.newInstance(gid, userId, range[0], range[1]);
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, stateFragment).commitAllowingStateLoss();

        } else {
            stateFragment = (CalendarMemberStateFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout);
        }
        MethodBeat.o(43097);
    }

    /**
     * TaskCategoryLayoutFragment.CategoryListener
     */
    @Override
    public void onMemberChanged(String categoryCode) {
        MethodBeat.i(43098);
        // An empty member code is ignored, so the list keeps showing the previous user.
        if (stateFragment != null && !TextUtils.isEmpty(categoryCode)) {
            stateFragment.setUserId(categoryCode);
        }
        MethodBeat.o(43098);
    }

    @Override
    public void onTimeRangeChanged(String start, String end, int dateType) {
        MethodBeat.i(43099);
        if (stateFragment != null) {
            Date startDate = parseDate(start);
            Date endDate = parseDate(end);
            // If either bound fails to parse, the whole range change is dropped and the old range
            // stays.
            if (startDate != null && endDate != null) {
                // The shared calendar is reused for both ends, so the start must be read before
                // setTime(endDate) overwrites it.
                calendar.setTime(startDate);
                long startLong = CalendarUtils.getDayStart(calendar);
                calendar.setTime(endDate);
                // The end is widened to the end of its day, so the last day is included; e.g.
                // "20240105" covers all of 5 January.
                long endLong = CalendarUtils.getDayEnd(calendar);
                stateFragment.setTimeRange(startLong, endLong);
            }
        }
        MethodBeat.o(43099);
    }

    // Parses a date written as yyyyMMdd.
    private Date parseDate(String date) {
        MethodBeat.i(43100);
        // Only strings of exactly eight characters are parsed; anything else, including null,
        // gives null.
        if (date != null && date.length() == 8) {
            int year;
            int month;
            int day;
            try {
                year = Integer.valueOf(date.substring(0, 4));
                String monthStr = date.substring(4, 6);
                // The leading zero is stripped before parsing, e.g. "07" becomes 7;
                // Integer.valueOf would also accept "07" as it is.
                month = monthStr.startsWith("0") ? Integer.valueOf(monthStr.substring(1)) : Integer.valueOf(monthStr);
                String dayStr = date.substring(6, 8);
                day = dayStr.startsWith("0") ? Integer.valueOf(dayStr.substring(1)) : Integer.valueOf(dayStr);

                // clear() resets the time-of-day fields, so the resulting Date is midnight and not
                // the current time.
                calendar.clear();
                // Calendar months are zero-based, so 1 to 12 becomes 0 to 11. The calendar is
                // lenient, so an out-of-range day such as "20240231" rolls into the next month and
                // does not fail.
                calendar.set(year, month - 1, day);
                Date time = calendar.getTime();
                MethodBeat.o(43100);
                return time;

            } catch (NumberFormatException e) {
                e.printStackTrace();
                MethodBeat.o(43100);
                return null;
            }
        }
        MethodBeat.o(43100);
        return null;
    }

    @Override
    public void onTopicClicked() {

    }

    @Override
    public void onLoaded(NoteCategorySelectFragment.NoteCategoryItem categoryItem) {

    }

    @Override
    public void onCategoryTypeChanged(int type) {

    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(43101);
        if (stateFragment != null) {
            stateFragment.resetListView();
        }
        MethodBeat.o(43101);
    }

    @Override
    public void onPanelOpening() {

    }

    /**
     * A null context or contact is silently ignored and nothing is started.
     */
    public static void start(Context context, CloudContact contact) {
        MethodBeat.i(43102);
        if (context == null || contact == null) {
            MethodBeat.o(43102);
            return;
        }
        Intent intent = new Intent(context, CalendarMemberStateActivity.class);
        intent.putExtra("key_gid", contact.getGid());
        intent.putExtra("key_user_id", contact.getUserId());
        // A non-Activity context has no task to join, so NEW_TASK is required for startActivity to
        // succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(43102);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
