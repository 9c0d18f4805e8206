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
 * Binding class that fills AddViewHolder's view field from the inflated row and clears it again on
 * unbind.
 */
public class CustomeEmailAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private CustomeEmailAdapter.AddViewHolder target;

    @UiThread
    public CustomeEmailAdapter$AddViewHolder_ViewBinding(CustomeEmailAdapter.AddViewHolder target, View source) {
        MethodBeat.i(52157);
        this.target = target;
        // Throws if the layout has no add_label_tv view or it is not a TextView.
        target.add_label_tv = Utils.findRequiredViewAsType(source, R.id.add_label_tv, "field 'add_label_tv'", TextView.class);
        MethodBeat.o(52157);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52158);
        CustomeEmailAdapter.AddViewHolder target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) {
            IllegalStateException neverAttachedError = new IllegalStateException("Bindings already cleared.");
            // The trace exit call runs before the throw so each MethodBeat.i is matched by an o.
            MethodBeat.o(52158);
            throw neverAttachedError;
        } else {
            this.target = null;
            target.add_label_tv = null;
            MethodBeat.o(52158);
        }
    }
}
