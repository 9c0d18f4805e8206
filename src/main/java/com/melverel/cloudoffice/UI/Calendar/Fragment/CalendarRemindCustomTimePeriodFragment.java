package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleHourAndMinFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleSingleFragment;

import java.util.ArrayList;

/**
 * 提醒设置-自定义时间段
 */
public class CalendarRemindCustomTimePeriodFragment extends CalendarRemindChoiceBaseFragment {

    @BindView(R.id.calendar_remind_period_start_time)
    TextView mStartTimeTv;
    @BindView(R.id.calendar_remind_period_end_time)
    TextView mEndTimeTv;
    @BindView(R.id.calendar_remind_period_interval_time)
    TextView mIntervalTimeTv;
    DialogPlus timePickerDialog;

    /**
     * The choice is stored under "key_remind_choice"; the base fragment is expected to read it
     * from there into remindChoice.
     */
    public static CalendarRemindCustomTimePeriodFragment newInstance(RemindChoice remindChoice) {
        MethodBeat.i(45240);

        CalendarRemindCustomTimePeriodFragment instance = new CalendarRemindCustomTimePeriodFragment();
        Bundle args = new Bundle(1);
        args.putParcelable("key_remind_choice", remindChoice);
        instance.setArguments(args);

        MethodBeat.o(45240);

        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45241);

        super.onActivityCreated(savedInstanceState);
        refreshTimeViews();
        // This drops a picker fragment left in the shared container, for example after the
        // activity is re-created, so it is not shown without its dialog.
        removeTimePickerFragment();

