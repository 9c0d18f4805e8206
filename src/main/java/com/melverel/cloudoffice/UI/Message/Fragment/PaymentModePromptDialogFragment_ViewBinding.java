package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds only the message text and the button; the button's click handling is set in the fragment,
 * not here.
 */
public class PaymentModePromptDialogFragment_ViewBinding implements Unbinder {
    private PaymentModePromptDialogFragment fragment;

    @UiThread
    public PaymentModePromptDialogFragment_ViewBinding(PaymentModePromptDialogFragment fragment, View source) {
        MethodBeat.i(60048);
        this.fragment = fragment;
        fragment.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        fragment.btn_i_know = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btn_i_know'", RoundedButton.class);
        MethodBeat.o(60048);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodBeat.i(60049);
        PaymentModePromptDialogFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.tv_message = null;
            fragment.btn_i_know = null;
            MethodBeat.o(60049);
            return;
        }
        // Reached on a second unbind, because the first one set fragment to null.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(60049);
        throw illegalStateException;
    }
}
