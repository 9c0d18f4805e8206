package com.melverel.cloudoffice.UI.Calendar.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarNoticeFragment;

public class CalendarNoticeActivity extends CalendarBaseActivity {

    CalendarNoticeFragment noticeFragment;


    @Override
    public int getLayoutResId() {
        MethodBeat.i(42577);
        // This method only defers to the base layout; it is overridden here solely so it gets
        // traced.
        int layoutResId = super.getLayoutResId();
        MethodBeat.o(42577);
        return layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42578);
        super.onCreate(savedInstanceState);

        // The fragment is added once with page 0; after recreation it is recovered from the
        // container.
        if (savedInstanceState == null) {
            noticeFragment = CalendarNoticeFragment.newInstance(gid, 0);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, noticeFragment).commit();
        } else {
            noticeFragment = (CalendarNoticeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        MethodBeat.o(42578);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(42579);
        if (noticeFragment != null) {
            // A tap on the toolbar reloads the notice list.
            noticeFragment.reloadList();
        }
        MethodBeat.o(42579);
    }

    @Override
    protected int getTitleResId() {
        return R.string.a38;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
