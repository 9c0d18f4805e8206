package com.melverel.cloudoffice.View;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the dialog's three views by id; each lookup throws if the view is missing or of the wrong
 * type.
 */
public class CustomerConfirmDialog_ViewBinding implements Unbinder {
    private CustomerConfirmDialog target;

    @UiThread
    public CustomerConfirmDialog_ViewBinding(CustomerConfirmDialog target, View source) {
        MethodBeat.i(94566);
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
        MethodBeat.o(94566);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(94567);
        CustomerConfirmDialog target = this.target;
        // A second unbind is an error rather than doing nothing.
        if (target == null) {
            MethodBeat.o(94567);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail fast before touching the fields.
        this.target = null;

        target.tvTitle = null;
        target.btnCancel = null;
        target.btnYes = null;
        MethodBeat.o(94567);
    }
}
