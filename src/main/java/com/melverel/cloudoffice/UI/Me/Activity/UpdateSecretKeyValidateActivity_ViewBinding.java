package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;

/**
 * Binds only the flow header. The ftv_top id must exist in the layout, or binding throws.
 */
public class UpdateSecretKeyValidateActivity_ViewBinding implements Unbinder {
    private UpdateSecretKeyValidateActivity target;

    @UiThread
    public UpdateSecretKeyValidateActivity_ViewBinding(UpdateSecretKeyValidateActivity updateSecretKeyValidateActivity, View view) {
        MethodBeat.i(76498);
        this.target = updateSecretKeyValidateActivity;
        updateSecretKeyValidateActivity.ftvTop = Utils.findRequiredViewAsType(view, R.id.ftv_top, "field 'ftvTop'", FlowTipsView.class);
        MethodBeat.o(76498);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76499);
        // target is nulled on the first unbind, so a repeat call throws.
        UpdateSecretKeyValidateActivity updateSecretKeyValidateActivity = this.target;
        if (updateSecretKeyValidateActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76499);
            throw illegalStateException;
        }
        this.target = null;
        updateSecretKeyValidateActivity.ftvTop = null;
        MethodBeat.o(76499);
    }
}
