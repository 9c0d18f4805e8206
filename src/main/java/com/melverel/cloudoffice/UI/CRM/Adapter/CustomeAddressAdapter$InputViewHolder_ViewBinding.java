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
 * ButterKnife binding that fills InputViewHolder's label, delete button and input views.
 */
public class CustomeAddressAdapter$InputViewHolder_ViewBinding implements Unbinder {
    private CustomeAddressAdapter.InputViewHolder holder;

    @UiThread
    public CustomeAddressAdapter$InputViewHolder_ViewBinding(CustomeAddressAdapter.InputViewHolder inputViewHolder, View view) {
        MethodBeat.i(51875);
        this.holder = inputViewHolder;
        // Each lookup is required: a missing view, or one of the wrong class, throws while the
        // holder is being built.
        inputViewHolder.label_tv = Utils.findRequiredViewAsType(view, R.id.label_tv, "field 'label_tv'", TextView.class);
        inputViewHolder.delBtn = Utils.findRequiredView(view, R.id.delete_btn, "field 'delBtn'");
        inputViewHolder.input = Utils.findRequiredViewAsType(view, R.id.input, "field 'input'", DeletableEditText.class);
        MethodBeat.o(51875);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the holder's view references so they are not kept alive. A second unbind throws
        // instead of silently doing nothing.
        MethodBeat.i(51876);
        CustomeAddressAdapter.InputViewHolder inputViewHolder = this.holder;
        if (inputViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(51876);
            throw illegalStateException;
        }
        this.holder = null;
        inputViewHolder.label_tv = null;
        inputViewHolder.delBtn = null;
        inputViewHolder.input = null;
        MethodBeat.o(51876);
    }
}
