package com.melverel.cloudoffice.UI.user2.adapter;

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
 * Binds the row views by id; each is required, so a missing id in the layout fails at bind time.
 */
public class FloatWindowListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private FloatWindowListAdapter.ItemViewHolder target;

    @UiThread
    public FloatWindowListAdapter$ItemViewHolder_ViewBinding(FloatWindowListAdapter.ItemViewHolder target, View source) {
        MethodBeat.i(41724);
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.iv_group_icon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'iv_group_icon'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        MethodBeat.o(41724);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41725);
        FloatWindowListAdapter.ItemViewHolder target = this.target;
        // Unbinding twice throws, so each binding may be cleared only once.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41725);
            throw exception;
        }
        // The target is dropped first so a second unbind call is caught by the check above.
        this.target = null;

        target.iv_icon = null;
        target.iv_group_icon = null;
        target.tvDesc = null;
        target.ivClose = null;
        MethodBeat.o(41725);
    }
}
