package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarNoticeSearchFragment;

public class CalendarNoticeSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43120);
        super.onCreate(savedInstanceState);
        // The fragment goes straight into android.R.id.content, and adding it only on first
        // creation avoids a duplicate after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarNoticeSearchFragment(), "CalendarNoticeSearchFragment").commit();
        }
        MethodBeat.o(43120);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * An Activity is required, so no NEW_TASK flag is needed.
     */
    public static void start(Activity activity){
        MethodBeat.i(43121);
        activity.startActivity(new Intent(activity, CalendarNoticeSearchActivity.class));
        MethodBeat.o(43121);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
