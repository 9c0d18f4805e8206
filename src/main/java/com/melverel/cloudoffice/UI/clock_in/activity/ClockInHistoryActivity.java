package com.melverel.cloudoffice.UI.clock_in.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.fragment.ClockInFragment;

/**
 * 考勤历史
 */
public class ClockInHistoryActivity extends BaseActivity implements ClockInFragment.OnCalendarListener {

    /**
     * Group id and the user whose history is shown, kept across recreation under the same keys
     * used for the intent extras.
     */
    private String gid, userId;
    private CalendarDay selectedDate;

    public static void start(Activity activity, String gid, String mCurrentUserId) {
        MethodBeat.i(84353);
        Intent intent = new Intent(activity, ClockInHistoryActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("mCurrentUserId", mCurrentUserId);
        activity.startActivity(intent);
        MethodBeat.o(84353);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(84354);
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        outState.putString("mCurrentUserId",userId);
        MethodBeat.o(84354);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(84355);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            gid = getIntent().getStringExtra("gid");
            userId = getIntent().getStringExtra("mCurrentUserId");
        } else {
            gid = savedInstanceState.getString("gid");
            userId = savedInstanceState.getString("mCurrentUserId");
        }
        // replace rather than add so a fragment restored on recreation is swapped out, not
        // duplicated; the new fragment gets this activity as its calendar listener.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_group, ClockInFragment.newInstance(gid, userId, this))
                .commitAllowingStateLoss();
        MethodBeat.o(84355);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ba;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onCalendarChanged(CalendarDay date) {
        MethodBeat.i(84356);
        // Retitles only when the month changes, so day-to-day moves within one month leave the
        // title alone.
        if (selectedDate == null || !selectedDate.isSameMonth(date)) { //选中的日期改变或者为空，则更新标题
            setTitle(String.format(getString(R.string.aec), getTypeName(date.getMonth())));
        }
        // Stored after the comparison so the next call compares against this date.
        selectedDate = date;
        MethodBeat.o(84356);
    }

    private String getTypeName(int type) {
        MethodBeat.i(84357);
        // Indexes the array directly with the month value, so the array needs an entry at every
        // index getMonth can return, or this throws.
        String name = getResources().getStringArray(R.array.ax)[type];
        MethodBeat.o(84357);
        return name;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
