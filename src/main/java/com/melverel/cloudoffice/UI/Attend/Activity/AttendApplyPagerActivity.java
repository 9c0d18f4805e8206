package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendApplyPagerFragment;

/**
 * Attendance screen that hosts AttendApplyPagerFragment; the gid passed to start() is read by the
 * base class.
 */
public class AttendApplyPagerActivity extends AttendBaseActivity {
    public static void start(Context context, String gid) {
        MethodBeat.i(69530);
        Intent intent = new Intent(context, AttendApplyPagerActivity.class);
        // Key read by AttendBaseActivity.loadGid.
        intent.putExtra("attend_gid", gid);
        context.startActivity(intent);
        MethodBeat.o(69530);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69529);
        super.onCreate(savedInstanceState);
        // Adds the fragment on first create only; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new AttendApplyPagerFragment()).commit();
        }
        MethodBeat.o(69529);
    }

    @Override
    protected int getTitleResId() {
        return R.string.u7;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4c;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
