package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the category TextView of a CategoryHolder; the field must exist in the layout or
 * construction fails.
 */
public class MsgSearchAdapter$CategoryHolder_ViewBinding implements Unbinder {
    private MsgSearchAdapter.CategoryHolder holder;

    @UiThread
    public MsgSearchAdapter$CategoryHolder_ViewBinding(MsgSearchAdapter.CategoryHolder holder, View view) {
        MethodBeat.i(58322);
        this.holder = holder;
        holder.category = Utils.findRequiredViewAsType(view, R.id.category, "field 'category'", TextView.class);
        MethodBeat.o(58322);
    }

    /**
     * Clears the view reference so the holder no longer keeps the view alive; calling this twice
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58323);
        MsgSearchAdapter.CategoryHolder holder = this.holder;
        // A null holder means unbind already ran; the trace exit is recorded before the exception
        // is thrown.
        if (holder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58323);
            throw illegalStateException;
        }
        this.holder = null;
        holder.category = null;
        MethodBeat.o(58323);
    }
}
