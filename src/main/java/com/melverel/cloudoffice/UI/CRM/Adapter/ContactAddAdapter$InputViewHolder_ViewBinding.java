package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.view.ContactLabelTextView;
import com.melverel.cloudoffice.View.DeletableEditText;

/**
 * Binds the four InputViewHolder views. Each one is required, so a layout missing any of these ids
 * fails when the holder is created.
 */
public class ContactAddAdapter$InputViewHolder_ViewBinding implements Unbinder {
    private ContactAddAdapter.InputViewHolder target;

    @UiThread
    public ContactAddAdapter$InputViewHolder_ViewBinding(ContactAddAdapter.InputViewHolder target, View source) {
        MethodBeat.i(52118);
        this.target = target;
        target.labelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'labelText'", ContactLabelTextView.class);
        target.delBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'delBtn'");
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", DeletableEditText.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        MethodBeat.o(52118);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52119);
        ContactAddAdapter.InputViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.labelText = null;
            target.delBtn = null;
            target.input = null;
            target.divider = null;
            MethodBeat.o(52119);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(52119);
        throw illegalStateException;
    }
}
