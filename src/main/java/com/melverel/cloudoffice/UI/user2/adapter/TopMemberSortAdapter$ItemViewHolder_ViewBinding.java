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
 * Binds all five row views by id; each is required, so a layout without one of them fails as soon
 * as the row is bound.
 */
public class TopMemberSortAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private TopMemberSortAdapter.ItemViewHolder target;

    @UiThread
    public TopMemberSortAdapter$ItemViewHolder_ViewBinding(TopMemberSortAdapter.ItemViewHolder target, View source) {
        MethodBeat.i(41726);
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
        MethodBeat.o(41726);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41727);
        TopMemberSortAdapter.ItemViewHolder target = this.target;
        // Unbinding twice throws, so each binding may be cleared only once.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41727);
            throw exception;
        }
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // on this object is refused by the check above.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvDesc = null;
        target.ivTop = null;
        target.ivDrag = null;
        MethodBeat.o(41727);
    }
}
