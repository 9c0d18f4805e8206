package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;

import java.util.concurrent.TimeUnit;

/**
 * Bottom sheet with a NumberPicker from 1 to max_value; OK reports the chosen value to the
 * listener.
 */
public class SelectPayMultiDialogFragment extends BaseDialogFragment {

    @BindView(R.id.number_picker)
    NumberPicker number_picker;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private int maxValue = 2;
    private int currentValue = 1;
    /**
     * Not kept in the arguments, so a fragment recreated by the system has no listener and OK only
     * dismisses.
     */
    private SelectMultiListener listener;

    public static SelectPayMultiDialogFragment newInstance(int num, int currentNum, SelectMultiListener payMulti) {
        MethodBeat.i(59481);

        Bundle args = new Bundle();
        args.putInt("max_value", num);
        args.putInt("now_value", currentNum);
        SelectPayMultiDialogFragment fragment = new SelectPayMultiDialogFragment();
        fragment.setArguments(args);
        fragment.listener = payMulti;
        MethodBeat.o(59481);

        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(59482);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.windowAnimations = R.style.uu;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // Arguments override the defaults 2 and 1; missing keys fall back to the same values.
        if (getArguments() != null) {
            maxValue = getArguments().getInt("max_value", 2);
            currentValue = getArguments().getInt("now_value", 1);
        }

        RxView.clicks(tv_cancel).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> onCancelClick(aVoid));
        RxView.clicks(tv_ok).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> onOkClick(aVoid));

        // Max is set before the value so that currentValue is not clamped to the picker's old
        // range.
        number_picker.setMaxValue(maxValue);
        number_picker.setMinValue(1);
        number_picker.setValue(currentValue);
        // Blocks the picker's inner text field, so values change only by scrolling.
        number_picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        number_picker.setOnValueChangedListener((picker, oldVal, newVal) -> onValueChanged(picker, oldVal, newVal));
        // Wrapping is turned off after the range is set, so scrolling stops at 1 and at max.
        number_picker.setWrapSelectorWheel(false);
        MethodBeat.o(59482);
    }

    private void onCancelClick(Void aVoid) {
        MethodBeat.i(59484);
        dismissAllowingStateLoss();
        MethodBeat.o(59484);
    }

    private void onOkClick(Void aVoid) {
        MethodBeat.i(59483);
        if (listener != null) {
            // Reports the last value seen by onValueChanged, or the initial value if the picker
            // never moved.
            listener.onSelectMulti(currentValue);
        }
        dismissAllowingStateLoss();
        MethodBeat.o(59483);
    }

    private void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        this.currentValue = newVal;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vf;
    }

    public interface SelectMultiListener {
        void onSelectMulti(int records);
    }
}
