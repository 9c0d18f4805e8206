package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.Date;

/**
 * Top-level repeat screen that switches between the preset list, the custom editor, the end date
 * and the summary text as the rule changes.
 */
public class CalendarRepeatMainFragment extends CalendarRepeatChoiceBaseFragment {

    @BindView(R.id.custom_repeat_layout)
    View mCustomRepeatLayout;

    @BindView(R.id.calendar_repeat_description)
    TextView mDescriptionTv;

    @BindView(R.id.calendar_repeat_finish_layout_wrapper)
    View mFinishTimeLayout;

    @BindView(R.id.calendar_repeat_finish_time)
    TextView mFinishTimeTv;

    @BindView(R.id.normal_repeat_layout)
    View mNormalRepeatLayout;

    public static CalendarRepeatMainFragment newInstance(RepeatRule repeatRule) {
        MethodBeat.i(44403);
        CalendarRepeatMainFragment calendarRepeatMainFragment = new CalendarRepeatMainFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("key_repeat_choice", repeatRule);
        calendarRepeatMainFragment.setArguments(bundle);
        MethodBeat.o(44403);
        return calendarRepeatMainFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(44404);
        super.onActivityCreated(bundle);
        // The order matters: the child fragments are attached before the finish time and
        // description are read from the rule.
        updateNormalRepeatLayout();
        updateCustomRepeatLayout();
        updateFinishTime();
        updateDescription();
        MethodBeat.o(44404);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a4s;
    }

    @Override
    public void onRepeatChanged(RepeatRule repeatRule, RepeatRule repeatRule2) {
        MethodBeat.i(44405);
        // Child layouts are rebuilt only when a flag actually flips. With a null old or new rule
        // that step is skipped, but the text views are still refreshed.
        if (repeatRule != null && repeatRule2 != null) {
            if (repeatRule.isCustomRepeat() != repeatRule2.isCustomRepeat()) {
                updateNormalRepeatLayout();
            }
            if (repeatRule.isRepeating() != repeatRule2.isRepeating()) {
                updateCustomRepeatLayout();
            }
        }
        updateFinishTime();
        updateDescription();
        MethodBeat.o(44405);
    }

    @OnClick({R.id.calendar_repeat_finish_layout})
    void onFinishTimeClick() {
        MethodBeat.i(44406);
        // Opens on the saved end date, or on the rule's initial time when none is set yet.
        TwoChoiceTimePickFragment timePickFragment = TwoChoiceTimePickFragment.show(getChildFragmentManager(), new Date(this.repeatChoice.hasFinishTime() ? this.repeatChoice.getRepeatFinishTime() : this.repeatChoice.getInitialTime()), false, false, true, true, false);
        timePickFragment.setThemeColor(ThemeDrawableUtils.getThemeColor(getActivity()));
        timePickFragment.setOnTimePickListener((times, checked) -> onFinishTimePicked(timePickFragment, times, checked));
        MethodBeat.o(44406);
    }

    private void onFinishTimePicked(TwoChoiceTimePickFragment twoChoiceTimePickFragment, int[] iArr, boolean z) {
        MethodBeat.i(44412);
        // The picked date is stored as the end of that day, so occurrences on the last day still
        // count.
        this.repeatChoice.setRepeatFinishTime(TimePickFragment.toEndOfDayDate(iArr).getTime());
        applyRepeatChoice();
        twoChoiceTimePickFragment.dismiss();
        MethodBeat.o(44412);
    }

    private void updateNormalRepeatLayout() {
        MethodBeat.i(44407);
        if (this.repeatChoice.isCustomRepeat()) {
            this.mNormalRepeatLayout.setVisibility(View.GONE);
        } else {
            // Shown after a 10 ms delay rather than at once, so the preset fragment committed
            // below can be attached first.
            this.mNormalRepeatLayout.postDelayed(() -> showNormalRepeatLayout(), 10L);
        }
        // The child is looked up before adding, so repeated calls reuse the fragment that survived
        // a configuration change instead of stacking a second copy.
        Fragment normalRepeatFragment = getChildFragmentManager().findFragmentById(R.id.normal_repeat_layout);
        if (this.repeatChoice.isCustomRepeat()) {
            if (normalRepeatFragment != null) {
                getChildFragmentManager().beginTransaction().remove(normalRepeatFragment).commit();
            }
        } else if (normalRepeatFragment == null) {
            AbsCalendarRemindOrRepeatFragment repeatNormalFragment = CalendarRepeatNormalFragment.newInstance(this.repeatChoice);
            getChildFragmentManager().beginTransaction().add(R.id.normal_repeat_layout, repeatNormalFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().show(normalRepeatFragment).commit();
        }
        MethodBeat.o(44407);
    }

    private void showNormalRepeatLayout() {
        MethodBeat.i(44411);
        this.mNormalRepeatLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(44411);
    }

    private void updateCustomRepeatLayout() {
        MethodBeat.i(44408);
        Fragment customRepeatFragment = getChildFragmentManager().findFragmentById(R.id.custom_repeat_layout);
        // Added only once; the layout is made visible on every call, whether the rule repeats or
        // not.
        if (customRepeatFragment == null) {
            CalendarRepeatCustomFragment repeatCustomFragment = CalendarRepeatCustomFragment.newInstance(this.repeatChoice);
            getChildFragmentManager().beginTransaction().add(R.id.custom_repeat_layout, repeatCustomFragment).commit();
        }
        this.mCustomRepeatLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(44408);
    }

    private void updateDescription() {
        MethodBeat.i(44409);
        if (this.repeatChoice.isRepeating()) {
            this.mDescriptionTv.setVisibility(View.VISIBLE);
            // Type 100 uses the frequency text; every other type uses the full description.
            if (this.repeatChoice.getRepeatType() != 100) {
                this.mDescriptionTv.setText(this.repeatChoice.getDescription(getActivity()));
            } else {
                this.mDescriptionTv.setText(this.repeatChoice.getFrequencyText(getActivity()));
            }
        } else {
            this.mDescriptionTv.setVisibility(View.GONE);
            // Cleared as well as hidden, so stale text never shows when it becomes visible again.
            this.mDescriptionTv.setText("");
        }
        MethodBeat.o(44409);
    }

    private void updateFinishTime() {
        MethodBeat.i(44410);
        if (this.repeatChoice.isRepeating()) {
            this.mFinishTimeLayout.setVisibility(View.VISIBLE);
            this.mFinishTimeTv.setText(this.repeatChoice.getFinishTimeText());
        } else {
            this.mFinishTimeLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(44410);
    }
}
