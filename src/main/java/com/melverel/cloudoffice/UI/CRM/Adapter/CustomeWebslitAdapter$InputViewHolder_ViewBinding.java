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
 * Looks up the three views of InputViewHolder and fails if any is missing. unbind clears them and
 * may run only once.
 */
public class CustomeWebslitAdapter$InputViewHolder_ViewBinding implements Unbinder {
    private CustomeWebslitAdapter.InputViewHolder holder;

    @UiThread
    public CustomeWebslitAdapter$InputViewHolder_ViewBinding(CustomeWebslitAdapter.InputViewHolder holder, View view) {
        MethodBeat.i(52023);
        this.holder = holder;
        holder.label_tv = Utils.findRequiredViewAsType(view, R.id.label_tv, "field 'label_tv'",
                TextView.class);
        holder.delBtn = Utils.findRequiredView(view, R.id.delete_btn, "field 'delBtn'");
        holder.input = Utils.findRequiredViewAsType(view, R.id.input, "field 'input'",
                DeletableEditText.class);
        MethodBeat.o(52023);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Every exit calls MethodBeat.o(52024), so the trace pair stays balanced even when the
        // method throws.
        MethodBeat.i(52024);
        CustomeWebslitAdapter.InputViewHolder holder = this.holder;
        if (holder == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52024);
            throw ex;
        }
        // Nulling holder is what marks the bindings as cleared for any later call.
        this.holder = null;
        holder.label_tv = null;
        holder.delBtn = null;
        holder.input = null;
        MethodBeat.o(52024);
    }
}
