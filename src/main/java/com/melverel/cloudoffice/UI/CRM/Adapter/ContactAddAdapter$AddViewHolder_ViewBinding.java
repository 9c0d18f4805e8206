package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds AddViewHolder's name view from the row view. Binding fails immediately if R.id.name is
 * absent from the layout.
 */
public class ContactAddAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private ContactAddAdapter.AddViewHolder target;

    @UiThread
    public ContactAddAdapter$AddViewHolder_ViewBinding(ContactAddAdapter.AddViewHolder target, View source) {
        MethodBeat.i(52113);
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        MethodBeat.o(52113);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52114);
        ContactAddAdapter.AddViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.name = null;
            MethodBeat.o(52114);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(52114);
        throw illegalStateException;
    }
}
