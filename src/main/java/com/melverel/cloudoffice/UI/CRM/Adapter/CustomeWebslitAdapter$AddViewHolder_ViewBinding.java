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
 * Fills and clears the views of AddViewHolder. unbind may run only once.
 */
public class CustomeWebslitAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private CustomeWebslitAdapter.AddViewHolder holder;

    @UiThread
    public CustomeWebslitAdapter$AddViewHolder_ViewBinding(CustomeWebslitAdapter.AddViewHolder holder, View view) {
        // Each MethodBeat.i call is paired with MethodBeat.o under the same id, including on the
        // throwing path.
        MethodBeat.i(52115);
        this.holder = holder;
        holder.add_label_tv = Utils.findRequiredViewAsType(view, R.id.add_label_tv, "field 'add_label_tv'",
                TextView.class);
        MethodBeat.o(52115);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52116);
        CustomeWebslitAdapter.AddViewHolder holder = this.holder;
        if (holder == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52116);
            throw ex;
        }
        // The holder reference is cleared first, so a second unbind hits the check above.
        this.holder = null;
        holder.add_label_tv = null;
        MethodBeat.o(52116);
    }
}
