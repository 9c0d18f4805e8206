package com.melverel.cloudoffice.View.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Setting row whose only control is the switch. The subtitle and arrow are hidden regardless of
 * XML.
 */
public class CustomSwitchSettingView extends CustomSettingView {
    public CustomSwitchSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94601);
        // Runs after the superclass constructor has inflated the layout, so switcher, arrow and
        // subTitleView are already set.
        setupListeners();
        MethodBeat.o(94601);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    public OnCheckedChangeListener checkedListener;

    private void setupListeners() {
        MethodBeat.i(94602);
        switcher.setVisibility(VISIBLE);
        arrow.setVisibility(GONE);
        subTitleView.setVisibility(GONE);
        // The listener field is read when the event fires, so a listener set after construction
        // still receives changes.
        switcher.setOnCheckedChangeListener((buttonView, isChecked) -> CustomSwitchSettingView.this.onCheckedChanged(buttonView, isChecked));
        MethodBeat.o(94602);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(boolean isChecked);
    }

    /**
     * The button argument is dropped. With no listener set, the change is ignored.
     */
    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(94608);
        if (checkedListener != null) checkedListener.onCheckedChange(isChecked);
        MethodBeat.o(94608);
    }

    public void setOnColor(int color) {
        MethodBeat.i(94603);
        if (switcher != null) {
            switcher.setOnColor(color);
        }
        MethodBeat.o(94603);
    }

    public void setChecked(boolean checked) {
        MethodBeat.i(94604);
        if (switcher != null) {
            switcher.setChecked(checked, false);
        }
        MethodBeat.o(94604);
    }

    /**
     * Returns false if there is no switcher. Each return path closes the trace with the same id it
     * opened.
     */
    public boolean isChecked() {
        MethodBeat.i(94605);
        if (switcher != null) {
            boolean checked = switcher.isChecked();
            MethodBeat.o(94605);
            return checked;
        }
        MethodBeat.o(94605);
        return false;
    }

    public void setSwitchEnable(boolean enable) {
        MethodBeat.i(94606);
        if (switcher != null) {
            switcher.setEnabled(enable);
        }
        MethodBeat.o(94606);
    }

    public void setNeedNetWork(boolean isNetWork) {
        MethodBeat.i(94607);
        if (switcher != null) {
            switcher.setNeedNetwork(isNetWork);
        }
        MethodBeat.o(94607);
    }
}
