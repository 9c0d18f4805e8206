package com.melverel.cloudoffice.UI.clock_in.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Fills the holder's two TextViews from the row view; unbind() clears them and may be called only
 * once.
 */
public class LookDialogAdapter$DialogViewHolder_ViewBinding implements Unbinder {
    private LookDialogAdapter.DialogViewHolder target;

    @UiThread
    public LookDialogAdapter$DialogViewHolder_ViewBinding(LookDialogAdapter.DialogViewHolder target, View source) {
        MethodBeat.i(84392);
        this.target = target;

        // Both ids must be present in the row layout, because findRequiredViewAsType throws when
        // one is missing.
        target.tv_look_dialog_item_name = Utils.findRequiredViewAsType(source, R.id.tv_look_dialog_item_name, "field 'tv_look_dialog_item_name'", TextView.class);
        target.tv_look_dialog_item_mac = Utils.findRequiredViewAsType(source, R.id.tv_look_dialog_item_mac, "field 'tv_look_dialog_item_mac'", TextView.class);
        MethodBeat.o(84392);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(84393);
        LookDialogAdapter.DialogViewHolder target = this.target;
        // A repeated unbind() throws so the holder is never cleared twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84393);
            throw exception;
        } else {
            // The target is released before its fields are nulled, so the next call takes the
            // error branch.
            this.target = null;
            target.tv_look_dialog_item_name = null;
            target.tv_look_dialog_item_mac = null;
            MethodBeat.o(84393);
        }
    }
}
