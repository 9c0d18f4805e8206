package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * This is a root binding with no parent, so unbind ends without a super call.
 */
public class DisbandGroupTipDialogFragment_ViewBinding implements Unbinder {
    private DisbandGroupTipDialogFragment target;

    @UiThread
    public DisbandGroupTipDialogFragment_ViewBinding(DisbandGroupTipDialogFragment target, View source) {
        MethodBeat.i(64973);
        this.target = target;
        // Both lookups throw if a view is missing or has the wrong type. The layout must provide
        // iv_close as an ImageView and btn_disband as a RoundedButton.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.btnDisband = Utils.findRequiredViewAsType(source, R.id.btn_disband, "field 'btnDisband'", RoundedButton.class);
        MethodBeat.o(64973);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(64974);
        DisbandGroupTipDialogFragment target = this.target;
        // Calling unbind twice throws IllegalStateException. The exit mark comes first so the
        // trace marks stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64974);
            throw illegalStateException;
        }
        this.target = null;
        target.ivClose = null;
        target.btnDisband = null;
        MethodBeat.o(64974);
    }
}
