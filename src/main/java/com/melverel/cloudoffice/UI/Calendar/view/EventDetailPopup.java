package com.melverel.cloudoffice.UI.Calendar.view;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.data.entity.CalendarEventInfo;

/**
 * Popup showing a reminder and a repeat rule; presenter, views and the dialog must be set before
 * bind* is called, or these methods throw.
 */
public class EventDetailPopup extends PopupWindow {
    private TextView titleView;
    private TextView subtitleView;
    private RemindChoice event;
    private RepeatRule task;
    private CalendarEventInfo presenter;
    private CalendarInputContentDialog inputDialog;
    private FragmentActivity activity;

    public void bindEvent(RemindChoice event) {
        MethodBeat.i(45722);
        this.event = event;
        presenter.setStartDate(event);
        titleView.setText(event.getDisplayText(getContentView().getContext()));
        MethodBeat.o(45722);
    }

    public void bindTask(RepeatRule task) {
        MethodBeat.i(45723);
        this.task = task;
        presenter.setLunarDate(task);
        subtitleView.setText(task.getTypeText(getContentView().getContext()));
        MethodBeat.o(45723);
    }

    @Override
    public void dismiss() {
        MethodBeat.i(45724);
        super.dismiss();
        if (inputDialog != null && inputDialog.isAdded()) {
            inputDialog.dismiss();
        }
        activity = null;
        MethodBeat.o(45724);
    }
}
