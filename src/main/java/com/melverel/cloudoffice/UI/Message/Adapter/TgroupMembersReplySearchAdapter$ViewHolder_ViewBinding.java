package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class TgroupMembersReplySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TgroupMembersReplySearchAdapter.ViewHolder target;

    @UiThread
    public TgroupMembersReplySearchAdapter$ViewHolder_ViewBinding(TgroupMembersReplySearchAdapter.ViewHolder target, View source) {
        MethodBeat.i(58217);
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.item_of_tgroup_member_name, "field 'name'", TextView.class);
        target.face = Utils.findRequiredViewAsType(source, R.id.item_of_tgroup_member_img, "field 'face'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        MethodBeat.o(58217);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58218);
        TgroupMembersReplySearchAdapter.ViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58218);
            throw illegalStateException;
        }
        this.target = null;

        target.name = null;
        target.face = null;
        target.divider = null;
        MethodBeat.o(58218);
    }
}
