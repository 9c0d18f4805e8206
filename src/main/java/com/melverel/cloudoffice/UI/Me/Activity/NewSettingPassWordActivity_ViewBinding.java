package com.melverel.cloudoffice.UI.Me.Activity;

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
 * Binds ftvTop and ip_view, both of which must exist in the layout. unbind clears them and may run
 * only once.
 */
public class NewSettingPassWordActivity_ViewBinding implements Unbinder {
    private NewSettingPassWordActivity target;

    @UiThread
    public NewSettingPassWordActivity_ViewBinding(NewSettingPassWordActivity target, View source) {
        MethodBeat.i(76247);
        this.target = target;
        target.ftvTop = Utils.findRequiredViewAsType(source, R.id.ftv_top, "field 'ftvTop'", FlowTipsView.class);
        target.ip_view = Utils.findRequiredViewAsType(source, R.id.ip_view, "field 'ip_view'", InputPassWordView.class);
        MethodBeat.o(76247);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76248);
        NewSettingPassWordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76248);
            throw illegalStateException;
        }
        this.target = null;
        target.ftvTop = null;
        target.ip_view = null;
        MethodBeat.o(76248);
    }
}
