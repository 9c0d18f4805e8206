package com.melverel.cloudoffice.UI.Calendar.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarReplyBaseFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarReplySecondFragment;

public class CalendarReplySecondActivity extends CalendarReplyBaseActivity {

    CalendarReplySecondFragment secondFragment;


    @Override
    protected int getTitleResId() {
        return 0;
    }


    @Override
    protected void showFragment(Bundle state) {
        MethodBeat.i(43373);
        if (state == null) {
            CalendarReplyBaseFragment.ReplyArgsBuilder builder = new CalendarReplyBaseFragment.ReplyArgsBuilder();
            builder.setStartTime(startTime)
                    .setCalendarId(calendarId)
                    .setUserId(userId)
                    .setSourceUserId(sourceUserId)
                    .setGid(gid)
                    .setReplyUid(replyUid)
                    .setReplyUserName(replyUserName)
                    .setReplyId(replyId)
                    .setMulti(multi)
            ;

            secondFragment = builder.newFragment(CalendarReplySecondFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, secondFragment).commit();

        } else {
            //从异常销毁中重建
            secondFragment = (CalendarReplySecondFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        // Set whether the fragment was just created or restored.
        currentFragment = secondFragment;
        MethodBeat.o(43373);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
