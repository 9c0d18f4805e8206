package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.year.MonthItemView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.year.CalendarYearPagerFragment;

/**
 * 年日历日期选择界面
 */
public class CalendarYearPagerActivity extends CalendarBaseActivity implements MonthItemView.OnMonthClickListener {
    /**
     * The picked month's time is returned under extra "time" to the fragment's request code.
     */
    public static void start(Fragment fragment, int request, long selectYearTime) {
        MethodBeat.i(43424);
        Intent i = new Intent(fragment.getActivity(), CalendarYearPagerActivity.class);
        i.putExtra("selectYearTime", selectYearTime);
        fragment.startActivityForResult(i, request);
        MethodBeat.o(43424);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43422);
        super.onCreate(savedInstanceState);
        // The status bar is turned off before the fragment is attached.
        setStatusBarEnabled(false);
        // Looks the fragment up by fragmentTag after recreation, so the tag used in add and in the
        // lookup must stay the same.
        if (savedInstanceState == null) {
            // A missing selectYearTime reaches the fragment as 0.
            fragment = CalendarYearPagerFragment.newInstance(getIntent().getLongExtra("selectYearTime", 0));
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, fragmentTag)
                    .commit();
        } else {
            fragment = (CalendarYearPagerFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        }
        MethodBeat.o(43422);
    }

    @Override
    public void onMonthClick(View view, long time) {
        MethodBeat.i(43423);
        System.out.println("====CalendarYearPagerActivity===onMonthClick===" + time);
        Intent intent = new Intent();
        intent.putExtra("time", time);
        setResult(RESULT_OK, intent);
        finish();
        MethodBeat.o(43423);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(43425);
        super.onActivityResult(requestCode, resultCode, data);
        MethodBeat.o(43425);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    private CalendarYearPagerFragment fragment;
    private final String fragmentTag = "CalendarYearFragment_TAG";

}
