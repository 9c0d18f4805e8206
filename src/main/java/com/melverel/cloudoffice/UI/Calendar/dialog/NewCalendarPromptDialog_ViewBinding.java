package com.melverel.cloudoffice.UI.Calendar.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * View binding for NewCalendarPromptDialog. It fills the three TextView fields and clears them
 * again on unbind.
 */
public class NewCalendarPromptDialog_ViewBinding implements Unbinder {
    private NewCalendarPromptDialog target;

    @UiThread
    public NewCalendarPromptDialog_ViewBinding(NewCalendarPromptDialog target, View source) {
        MethodBeat.i(43853);
        this.target = target;

        // Throws if the inflated layout lacks a required id or the view has a different type.
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        MethodBeat.o(43853);
    }

    /**
     * Can be called only once. A second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(43854);
        NewCalendarPromptDialog target = this.target;
        if (target == null) {
            // The trace exit must be recorded before the throw, so the entry and exit calls stay
            // paired.
            MethodBeat.o(43854);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_message = null;
        target.tv_left = null;
        target.tv_right = null;
        MethodBeat.o(43854);
    }
}
