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
 * Wires the holder's icon field to its view and clears it again on unbind.
 */
public class MsgBottomMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MsgBottomMoreAdapter.ViewHolder holder;

    @UiThread
    public MsgBottomMoreAdapter$ViewHolder_ViewBinding(MsgBottomMoreAdapter.ViewHolder target, View source) {
        MethodBeat.i(57958);
        this.holder = target;
        // Throws if the inflated view has no icon with this id or it is not a TextView.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
        MethodBeat.o(57958);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(57959);
        MsgBottomMoreAdapter.ViewHolder target = holder;
        // A second unbind throws, since the holder reference was cleared by the first.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57959);
            throw e;
        }
        holder = null;
        target.icon = null;
        MethodBeat.o(57959);
    }
}
