package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Fills in the holder's views; both IDs must exist in the row layout, or findRequiredViewAsType
 * throws.
 */
public class ChoiceAddressDialogRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChoiceAddressDialogRecyclerAdapter.ViewHolder target;

    @UiThread
    public ChoiceAddressDialogRecyclerAdapter$ViewHolder_ViewBinding(ChoiceAddressDialogRecyclerAdapter.ViewHolder target, View source) {
        MethodBeat.i(39415);
        this.target = target;

        target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
        target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
        MethodBeat.o(39415);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(39416);
        ChoiceAddressDialogRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39416);
            throw e;
        }
        this.target = null;

        target.tv_address_name = null;
        target.iv_selected = null;
        MethodBeat.o(39416);
    }
}
