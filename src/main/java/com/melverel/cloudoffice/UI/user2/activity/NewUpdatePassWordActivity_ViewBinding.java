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
 * Binds header and input for NewUpdatePassWordActivity; unbind nulls them so late callbacks see
 * null.
 */
public class NewUpdatePassWordActivity_ViewBinding implements Unbinder {
    private NewUpdatePassWordActivity target;

    @UiThread
    public NewUpdatePassWordActivity_ViewBinding(NewUpdatePassWordActivity target, View source) {
        MethodBeat.i(41560);
        this.target = target;

        // Throws if the id is missing from the layout or the view type does not match.
        target.ftvTop = Utils.findRequiredViewAsType(source, R.id.ftv_top, "field 'ftvTop'", FlowTipsView.class);
        target.ip_view = Utils.findRequiredViewAsType(source, R.id.ip_view, "field 'ip_view'", InputPassWordView.class);
        MethodBeat.o(41560);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(41561);
        NewUpdatePassWordActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41561);
            throw e;
        }
        this.target = null;

        target.ftvTop = null;
        target.ip_view = null;
        MethodBeat.o(41561);
    }
}
