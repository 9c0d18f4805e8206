package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleSingleFragment;

import java.util.ArrayList;

/**
 * Edits a custom repeat rule: an on/off switch, a mode row, a frequency row, and a detail area for
 * modes 1 to 3, with pickers opened as child fragments.
 */
public class CalendarRepeatCustomFragment extends CalendarRepeatChoiceBaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.calendar_repeat_custom_switch)
    SwitchButton mSwitchButton;

    @BindView(R.id.calendar_repeat_custom_mode_layout)
    View mRepeatModeLayout;

    @BindView(R.id.calendar_repeat_custom_mode)
    TextView mRepeatModeTv;

    @BindView(R.id.calendar_repeat_custom_frequency_layout)
    View mRepeatFrequencyLayout;

    @BindView(R.id.calendar_repeat_custom_frequency)
    TextView mRepeatFrequencyTv;

    @BindView(R.id.calendar_repeat_custom_mode_detail_layout)
    View mRepeatModeDetailLayout;

    @BindView(R.id.calendar_repeat_custom_mode_fragment_container)
    View mModeFragmentLayout;

    @BindView(R.id.calendar_repeat_custom_frequency_fragment_container)
    View mFrequencyFragmentLayout;

    private TimeCircleSingleFragment.SingleSelectListener modeListener;
    private TimeCircleSingleFragment.SingleSelectListener frequencyListener;

    public static CalendarRepeatCustomFragment newInstance(RepeatRule remindChoice) {
        MethodBeat.i(45085);
        CalendarRepeatCustomFragment fragment = new CalendarRepeatCustomFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("key_repeat_choice", remindChoice);
        fragment.setArguments(bundle);
        MethodBeat.o(45085);
        return fragment;
    }

    /**
     * The listeners are made once per instance so the same objects are handed to recreated
     * pickers.
     */
    public CalendarRepeatCustomFragment() {
        MethodBeat.i(45084);
        modeListener = (position -> onModeSelected(position));
        frequencyListener = (position -> onFrequencySelected(position));
        MethodBeat.o(45084);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(45086);
        super.onViewCreated(view, savedInstanceState);
        // The listener is set before refreshing; refreshRepeatViews sets the switch with its
        // second argument false, which this code uses to keep the refresh from feeding back into
        // onCheckedChanged.
        mSwitchButton.setOnCheckedChangeListener(this);
        refreshRepeatViews();
        MethodBeat.o(45086);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45087);
        super.onActivityCreated(savedInstanceState);
        // Any mode or frequency picker restored with the fragment is dropped, so the screen starts
        // with both pickers closed.
        removeModeFragment();
        removeFrequencyFragment();
        MethodBeat.o(45087);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(45088);
        repeatChoice.setCustomRepeat(isChecked);
        applyRepeatChoice();
        MethodBeat.o(45088);
    }

    @Override
    public void onRepeatChanged(RepeatRule oldRepeat, RepeatRule newRepeat) {
        MethodBeat.i(45089);
        if (oldRepeat == null || newRepeat == null) {
            MethodBeat.o(45089);
            return;
        }
        boolean needRefresh = false;
        // A change in the custom flag, the mode or the current frequency redraws all rows; other
        // field changes are ignored.
        needRefresh = needRefresh || (oldRepeat.isCustomRepeat() != newRepeat.isCustomRepeat());
        needRefresh = needRefresh || (oldRepeat.getRepeatMode() != newRepeat.getRepeatMode());
        needRefresh = needRefresh || (oldRepeat.getCurrentFrequency() != newRepeat.getCurrentFrequency());

        if (needRefresh) {
            refreshRepeatViews();
        }
        MethodBeat.o(45089);
    }

    @OnClick(R.id.calendar_repeat_custom_mode_layout)
    void onRepeatModeClick() {
        MethodBeat.i(45090);
        // Opening one picker closes the other, so at most one picker is open at a time.
        if (isModeFragmentShown()) {
            removeModeFragment();
        } else {
            showModeFragment();
            removeFrequencyFragment();
        }
        // Colours are refreshed after the transaction is queued; they are applied from a post so
        // the lookup runs after the commit has gone through.
        refreshRepeatModeColor();
        refreshRepeatFrequencyColor();
        MethodBeat.o(45090);
    }

    @OnClick(R.id.calendar_repeat_custom_frequency_layout)
    void onRepeatFrequencyClick() {
        MethodBeat.i(45091);
        if (isFrequencyFragmentShown()) {
            removeFrequencyFragment();
        } else {
            showFrequencyFragment();
            removeModeFragment();
        }
        refreshRepeatModeColor();
        refreshRepeatFrequencyColor();
        MethodBeat.o(45091);
    }

    private void refreshRepeatViews() {
        MethodBeat.i(45092);
        // Nothing is drawn until a repeat rule exists.
        if (repeatChoice == null) {
            MethodBeat.o(45092);
            return;
        }
        mSwitchButton.setChecked(repeatChoice.isCustomRepeat(), false);
        updateRepeatModeText();
        updateRepeatFrequencyText();
        updateRepeatModeDetail();
        removeModeFragmentIfDisabled();
        removeFrequencyFragmentIfDisabled();
        refreshRepeatModeColor();
        refreshRepeatFrequencyColor();
        MethodBeat.o(45092);
    }

    private void updateRepeatModeText() {
        MethodBeat.i(45093);
        if (repeatChoice.isCustomRepeat()) {
            // The row is made visible after a 10 ms delay, while hiding happens at once.
            mRepeatModeLayout.postDelayed(() -> showRepeatModeLayout(), 10);
            String mode = "";
            // Modes 0 to 3 have a label; any other mode leaves the text empty.
            switch (repeatChoice.getRepeatMode()) {
                case 0:
                    mode = getString(R.string.a4d);
                    break;
                case 1:
                    mode = getString(R.string.a4f);
                    break;
                case 2:
                    mode = getString(R.string.a4e);
                    break;
                case 3:
                    mode = getString(R.string.a4g);
                    break;
            }
            mRepeatModeTv.setText(mode);
        } else {
            mRepeatModeLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(45093);
    }


    private void showRepeatModeLayout() {
        MethodBeat.i(45119);
        mRepeatModeLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(45119);
    }

    private void updateRepeatFrequencyText() {
        MethodBeat.i(45094);
        if (repeatChoice.isCustomRepeat()) {
            mRepeatFrequencyLayout.postDelayed(() -> showRepeatFrequencyLayout(), 10);
            String frequency = "";
            int mode = repeatChoice.getRepeatMode();
            // The count shown is the frequency stored for the current mode, so each mode keeps its
            // own count.
            int fre = repeatChoice.getFrequency(mode);
            switch (mode) {
                case 0:
                    frequency = getString(R.string.a49, fre);
                    break;
                case 1:
                    frequency = getString(R.string.a4a, fre);
                    break;
                case 2:
                    frequency = getString(R.string.a4_, fre);
                    break;
                case 3:
                    frequency = getString(R.string.a4b, fre);
                    break;
            }

            mRepeatFrequencyTv.setText(frequency);
        } else {
            mRepeatFrequencyLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(45094);
    }


    private void showRepeatFrequencyLayout() {
        MethodBeat.i(45118);
        mRepeatFrequencyLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(45118);
    }


    private void refreshRepeatModeColor() {
        MethodBeat.i(45095);
        mRepeatModeTv.post(() -> applyRepeatModeColor());
        MethodBeat.o(45095);
    }

    private void applyRepeatModeColor() {
        MethodBeat.i(45117);
        if (repeatChoice.isCustomRepeat()) {
            // A row whose picker is open takes the theme colour; otherwise the fixed colour.
            // Nothing changes while custom repeat is off.
            if (isModeFragmentShown()) {
                mRepeatModeTv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
            } else {
                mRepeatModeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.bv));
            }
        }
        MethodBeat.o(45117);
    }

    private void refreshRepeatFrequencyColor() {
        MethodBeat.i(45096);
        mRepeatFrequencyTv.post(() -> applyRepeatFrequencyColor());
        MethodBeat.o(45096);
    }

    private void applyRepeatFrequencyColor() {
        MethodBeat.i(45116);
        if (repeatChoice.isCustomRepeat()) {
            if (isFrequencyFragmentShown()) {
                mRepeatFrequencyTv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
            } else {
                mRepeatFrequencyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.bv));
            }
        }
        MethodBeat.o(45116);
    }

    private void updateRepeatModeDetail() {
        MethodBeat.i(45097);
        if (repeatChoice.isCustomRepeat()) {
            int mode = repeatChoice.getRepeatMode();
            // Mode 0 has no detail area; modes 1 to 3 share one detail fragment that is handed the
            // current rule.
            switch (mode) {
                case 0:
                    mRepeatModeDetailLayout.setVisibility(View.GONE);
                    removeModeDetailFragment();
                    break;
                case 1:
                case 2:
                case 3:
                    mRepeatModeDetailLayout.postDelayed(() -> showRepeatModeDetail(), 10);
                    showModeDetailFragment();
                    break;
            }

        } else {
            mRepeatModeDetailLayout.setVisibility(View.GONE);
            removeModeDetailFragment();
        }

        MethodBeat.o(45097);
    }

    private void showRepeatModeDetail() {
        MethodBeat.i(45115);
        mRepeatModeDetailLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(45115);
    }


    private void removeModeFragmentIfDisabled() {
        MethodBeat.i(45098);
        if (!repeatChoice.isCustomRepeat()) {
            removeModeFragment();
        }
        MethodBeat.o(45098);
    }

    private void removeFrequencyFragmentIfDisabled() {
        MethodBeat.i(45099);
        if (!repeatChoice.isCustomRepeat()) {
            removeFrequencyFragment();
        }
        MethodBeat.o(45099);
    }

    private void removeModeDetailFragment() {
        MethodBeat.i(45100);
        Fragment target = getChildFragmentManager().findFragmentById(R.id.calendar_repeat_custom_mode_detail_layout);
        if (target != null) {
            getChildFragmentManager().beginTransaction().remove(target).commit();
        }
        MethodBeat.o(45100);
    }

    private void showModeDetailFragment() {
        MethodBeat.i(45101);
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.calendar_repeat_custom_mode_detail_layout);
        if (fragment == null) {
            CalendarRepeatCustomModeFragment modeFragment = CalendarRepeatCustomModeFragment.newInstance(repeatChoice);
            getChildFragmentManager().beginTransaction().add(R.id.calendar_repeat_custom_mode_detail_layout, modeFragment).commit();
        } else {
            // An existing detail fragment is reused and given the current rule rather than
            // recreated.
            getChildFragmentManager().beginTransaction().show(fragment).commit();
            ((CalendarRepeatCustomModeFragment) fragment).refresh(repeatChoice);
        }
        MethodBeat.o(45101);
    }

    private void showModeFragment() {
        MethodBeat.i(45102);
        TimeCircleSingleFragment fragment = findModeFragment();
        // Mode values outside 0 to 3 start the picker at position 0.
        int position = normalizeFrequency(repeatChoice.getRepeatMode());
        if (fragment == null) {
            fragment = TimeCircleSingleFragment.newInstance(buildModeOptions(),
                    getString(R.string.a41),
                    "",
                    position);
            getChildFragmentManager().beginTransaction().add(R.id.calendar_repeat_custom_mode_fragment_container,
                    fragment).commit();
        }
        // The position and listener are set every time, since a fragment found in the container
        // may hold an old value or none.
        fragment.setPosition(position);
        fragment.setOnSelectListener(modeListener);
        mModeFragmentLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(45102);
    }

    private void removeModeFragment() {
        MethodBeat.i(45103);
        TimeCircleSingleFragment fragment = findModeFragment();
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
        mModeFragmentLayout.setVisibility(View.GONE);
        MethodBeat.o(45103);
    }

    private TimeCircleSingleFragment findModeFragment() {
        MethodBeat.i(45104);
        TimeCircleSingleFragment fragment = (TimeCircleSingleFragment) getChildFragmentManager().findFragmentById(R.id.calendar_repeat_custom_mode_fragment_container);
        MethodBeat.o(45104);
        return fragment;
    }

    private void showFrequencyFragment() {
        MethodBeat.i(45105);
        TimeCircleSingleFragment fragment = findFrequencyFragment();
        String tips = getFrequencyUnitName(repeatChoice.getRepeatMode());
        // picker positions are zero-based, frequencies start at 1
        int position = repeatChoice.getCurrentFrequency() - 1;
        if (fragment == null) {
            fragment = TimeCircleSingleFragment.newInstance(buildFrequencyOptions(),
                    getString(R.string.a42),
                    tips,
                    position);
            getChildFragmentManager().beginTransaction().add(R.id.calendar_repeat_custom_frequency_fragment_container, fragment).commit();
        }
        fragment.setPosition(position);
        fragment.setOnSelectListener(frequencyListener);
        mFrequencyFragmentLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(45105);
    }

    private void removeFrequencyFragment() {
        MethodBeat.i(45106);
        TimeCircleSingleFragment fragment = findFrequencyFragment();
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
        mFrequencyFragmentLayout.setVisibility(View.GONE);
        MethodBeat.o(45106);
    }

    private TimeCircleSingleFragment findFrequencyFragment() {
        MethodBeat.i(45107);
        TimeCircleSingleFragment fragment = (TimeCircleSingleFragment) getChildFragmentManager().findFragmentById(R.id.calendar_repeat_custom_frequency_fragment_container);
        MethodBeat.o(45107);
        return fragment;
    }

    private boolean isModeFragmentShown() {
        MethodBeat.i(45108);
        // A picker counts as shown when a fragment sits in its container, whatever that
        // container's visibility.
        boolean result = findModeFragment() != null;
        MethodBeat.o(45108);
        return result;
    }

    private boolean isFrequencyFragmentShown() {
        MethodBeat.i(45109);
        boolean result = findFrequencyFragment() != null;
        MethodBeat.o(45109);
        return result;
    }


    /**
     * The order of these four options matches modes 0 to 3, so a picker position is used directly
     * as the mode.
     */
    private ArrayList<String> buildModeOptions() {
        MethodBeat.i(45110);
        ArrayList<String> list = new ArrayList<>(4);
        list.add(getString(R.string.a43));
        list.add(getString(R.string.a44));
        list.add(getString(R.string.a45));
        list.add(getString(R.string.a46));
        MethodBeat.o(45110);
        return list;
    }

    private ArrayList<String> buildFrequencyOptions() {
        MethodBeat.i(45111);
        // Offers frequencies 1 to 30; position p stands for frequency p + 1.
        ArrayList<String> list = new ArrayList<>(30);
        for(int i=1;i<=30;i++){
            list.add(String.valueOf(i));
        }
        MethodBeat.o(45111);
        return list;
    }

    private String getFrequencyUnitName(int mode) {
        MethodBeat.i(45112);
        String unit = "";
        switch (mode) {
            case 0:
                unit = getString(R.string.a43);
                break;
            case 1:
                unit = getString(R.string.a44);
                break;
            case 2:
                unit = getString(R.string.a45);
                break;
            case 3:
                unit = getString(R.string.a46);
                break;
        }
        MethodBeat.o(45112);
        return unit;
    }

    private void onModeSelected(int position) {
        MethodBeat.i(45114);
        repeatChoice.setRepeatMode(normalizeMode(position));
        applyRepeatChoice();
        MethodBeat.o(45114);
    }

    private void onFrequencySelected(int position) {
        MethodBeat.i(45113);
        // The frequency is stored under the mode that is current at the time of selection.
        repeatChoice.setFrequency(repeatChoice.getRepeatMode(), position+1);
        applyRepeatChoice();
        MethodBeat.o(45113);
    }

    /**
     * Returns 1, 2 or 3 unchanged and maps any other position to mode 0.
     */
    private int normalizeMode(int originMode) {
        int mode = 0;
        switch (originMode) {
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            case 3:
                mode = 3;
                break;
        }
        return mode;
    }

    private int normalizeFrequency(int originFrequency) {
        int mode = 0;
        switch (originFrequency) {
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            case 3:
                mode = 3;
                break;
        }
        return mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a4q;
    }
}
