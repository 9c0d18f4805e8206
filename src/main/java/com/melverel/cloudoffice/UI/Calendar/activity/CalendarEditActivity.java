/*
 * Edit screen for one calendar event. The form lives in a CalendarEditFragment built from the
 * intent extras. The confirm menu item sends the fragment's request through the presenter, and the
 * presenter reports back through the EventSubmitView callbacks. The voice recorder callbacks from
 * the base record activity are passed on to the fragment.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarEditFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarTimeResult;
import com.melverel.cloudoffice.UI.Calendar.model.EventRequest;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventSubmitView;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Screen for editing an existing calendar event: the form is a CalendarEditFragment, which loads
 * the event itself when no detail is passed; the confirm item submits the edited event.
 */
public class CalendarEditActivity extends CalendarRecordBaseActivity implements EventSubmitView {

    /**
     * This field is null until onCreate has added or looked up the fragment, so each callback
     * below checks it before use.
     */
    private CalendarEditFragment editFragment;

    /**
     * All extras are read back in onCreate. detail may be null, and the fragment is then given a
     * null detail.
     */
    public static void start(Context context, String gid, String userId, String calendarId, long startTime,
                             CalendarEvent3 detail) {
        Intent intent = new Intent(context, CalendarEditActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_calendar_id", calendarId);
        intent.putExtra("key_start_time", startTime);
        intent.putExtra("key_calendar_detail", detail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        // Only a fresh start builds the fragment from the extras. A missing key_start_time becomes
        // 0. After recreation the restored fragment keeps its own state and is only looked up.
        if (savedInstanceState == null) {
            CalendarEditFragment.CalendarEditFragmentBuilder builder = new CalendarEditFragment.CalendarEditFragmentBuilder();
            builder.setCalendarId(getIntent().getStringExtra("key_calendar_id"))
                    .setStartTime(getIntent().getLongExtra("key_start_time", 0))
                    .setDetail((CalendarEvent3) getIntent().getParcelableExtra("key_calendar_detail"));
            builder.setGid(gid).setUserId(getIntent().getStringExtra("key_user_id"));
            editFragment = builder.createFragment(CalendarEditFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, editFragment).commit();
        } else {
            editFragment = (CalendarEditFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu, including the calendar_add_ok item, is added before the superclass adds any
        // items of its own.
        getMenuInflater().inflate(R.menu.v, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap is ignored while the fragment is missing and falls through to the superclass
        // handling.
        if (item.getItemId() == R.id.calendar_add_ok && editFragment != null) {
            // The fragment's result is cast to EventRequest and submitted under the base
            // activity's gid. The outcome arrives later in onSuccess or onFailure.
            presenter.submitEvent(gid, (EventRequest) editFragment.openMediaChoice());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is not used; a plain loading dialog is shown.
        showLoadDialog();
    }

    @Override
    public void onSuccess(CalendarTimeResult result) {
        // The dialog opened in showLoading is closed first. The toast uses the server message or a
        // fallback string.
        dismissLoadDialog();
        ToastUtils.show(this, result.getMessageRes(R.string.a1y));
        // Listeners are told that calendar data changed before this screen closes.
        CalendarChangeEvent.post();
        finish();
    }

    @Override
    public void onFailure(CalendarTimeResult result) {
        dismissLoadDialog();
        // The screen stays open on failure so the form can be resent. The error code and gid are
        // passed to the toast helper along with the fallback text.
        ToastUtils.showMessage(this, gid, result.getCode(), result.getMessageRes(R.string.zl));
    }

    @Override
    protected boolean needsPresenter() {
        // Returning true makes the base activity create the presenter that handles submitEvent,
        // with this activity as its view.
        return true;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a76;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    // The recorder's voice state is shown in the form of the edit fragment.
    @Override
    protected void setRecordLayoutVisible(View view, boolean isVisible) {
        // This and each voice callback below passes the recorder or playback state straight to the
        // edit fragment.
        if (editFragment != null) {
            editFragment.setRecorderMode(view, isVisible);
        }
    }

    @Override
    protected void setPlayingState(boolean playing) {
        if (editFragment != null) {
            editFragment.stopVoicePlayback(playing);
        }
    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean playing) {
        if (editFragment != null) {
            editFragment.onVoicePlayState(voice, playing);
        }
    }

    @Override
    protected void showVoice(MsgVoice voice) {
        if (editFragment != null) {
            editFragment.onVoiceSelected(voice);
        }
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
        if (editFragment != null) {
            editFragment.onVoiceDeleted(voice);
        }
    }

    @Override
    protected void onLoadError(int errorCode, String errorMessage) {
        if (editFragment != null) {
            editFragment.onAlbumOptionSelected(errorCode, errorMessage);
        }
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int duration) {
        if (editFragment != null) {
            editFragment.onVoiceProgress(voice, duration);
        }
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double progress) {
        if (editFragment != null) {
            editFragment.onVoiceVolume(voice, progress);
        }
    }

    @Override
    protected void bindVoice(MsgVoice voice) {
        if (editFragment != null) {
            editFragment.onVoiceStarted(voice);
        }
    }

    @Override
    protected void publishVoice(MsgVoice voice) {
        if (editFragment != null) {
            editFragment.playVoice(voice);
        }
    }
}
