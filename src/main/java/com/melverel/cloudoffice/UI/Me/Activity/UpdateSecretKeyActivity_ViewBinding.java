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
 * Binds the flow header and the key input. Both ids must be in the inflated layout, or binding
 * throws.
 */
public class UpdateSecretKeyActivity_ViewBinding implements Unbinder {
    private UpdateSecretKeyActivity target;

    @UiThread
    public UpdateSecretKeyActivity_ViewBinding(UpdateSecretKeyActivity updateSecretKeyActivity, View view) {
        MethodBeat.i(75161);
        this.target = updateSecretKeyActivity;
        updateSecretKeyActivity.ftvTop = Utils.findRequiredViewAsType(view, R.id.ftv_top, "field 'ftvTop'", FlowTipsView.class);
        updateSecretKeyActivity.inputPassWordView = Utils.findRequiredViewAsType(view, R.id.ip_view, "field 'inputPassWordView'", InputPassWordView.class);
        MethodBeat.o(75161);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled on the first unbind, so a second call throws before any field is
        // touched.
        MethodBeat.i(75162);
        UpdateSecretKeyActivity updateSecretKeyActivity = this.target;
        if (updateSecretKeyActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75162);
            throw illegalStateException;
        }
        this.target = null;
        updateSecretKeyActivity.ftvTop = null;
        updateSecretKeyActivity.inputPassWordView = null;
        MethodBeat.o(75162);
    }
}
