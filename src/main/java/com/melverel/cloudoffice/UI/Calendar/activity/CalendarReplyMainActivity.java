package com.melverel.cloudoffice.UI.Calendar.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarReplyBaseFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarReplyMainFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.EmotionReplyFragment;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;

/**
 * Description:日程回复页面
 */
public class CalendarReplyMainActivity extends CalendarReplyBaseActivity implements EmotionReplyFragment.NetItemClickListener {

    CalendarReplyMainFragment mainFragment;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43092);
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so anything run inside super.onCreate still sees the previous
        // value.
        isMainReply = true;
        MethodBeat.o(43092);
    }

    @Override
    protected void showFragment(Bundle state) {
        MethodBeat.i(43093);
        // A fresh fragment is built only on first creation. On recreation the restored one is
        // looked up, so the container never holds two.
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
            mainFragment = builder.newFragment(CalendarReplyMainFragment.class);

            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mainFragment).commit();
        } else {
            mainFragment = (CalendarReplyMainFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        // currentFragment is set in both branches, so it is non-null whenever a fragment is in the
        // container.
        currentFragment = mainFragment;
        MethodBeat.o(43093);
    }

    @Override
    public void onNetItemClick(EmojiNetItemMessage message) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
