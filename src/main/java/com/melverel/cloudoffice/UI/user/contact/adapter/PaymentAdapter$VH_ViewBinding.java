package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the payment button by id. The lookup fails at construction if R.id.btn_pay is missing or
 * is not a Button.
 */
public class PaymentAdapter$VH_ViewBinding implements Unbinder {

    private PaymentAdapter.VH target;

    @UiThread
    public PaymentAdapter$VH_ViewBinding(PaymentAdapter.VH target, View view) {
        MethodBeat.i(64517);
        this.target = target;
        target.mPayButton = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'mPayButton'", Button.class);
        MethodBeat.o(64517);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(64518);
        PaymentAdapter.VH target = this.target;
        if (target != null) {
            this.target = null;
            target.mPayButton = null;
            MethodBeat.o(64518);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(64518);
        throw illegalStateException;
    }
}
