package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * This class binds the four switch fields of the activity and clears them in unbind.
 */
public class SettingFullAndHalfActivity_ViewBinding implements Unbinder {
    private SettingFullAndHalfActivity target;

    @UiThread
    public SettingFullAndHalfActivity_ViewBinding(SettingFullAndHalfActivity target, View source) {
        MethodBeat.i(73471);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // CustomSwitchSettingView.
        target.signSwitch = Utils.findRequiredViewAsType(source, R.id.sign_switch, "field 'signSwitch'", CustomSwitchSettingView.class);
        target.englishSwitch = Utils.findRequiredViewAsType(source, R.id.english_switch, "field 'englishSwitch'", CustomSwitchSettingView.class);
        target.numberSwitch = Utils.findRequiredViewAsType(source, R.id.number_switch, "field 'numberSwitch'", CustomSwitchSettingView.class);
        target.bracketSwitch = Utils.findRequiredViewAsType(source, R.id.bracket_switch, "field 'bracketSwitch'", CustomSwitchSettingView.class);
        MethodBeat.o(73471);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(73472);
        SettingFullAndHalfActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(73472);
            throw exception;
        }
        else {
            // target is cleared first, so any later unbind call fails at the check above.
            this.target = null;
            target.signSwitch = null;
            target.englishSwitch = null;
            target.numberSwitch = null;
            target.bracketSwitch = null;
            MethodBeat.o(73472);
        }
    }
}
