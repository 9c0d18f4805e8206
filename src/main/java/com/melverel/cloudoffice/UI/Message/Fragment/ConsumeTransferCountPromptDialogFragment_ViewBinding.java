package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * A plain Unbinder with no base binding. Only the three view fields are bound here; the clicks are
 * wired in the fragment itself.
 */
public class ConsumeTransferCountPromptDialogFragment_ViewBinding implements Unbinder {

    private ConsumeTransferCountPromptDialogFragment target;

    @UiThread
    public ConsumeTransferCountPromptDialogFragment_ViewBinding(ConsumeTransferCountPromptDialogFragment target, View source) {
        MethodBeat.i(60356);
        this.target = target;


        // Each lookup throws if the id is absent from the layout or the view has a different type.
        target.tv_transfer_company_count = Utils.findRequiredViewAsType(source, R.id.tv_transfer_company_count, "field 'tv_transfer_company_count'", TextView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", RoundedButton.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);

        MethodBeat.o(60356);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(60357);

        ConsumeTransferCountPromptDialogFragment target = this.target;
        // Unbinding twice throws. The trace is closed before the throw so the MethodBeat pair
        // stays balanced.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60357);
            throw illegalStateException;
        }
        this.target = null;


        // Nulled so the dialog fragment lets go of its views after unbind.
        target.tv_transfer_company_count = null;
        target.btn_ok = null;
        target.iv_close = null;

        MethodBeat.o(60357);
    }
}
