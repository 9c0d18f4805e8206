package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Wires the two switch fields to their views by id.
 */
public class FingerStateActivity_ViewBinding implements Unbinder {
    private FingerStateActivity activity;

    @UiThread
    public FingerStateActivity_ViewBinding(FingerStateActivity target, View source) {
        MethodBeat.i(75715);
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.unlockFinger = Utils.findRequiredViewAsType(source, R.id.unlock_finger, "field 'unlockFinger'", CustomSwitchSettingView.class);
        target.replaceSafeState = Utils.findRequiredViewAsType(source, R.id.replace_safe_state, "field 'replaceSafeState'", CustomSwitchSettingView.class);
        MethodBeat.o(75715);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodBeat.i(75716);
        FingerStateActivity target = this.activity;
        // A second unbind is rejected, because activity is cleared on the first one.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75716);
            throw illegalStateException;
        }
        this.activity = null;
        target.unlockFinger = null;
        target.replaceSafeState = null;
        MethodBeat.o(75716);
    }
}
