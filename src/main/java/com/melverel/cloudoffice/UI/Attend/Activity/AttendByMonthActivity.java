package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendByMonthDetailCalendarFragment;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendByMonthDetailFragment;
import com.melverel.cloudoffice.Util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Month attendance detail for one user; calendar selections update the title and the detail
 * fragment.
 */
public class AttendByMonthActivity extends AttendBaseActivity implements AttendByMonthDetailCalendarFragment.DaySelectListener,
        AttendByMonthDetailCalendarFragment.MonthSelectListener {
    AttendByMonthDetailFragment detailFragment;

    public static void start(Context mContext, String gid, String id, String faceUrl, String username, Date date) {
        MethodBeat.i(69553);
        Intent intent = new Intent(mContext, AttendByMonthActivity.class);
        // This activity reads userId, faceUrl, username and date; the gid goes under "gid", which
        // differs from the "attend_gid" key the base class reads.
        intent.putExtra("gid", gid);
        intent.putExtra("userId", id);
        intent.putExtra("faceUrl", faceUrl);
        intent.putExtra("username", username);
        intent.putExtra("date", date);
        mContext.startActivity(intent);
        MethodBeat.o(69553);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69552);
        super.onCreate(savedInstanceState);
        this.detailFragment = AttendByMonthDetailFragment.newInstance(getIntent().getStringExtra("userId"), getIntent().getStringExtra("faceUrl"), getIntent().getStringExtra("username"), (Date) getIntent().getSerializableExtra("date"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, this.detailFragment).commit();
        // A null month titles the screen with the current month.
        setTitle(formatTitle(null));
        MethodBeat.o(69552);
    }

    @Override
    public void onDaySelected(String date) {
        MethodBeat.i(69554);
        this.detailFragment.onDateChanged(date);
        MethodBeat.o(69554);
    }

    @Override
    public void onMonthSelected(String month) {
        MethodBeat.i(69555);
        setTitle(formatTitle(month));
        this.detailFragment.refreshDetail(month);
        MethodBeat.o(69555);
    }

    /**
     * Turns a yyyyMMdd string into a year-month title, for example "20240315" gives "2024年03月"; a
     * parse failure leaves the title empty.
     */
    public String formatTitle(String month) {
        MethodBeat.i(69556);
        String title = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        if (month == null) {
            title = simpleDateFormat.format(new Date());
        } else {
            try {
                // Never taken; it only makes the ParseException catch legal for the compiler.
                if (false) {
                    throw (ParseException) null;
                }
                title = simpleDateFormat.format(new Date(DateUtils.parseDateWithPattern(month, "yyyyMMdd")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(69556);
        return title;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