        MethodBeat.o(45241);
    }

    @Override
    public void onRemindChanged(RemindChoice old, RemindChoice remindChoice) {
        MethodBeat.i(45242);
        refreshTimeViews();
        MethodBeat.o(45242);
    }

    private void refreshTimeViews() {
        MethodBeat.i(45243);

        // Before a choice exists, the labels keep their layout text.
        if (remindChoice == null) {
            MethodBeat.o(45243);
            return;
        }
        mStartTimeTv.setText(RemindChoice.formatTime(remindChoice.getStartTime()));
        mEndTimeTv.setText(RemindChoice.formatTime(remindChoice.getEndTime()));
        mIntervalTimeTv.setText(getString(R.string.a3w, remindChoice.getInterval()));

        MethodBeat.o(45243);
    }

    @OnClick(R.id.calendar_remind_period_start_time_layout)
    void onStartTimeClick() {
        MethodBeat.i(45244);
        showTimePicker(true);
        MethodBeat.o(45244);
    }

    @OnClick(R.id.calendar_remind_period_end_time_layout)
    void onEndTimeClick() {
        MethodBeat.i(45245);
        showTimePicker(false);
        MethodBeat.o(45245);
    }

    @OnClick(R.id.calendar_remind_period_interval_time_layout)
    void onIntervalTimeClick() {
        MethodBeat.i(45246);

        // Any open picker dialog is dropped at once, and its fragment is removed, before a new one
        // is built. Two pickers would otherwise stack in the same container.
        closeDialog(true);
        removeTimePickerFragment();

        final Holder di = new ViewHolder(R.layout
                .a4o);
        final int dim = getResources().getDimensionPixelSize(R.dimen.mh);

        ArrayList<String> list = new ArrayList<>();
        // The interval choices are "1" to "6". The list position is the interval minus one, so an
        // interval of 3 starts at position 2.
        for (int i = 1; i <= 6; i++) {
            list.add(String.valueOf(i));
        }

        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(di)
                .setPadding(dim, dim, dim, dim)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.color.ak)
                .setExpanded(false)
                .setCancelable(true)
                .setOnDismissListener((OnDismissListener) dialog1 -> onIntervalDialogDismissed(dialog1))
                .create();
        // The dialog must be shown before the picker fragment is added, because the container id
        // lives in the dialog's layout.
        dialog.show();
        this.timePickerDialog = dialog;

        TimeCircleSingleFragment fragment = TimeCircleSingleFragment.newInstance(list, getString(R.string
                .a42), getString(R.string.a3v), remindChoice.getInterval() - 1);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.calendar_remind_period_interval_time_fragment, fragment)
                .commitAllowingStateLoss();

        dialog.findViewById(R.id.calendar_time_header_cancel).setOnClickListener(v -> onIntervalCancel(v));
        dialog.findViewById(R.id.calendar_time_header_ok).setOnClickListener(v -> onIntervalOk(fragment, v));

        MethodBeat.o(45246);
    }

    /**
     * Any dismissal, including the closes from OK and Cancel, removes the picker fragment. This
     * keeps the container empty for the next picker.
     */
    private void onIntervalDialogDismissed(DialogPlus dialog) {
        MethodBeat.i(45255);
        removeTimePickerFragment();
        MethodBeat.o(45255);
    }

    private void onIntervalCancel(View v) {
        MethodBeat.i(45254);
        closeDialog(false);
        MethodBeat.o(45254);
    }

    private void onIntervalOk(TimeCircleSingleFragment fragment, View v) {
        MethodBeat.i(45253);

        // This turns the picker position back into an interval, so position 0 gives 1.
        remindChoice.setInterval(fragment.getSelectedPosition() + 1);
        applyChoice();
        closeDialog(false);

        MethodBeat.o(45253);
    }

    /**
     * The start and end pickers share one dialog layout. "start" picks which time is read here and
     * which one OK writes back.
     */
    private void showTimePicker(boolean start) {
        MethodBeat.i(45247);

        closeDialog(true);
        removeTimePickerFragment();

        final Holder di = new ViewHolder(R.layout
                .a4o);
        final int dim = getResources().getDimensionPixelSize(R.dimen.mh);

        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(di)
                .setPadding(dim, dim, dim, dim)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.color.ak)
                .setExpanded(false)
                .setCancelable(true)
                .setOnDismissListener((OnDismissListener) dialog1 -> onTimePickerDismissed(dialog1))
                .create();
        dialog.show();
        this.timePickerDialog = dialog;

        TimeCircleHourAndMinFragment fragment = TimeCircleHourAndMinFragment.newInstance((int) RemindChoice.hourOf(start ?
                remindChoice.getStartTime() : remindChoice.getEndTime()), (int) RemindChoice.minuteOf(start ? remindChoice.getStartTime() : remindChoice.getEndTime()));
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.calendar_remind_period_interval_time_fragment, fragment)
                .commitAllowingStateLoss();

        dialog.findViewById(R.id.calendar_time_header_cancel).setOnClickListener(v -> onPickerCancel(v));
        dialog.findViewById(R.id.calendar_time_header_ok).setOnClickListener(v -> onPickerOk(start, fragment, v));

        MethodBeat.o(45247);
    }

    private void onTimePickerDismissed(DialogPlus dialog) {
        MethodBeat.i(45252);
        removeTimePickerFragment();
        MethodBeat.o(45252);
    }

    private void onPickerCancel(View view) {
        MethodBeat.i(45251);
        closeDialog(false);
        MethodBeat.o(45251);
    }

    private void onPickerOk(boolean start, TimeCircleHourAndMinFragment fragment, View v) {
        MethodBeat.i(45250);

        if (start) {
            // Seconds are always stored as 0, since the picker has no seconds.
            remindChoice.setStartTime(fragment.getHour(), fragment.getMinute(), 0L);
        } else {
            remindChoice.setEndTime(fragment.getHour(), fragment.getMinute(), 0L);
        }
        applyChoice();
        closeDialog(false);

        MethodBeat.o(45250);
    }

    private void removeTimePickerFragment() {
        MethodBeat.i(45248);

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.calendar_remind_period_interval_time_fragment);
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }

        MethodBeat.o(45248);
    }

    /**
     * When fast is true, the dialog is dropped at once with d(). Otherwise c() is only called
     * while b() reports it as showing. In both cases the field is cleared, so later calls do
     * nothing.
     */
    private void closeDialog(boolean fast) {
        MethodBeat.i(45249);

        if (this.timePickerDialog != null) {
            if (fast) {
                this.timePickerDialog.dismiss();
            } else if (this.timePickerDialog.isShowing()) {
                this.timePickerDialog.dismiss();
            }

            this.timePickerDialog = null;
        }

        MethodBeat.o(45249);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4m;
    }
}
