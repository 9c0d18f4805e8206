package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds both buttons onto the dialog. findRequiredViewAsType throws if either is missing or not a
 * TextView.
 */
public class CompanyCertificationDialogFragment_ViewBinding implements Unbinder {

    private CompanyCertificationDialogFragment target;

    @UiThread
    public CompanyCertificationDialogFragment_ViewBinding(CompanyCertificationDialogFragment target, View source) {
        MethodBeat.i(40262);
        this.target = target;
        target.button_cancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'button_cancel'", TextView.class);
        target.button_ok = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'button_ok'", TextView.class);
        MethodBeat.o(40262);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(40263);
        CompanyCertificationDialogFragment target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40263);
            throw e;
        }
        
        // Nothing else is released here, since this binding has no base class to unbind.
        this.target = null;
        target.button_cancel = null;
        target.button_ok = null;

        MethodBeat.o(40263);
    }
}
