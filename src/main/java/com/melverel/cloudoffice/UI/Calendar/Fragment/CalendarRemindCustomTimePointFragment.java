package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.DateDeleteAdapter;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleHourAndMinFragment;

/**
 * This fragment edits a list of reminder time points. Up to 20 points are kept, and the footer
 * adds a new one.
 */
public class CalendarRemindCustomTimePointFragment extends CalendarRemindChoiceBaseFragment {
    @BindView(android.R.id.list)
    ListView mListView;
    DateDeleteAdapter adapter;
    DialogPlus timePickerDialog;
    View footerView;

    public static CalendarRemindCustomTimePointFragment newInstance(RemindChoice remindChoice) {
        MethodBeat.i(43895);

        CalendarRemindCustomTimePointFragment instance = new CalendarRemindCustomTimePointFragment();
        Bundle args = new Bundle(1);
        args.putParcelable("key_remind_choice", remindChoice);
        instance.setArguments(args);

        MethodBeat.o(43895);

        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(43896);

        super.onViewCreated(view, savedInstanceState);
        mListView.setOnItemClickListener((parent, view1, position, id) -> onListItemClick(parent, view1, position, id));

        MethodBeat.o(43896);
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(43912);

        // The footer also counts as a list position, so clicks whose item is null are ignored.
        if (adapter != null && adapter.getItem(position) != null) {
            showTimeEditor(adapter.getItem(position));
        }

        MethodBeat.o(43912);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(43897);

        super.onActivityCreated(savedInstanceState);
        // 添加 footer
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.a4p, null);
        this.footerView = footer.findViewById(R.id.calendar_time_point_footer);
        footerView.setOnClickListener(v -> onFooterClicked(v));

        // The footer is added before setAdapter, which older ListView versions required.
        mListView.addFooterView(footer);
        mListView.setFooterDividersEnabled(true);

        adapter = new DateDeleteAdapter(getActivity());
        // The adapter's delete button ends up here. Despite its name, this method removes the
        // time.
        adapter.setDeleteListener(time -> addTimePoint(time));
        mListView.setAdapter(adapter);

        refreshData();

        MethodBeat.o(43897);
    }

    private void onFooterClicked(View v) {
        MethodBeat.i(43911);

        onAddTimeRequested();

        MethodBeat.o(43911);
    }

    private void refreshData() {
        MethodBeat.i(43898);

        adapter.setItems(remindChoice.getTimePoints());
        updateFooterVisibility();

        MethodBeat.o(43898);
    }

    private void onAddTimeRequested() {
        MethodBeat.i(43899);

        showAddTimeDialog();

        MethodBeat.o(43899);
    }

    private void addTimePoint(long time) {
        MethodBeat.i(43900);

        // The model is updated and applied first, and then the row leaves the adapter, so the list
        // never shows a time that was already deleted from the choice.
        remindChoice.removeTimePoint(time);
        applyChoice();
        adapter.removeItem(time);

        MethodBeat.o(43900);
    }

    private void showTimeEditor(long time) {
        MethodBeat.i(43901);

        showTimePicker((int) RemindChoice.hourOf(time), (int) RemindChoice.minuteOf(time), false);

        MethodBeat.o(43901);
    }

    private void updateFooterVisibility() {
        MethodBeat.i(43902);

        // At 20 or more points the add footer is hidden, which caps how many can be added from
        // here.
        if (adapter.getCount() >= 20) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }

        MethodBeat.o(43902);
    }

    @Override
    public void onRemindChanged(RemindChoice old, RemindChoice remindChoice) {
        MethodBeat.i(43903);
        refreshData();
        MethodBeat.o(43903);
    }

    private void showAddTimeDialog() {
        MethodBeat.i(43904);

        // A new point opens the picker at 08:00.
        closePicker(true);
        removeTimePickerFragment();
        showTimePicker(8, 0, true);

        MethodBeat.o(43904);
    }

    private void showTimePicker(int hour, int minute, boolean addOrEdit) {
        MethodBeat.i(43905);

        final Holder di = new ViewHolder(R.layout.a4o);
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

        TimeCircleHourAndMinFragment fragment = TimeCircleHourAndMinFragment.newInstance(hour, minute);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.calendar_remind_period_interval_time_fragment, fragment)
                .commitAllowingStateLoss();

        dialog.findViewById(R.id.calendar_time_header_cancel).setOnClickListener(v -> onPickerCancel(v));
        // The original hour and minute are captured so that an edit can remove the old entry after
        // the new one is accepted.
        dialog.findViewById(R.id.calendar_time_header_ok).setOnClickListener(v -> onPickerOk(fragment, addOrEdit, hour, minute, v));

        MethodBeat.o(43905);
    }

    private void onTimePickerDismissed(DialogPlus dialog) {
        MethodBeat.i(43910);
        removeTimePickerFragment();
        MethodBeat.o(43910);
    }

    private void onPickerCancel(View view) {
        MethodBeat.i(43909);
        closePicker(false);
        MethodBeat.o(43909);
    }

    private void onPickerOk(TimeCircleHourAndMinFragment fragment, boolean add, int hour, int minute, View v) {
        MethodBeat.i(43908);

        int hour1 = fragment.getHour();
        int minute1 = fragment.getMinute();

        // addTime fails, returning false, when the time is already present. On an edit, the old
        // time is only removed after the new one is added, so a rejected edit keeps the old value.
        if (remindChoice.addTime(hour1, minute1, 0L)) {
            if (!add) {
                remindChoice.removeTime(hour, minute, 0L);
            }
            applyChoice();
            if (add) {
                // The new row may land anywhere, depending on the adapter's order. Scrolling to
                // the count aims at the end of the list, where the footer is.
                mListView.smoothScrollToPosition(adapter.getCount());
            }
        } else {
            // The duplicate warning is skipped when an edit is confirmed without change. In that
            // case addTime fails only because the unchanged time is itself present.
            if (add || (hour != hour1 || minute != minute1)) {
                ToastUtils.showResString(getActivity(), R.string.a3z);
            }
        }

        closePicker(false);

        MethodBeat.o(43908);
    }

    private void removeTimePickerFragment() {
        MethodBeat.i(43906);

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id
                .calendar_remind_period_interval_time_fragment);
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }

        MethodBeat.o(43906);
    }

    /**
     * Same contract as in the period fragment: fast drops the dialog at once, otherwise it closes
     * only if showing, and the field is always cleared.
     */
    private void closePicker(boolean fast) {
        MethodBeat.i(43907);

        if (this.timePickerDialog != null) {
            if (fast) {
                this.timePickerDialog.dismiss();
            } else if (this.timePickerDialog.isShowing()) {
                this.timePickerDialog.dismiss();
            }

            this.timePickerDialog = null;
        }

        MethodBeat.o(43907);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4l;
    }
}
