package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;

/**
 * Binds the step header and password input of NewSettingPassWordActivity; both ids must exist in
 * the layout.
 */
public class NewSettingPassWordActivity_ViewBinding implements Unbinder {
    private NewSettingPassWordActivity target;

    @UiThread
    public NewSettingPassWordActivity_ViewBinding(NewSettingPassWordActivity target, View source) {
        MethodBeat.i(41500);
        this.target = target;

        // Throws if the view is missing or of the wrong type.
        target.ftvTop = Utils.findRequiredViewAsType(source, R.id.ftv_top, "field 'ftvTop'", FlowTipsView.class);
        target.ip_view = Utils.findRequiredViewAsType(source, R.id.ip_view, "field 'ip_view'", InputPassWordView.class);
        MethodBeat.o(41500);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(41501);
        NewSettingPassWordActivity target = this.target;
        // Guards against double unbind, which throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41501);
            throw e;
        }
        this.target = null;

        target.ftvTop = null;
        target.ip_view = null;
        MethodBeat.o(41501);
    }
}
