package com.melverel.cloudoffice.UI.user2.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;

/**
 * Binds mFtvTop; throws if R.id.ftv_top is missing from the layout.
 */
public class BaseValidateFlowTipsActivity_ViewBinding implements Unbinder {
    private BaseValidateFlowTipsActivity target;

    @UiThread
    public BaseValidateFlowTipsActivity_ViewBinding(BaseValidateFlowTipsActivity target, View source) {
        MethodBeat.i(42074);

        this.target = target;

        target.mFtvTop = Utils.findRequiredViewAsType(source, R.id.ftv_top, "field 'mFtvTop'", FlowTipsView.class);
        MethodBeat.o(42074);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(42075);

        BaseValidateFlowTipsActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42075);
            throw illegalStateException;
        } else {
            this.target = null;

            target.mFtvTop = null;
            MethodBeat.o(42075);
        }
    }
}
