package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Compound view of eight check boxes. Box N (mCheck1..mCheck8) is always reported and stored under
 * index N-1, so indices run 0 to 7.
 */
public class RenameDeleteCheckView extends LinearLayout {
    @BindView(R.id.cb_check1)
    CheckBox mCheck1;

    @BindView(R.id.cb_check2)
    CheckBox mCheck2;

    @BindView(R.id.cb_check3)
    CheckBox mCheck3;

    @BindView(R.id.cb_check4)
    CheckBox mCheck4;

    @BindView(R.id.cb_check5)
    CheckBox mCheck5;

    @BindView(R.id.cb_check6)
    CheckBox mCheck6;

    @BindView(R.id.cb_check7)
    CheckBox mCheck7;

    @BindView(R.id.cb_check8)
    CheckBox mCheck8;

    private View rootView;
    private OnCheckBoxListener listener;

    public RenameDeleteCheckView(Context context) {
        this(context, null);
    }

    public RenameDeleteCheckView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenameDeleteCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(50514);
        // Must run after super(); the inflated children and their bindings exist only once this
        // returns, so no CheckBox field may be touched before it.
        initView();
        MethodBeat.o(50514);
    }

    private void initView() {
        MethodBeat.i(50515);
        // Inflates straight into this view (attach = true), so rootView is this layout itself and
        // not a separate child.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ahm, this, true);
        // Fills the @BindView fields; binding fails if the layout lacks any of the eight ids.
        ButterKnife.bind(rootView);
        // Listeners are attached only after binding, since the CheckBox fields are null until
        // then.
        bindListeners();
        MethodBeat.o(50515);
    }

    private void bindListeners() {
        MethodBeat.i(50516);
        mCheck1.setOnCheckedChangeListener(this::onCheck1Changed);
        mCheck2.setOnCheckedChangeListener(this::onCheck2Changed);
        mCheck3.setOnCheckedChangeListener(this::onCheck3Changed);
        mCheck4.setOnCheckedChangeListener(this::onCheck4Changed);
        mCheck5.setOnCheckedChangeListener(this::onCheck5Changed);
        mCheck6.setOnCheckedChangeListener(this::onCheck6Changed);
        mCheck7.setOnCheckedChangeListener(this::onCheck7Changed);
        mCheck8.setOnCheckedChangeListener(this::onCheck8Changed);
        MethodBeat.o(50516);
    }

    /**
     * Fires on user taps and also on programmatic changes from setCheckModel, so the listener
     * cannot tell the two apart.
     */
    private void onCheck1Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50533);

        // Forwards the change only when a listener has been set; with no listener the change is
        // dropped.
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50534);
            // Index 0 matches key 0 in getAllChecks and setCheckModel; the other handlers use 1 to
            // 7 in the same way.
            checkBoxListener.onCheck(0, isChecked);
            MethodBeat.o(50534);
        });

        MethodBeat.o(50533);
    }

    private void onCheck2Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50531);
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50532);
            checkBoxListener.onCheck(1, isChecked);
            MethodBeat.o(50532);
        });
        MethodBeat.o(50531);
    }

    private void onCheck3Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50529);
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50530);
            checkBoxListener.onCheck(2, isChecked);
            MethodBeat.o(50530);
        });
        MethodBeat.o(50529);
    }

    private void onCheck4Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50527);
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50528);
            checkBoxListener.onCheck(3, isChecked);
            MethodBeat.o(50528);
        });
        MethodBeat.o(50527);
    }

    private void onCheck5Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50525);
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50526);
            checkBoxListener.onCheck(4, isChecked);
            MethodBeat.o(50526);
        });
        MethodBeat.o(50525);
    }

    private void onCheck6Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50523);
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50524);
            checkBoxListener.onCheck(5, isChecked);
            MethodBeat.o(50524);
        });
        MethodBeat.o(50523);
    }

    private void onCheck7Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50521);
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50522);
            checkBoxListener.onCheck(6, isChecked);
            MethodBeat.o(50522);
        });
        MethodBeat.o(50521);
    }

    private void onCheck8Changed(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(50519);
        Optional.ofNullable(listener).ifPresent(checkBoxListener -> {
            MethodBeat.i(50520);
            checkBoxListener.onCheck(7, isChecked);
            MethodBeat.o(50520);
        });
        MethodBeat.o(50519);
    }

    /**
     * Returns a new snapshot with all eight keys 0 to 7 present, false entries included, so later
     * taps do not change it.
     */
    public SparseBooleanArray getAllChecks() {
        MethodBeat.i(50517);
        SparseBooleanArray checks = new SparseBooleanArray();
        checks.put(0, mCheck1.isChecked());
        checks.put(1, mCheck2.isChecked());
        checks.put(2, mCheck3.isChecked());
        checks.put(3, mCheck4.isChecked());
        checks.put(4, mCheck5.isChecked());
        checks.put(5, mCheck6.isChecked());
        checks.put(6, mCheck7.isChecked());
        checks.put(7, mCheck8.isChecked());
        MethodBeat.o(50517);
        return checks;
    }

    /**
     * A single listener; setting a new one replaces the old. Passing null stops the callbacks.
     */
    public void setOnCheckBoxListener(OnCheckBoxListener listener) {
        this.listener = listener;
    }

    public interface OnCheckBoxListener {

        void onCheck(int index, boolean isChecked);
    }

    /**
     * Keys missing from the model read as false and uncheck their box; keys outside 0 to 7 are
     * ignored. Each box whose state changes fires onCheck. A null model throws.
     */
    public void setCheckModel(SparseBooleanArray model) {
        MethodBeat.i(50518);
        mCheck1.setChecked(model.get(0));
        mCheck2.setChecked(model.get(1));
        mCheck3.setChecked(model.get(2));
        mCheck4.setChecked(model.get(3));
        mCheck5.setChecked(model.get(4));
        mCheck6.setChecked(model.get(5));
        mCheck7.setChecked(model.get(6));
        mCheck8.setChecked(model.get(7));
        MethodBeat.o(50518);
    }
}
