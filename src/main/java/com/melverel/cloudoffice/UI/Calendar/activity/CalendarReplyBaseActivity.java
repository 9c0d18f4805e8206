package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarReplyBaseFragment;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Base of the calendar reply screens: reads the reply target from the intent (under the same keys
 * the reply fragment reads its arguments), lets the subclass put its reply fragment in the
 * container and hands the recorder's voice state to that fragment.
 */
public abstract class CalendarReplyBaseActivity extends CalendarRecordBaseActivity {

    protected String userId;
    protected String sourceUserId;
    protected String calendarId;
    protected long startTime;
    protected String replyUid;
    protected String replyUserName;
    protected String replyId;
    protected boolean multi;
    /** True on the screen that replies to the calendar entry itself, false on a reply to a reply. */
    protected boolean isMainReply;
    protected CalendarReplyBaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra("key_user_id");
        sourceUserId = intent.getStringExtra("key_source_user_id");
        calendarId = intent.getStringExtra("key_calendar_id");
        startTime = intent.getLongExtra("key_start_time", 0);
        replyUid = intent.getStringExtra("key_calendar_reply_uid");
        replyUserName = intent.getStringExtra("key_calendar_reply_user_name");
        replyId = intent.getStringExtra("key_calendar_reply_id");
        multi = intent.getBooleanExtra("key_multi", false);
        showFragment(savedInstanceState);
    }

    /**
     * Adds the reply fragment on a fresh start, or looks the restored one up, and sets
     * currentFragment.
     */
    protected abstract void showFragment(Bundle state);

    @Override
    public int getLayoutResId() {
        return R.layout.a78;
    }

    @Override
    protected void bindVoice(MsgVoice voice) {
        if (currentFragment != null) {
            currentFragment.playVoice(voice);
        }
    }

    @Override
    protected void onLoadError(int what, String message) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void showVoice(MsgVoice voice) {
        if (currentFragment != null) {
            currentFragment.playVoice(voice);
        }
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double progress) {
        if (currentFragment != null) {
            currentFragment.onVoiceProgressChanged(voice, (int) progress);
        }
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int duration) {
        if (currentFragment != null) {
            currentFragment.onVoiceProgressChanged(voice, (int) voice.getPercent());
        }
    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean mediaPlay) {
        if (currentFragment != null) {
            currentFragment.onVoicePlayStateChanged(voice, mediaPlay);
        }
    }

    @Override
    protected void setRecordLayoutVisible(View view, boolean visible) {
        if (currentFragment != null) {
            currentFragment.showRecorderView(view, visible);
        }
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
        if (currentFragment != null) {
            currentFragment.playVoice(voice);
        }
    }

    @Override
    protected void publishVoice(MsgVoice voice) {
        if (currentFragment != null) {
            currentFragment.playVoice(voice);
        }
    }

    @Override
    protected void setPlayingState(boolean playing) {
        if (currentFragment != null && !playing) {
            currentFragment.stopVoicePlayback(false);
        }
    }
}
