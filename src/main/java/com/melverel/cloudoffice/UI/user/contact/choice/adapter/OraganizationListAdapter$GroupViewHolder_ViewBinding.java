package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsContactGroupListAdapter$BaseViewHolder_ViewBinding;

public class OraganizationListAdapter$GroupViewHolder_ViewBinding extends AbsContactGroupListAdapter$BaseViewHolder_ViewBinding {
    private OraganizationListAdapter.GroupViewHolder holder;

    @UiThread
    public OraganizationListAdapter$GroupViewHolder_ViewBinding(OraganizationListAdapter.GroupViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(64198);
        this.holder = target;
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.cateName = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'cateName'", TextView.class);
        target.cateIcon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'cateIcon'", ImageView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTv'", TextView.class);
        target.allCountTv = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'allCountTv'", TextView.class);
        target.arrow = Utils.findRequiredView(source, R.id.arrow_icon, "field 'arrow'");
        MethodBeat.o(64198);
    }

    /**
     * Clears the view references so the holder stops pointing at the row. A second call throws
     * because holder is already null.
     */
    @Override
    public void unbind() {
        MethodBeat.i(64199);
        OraganizationListAdapter.GroupViewHolder holder = this.holder;
        if (holder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64199);
            throw illegalStateException;
        } else {
            // The holder reference is nulled before the fields so a failure in super.unbind cannot
            // allow a repeat clear of this class's fields.
            this.holder = null;
            holder.root = null;
            holder.cateName = null;
            holder.cateIcon = null;
            holder.countTv = null;
            holder.allCountTv = null;
            holder.arrow = null;
            super.unbind();
            MethodBeat.o(64199);
        }
    }
}
