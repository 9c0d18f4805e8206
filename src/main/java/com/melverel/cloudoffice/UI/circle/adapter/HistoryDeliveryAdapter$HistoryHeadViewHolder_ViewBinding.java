package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the single header text view by id and releases it on unbind.
 */
public class HistoryDeliveryAdapter$HistoryHeadViewHolder_ViewBinding implements Unbinder {
    private HistoryDeliveryAdapter.HistoryHeadViewHolder target;

    @UiThread
    public HistoryDeliveryAdapter$HistoryHeadViewHolder_ViewBinding(HistoryDeliveryAdapter.HistoryHeadViewHolder target, View source) {
        MethodBeat.i(86660);
        this.target = target;
        
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        MethodBeat.o(86660);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86661);
        HistoryDeliveryAdapter.HistoryHeadViewHolder target = this.target;
        // Unbinding twice throws, which marks a double release in the holder lifecycle.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86661);
            throw localIllegalStateException;
        }
        this.target = null;

        // Dropping the view reference lets the header layout be collected after the holder is
        // unbound.
        target.textView = null;

        MethodBeat.o(86661);
    }
}
