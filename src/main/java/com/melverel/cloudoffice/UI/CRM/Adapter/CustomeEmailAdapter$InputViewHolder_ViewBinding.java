package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.DeletableEditText;

/**
 * Binding class that fills InputViewHolder's label, delete button and input fields and clears them
 * on unbind.
 */
public class CustomeEmailAdapter$InputViewHolder_ViewBinding implements Unbinder {
    private CustomeEmailAdapter.InputViewHolder target;

    @UiThread
    public CustomeEmailAdapter$InputViewHolder_ViewBinding(CustomeEmailAdapter.InputViewHolder target, View source) {
        MethodBeat.i(52149);
        this.target = target;
        target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
        // delBtn is only looked up as a plain View, so any view type in the layout is accepted.
        target.delBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'delBtn'");
        // Throws if the input view is missing or is not a DeletableEditText.
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", DeletableEditText.class);
        MethodBeat.o(52149);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52150);
        CustomeEmailAdapter.InputViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) {
            IllegalStateException neverAttachedError = new IllegalStateException("Bindings already cleared.");
            // Closes the trace span before throwing so enter and exit calls stay paired.
            MethodBeat.o(52150);
            throw neverAttachedError;
        } else {
            this.target = null;
            target.label_tv = null;
            target.delBtn = null;
            target.input = null;
            MethodBeat.o(52150);
        }
    }
}
