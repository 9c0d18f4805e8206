package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds only the avatar; this holder has no click bindings, so unbind just clears the field.
 */
public class CRMDynamicPictureAdapter$SubstractHolder_ViewBinding implements Unbinder {
    private CRMDynamicPictureAdapter.SubstractHolder target;

    @UiThread
    public CRMDynamicPictureAdapter$SubstractHolder_ViewBinding(CRMDynamicPictureAdapter.SubstractHolder target, View source) {
        MethodBeat.i(52050);
        this.target = target;

        target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        MethodBeat.o(52050);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52051);
        CRMDynamicPictureAdapter.SubstractHolder target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52051);
            throw illegalStateException;
        }
        this.target = null;

        target.iv_user_avatar = null;
        MethodBeat.o(52051);
    }
}
