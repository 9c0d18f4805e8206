package com.melverel.cloudoffice.UI.Calendar.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.ReminderView;
import com.melverel.cloudoffice.UI.Calendar.model.ExtendedTimeResult;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Reply screen that finishes a calendar entry; the overrides below set the submit label and make
 * confirmation mandatory.
 */
public class CalendarFinishActivity extends CalendarReplyMainActivity implements ReminderView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42889);
        super.onCreate(savedInstanceState);
        setTitle(R.string.a13);
        MethodBeat.o(42889);
    }

    @Override
    protected void submitReply(String content) {
        MethodBeat.i(42890);
        // This progress is hidden again in onCalendarResult on both success and failure.
        showProgress((String) null);
        this.replyPresenter.finishCalendar(this.groupId, this.calendarId, this.startTime, content, getAttachInfo(), this.ownerId, this.extraOptions);
        MethodBeat.o(42890);
    }

    @Override
    public void onCalendarResult(ExtendedTimeResult extendedTimeResult) {
        MethodBeat.i(42891);
        hideProgress();
        hideInput();
        // On success the change is broadcast, the fragment refreshed and the screen closed; on
        // failure it stays open with the error shown so the user can retry.
        if (extendedTimeResult.isSuccess()) {
            CalendarChangeEvent.postUpdate(extendedTimeResult.groupId, extendedTimeResult.getCalendarId(), extendedTimeResult.getStartTime());
            if (this.mainFragment != null) {
                this.mainFragment.refresh();
            }

            finish();
        } else {
            ToastUtils.showGroupError(this, this.groupId, extendedTimeResult.getErrorCode(), extendedTimeResult.getMessage());
        }
        MethodBeat.o(42891);
    }

    @Override
    protected boolean isConfirmRequired() {
        return true;
    }

    @Override
    protected int getSubmitTextRes() {
        return R.string.a1s;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
