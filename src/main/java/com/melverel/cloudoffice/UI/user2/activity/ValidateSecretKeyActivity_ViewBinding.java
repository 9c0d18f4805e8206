package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.keyboard.OfoKeyboardView;
import com.melverel.cloudoffice.View.GridPasswordView;

/**
 * This binds the two required views in the layout and clears them again on unbind.
 */
public class ValidateSecretKeyActivity_ViewBinding implements Unbinder {
    private ValidateSecretKeyActivity target;

    @UiThread
    public ValidateSecretKeyActivity_ViewBinding(ValidateSecretKeyActivity target, View source) {
        MethodBeat.i(41481);
        this.target = target;


        // findRequiredViewAsType throws if the id is missing from the layout or has a different
        // type, so a layout change fails at bind time.
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", GridPasswordView.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", OfoKeyboardView.class);

        MethodBeat.o(41481);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(41482);
        ValidateSecretKeyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing. Clearing the target first
        // makes any later call fail in the same way.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41482);
            throw exception;
        } else {
            this.target = null;
            target.et_password = null;
            target.keyboardView = null;

            MethodBeat.o(41482);
        }
    }
}
