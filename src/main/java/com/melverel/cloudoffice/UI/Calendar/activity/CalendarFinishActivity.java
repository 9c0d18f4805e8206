package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Context;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.ReminderView;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ExtendedTimeResult;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CalendarFinishView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Reply screen that finishes a calendar entry; the overrides below set the submit label and make
 * confirmation mandatory.
 */
public class CalendarFinishActivity extends CalendarReplyMainActivity implements CalendarFinishView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42889);
        super.onCreate(savedInstanceState);
        setTitle(R.string.a13);
        MethodBeat.o(42889);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void showProgress(String message) {
        showLoadDialog();
    }

    private void hideProgress() {
        hideLoadDialog();
    }

    private void hideInput() {
        hideInput(getWindow().getDecorView());
    }

    protected void submitReply(String content) {
        MethodBeat.i(42890);
        // This progress is hidden again in onCalendarResult on both success and failure.
        showProgress((String) null);
        // The finish page hides location and recording, so no attachment info goes with the reason.
        this.presenter.submitGxSchedule(this.gid, this.calendarId, this.userId, null, content, 0, this.startTime, null);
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
            CalendarChangeEvent.post(this.calendarId, extendedTimeResult.getCalId(), extendedTimeResult.getTime());
            if (this.mainFragment != null) {
                this.mainFragment.refresh();
            }

            finish();
        } else {
            ToastUtils.showGroupError(this, this.userId, this.gid, extendedTimeResult.getErrorCode(), extendedTimeResult.getMessage());
        }
        MethodBeat.o(42891);
    }

    protected boolean isConfirmRequired() {
        return true;
    }

    protected int getSubmitTextRes() {
        return R.string.a1s;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
