package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Each required id must exist in the group row layout, or construction fails naming the field.
 */
public class ContactGroupListAdapterV2$GroupViewHolder_ViewBinding extends AbsGroupMixedAdapter$BaseViewHolder_ViewBinding {
    private ContactGroupListAdapterV2.GroupViewHolder target;

    @UiThread
    public ContactGroupListAdapterV2$GroupViewHolder_ViewBinding(ContactGroupListAdapterV2.GroupViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(64567);
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.cateName = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'cateName'", TextView.class);
        target.cateIcon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'cateIcon'", ImageView.class);
        target.arrow = Utils.findRequiredView(source, R.id.arrow_icon, "field 'arrow'");
        MethodBeat.o(64567);
    }

    /**
     * Not idempotent: calling it twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MethodBeat.i(64568);
        ContactGroupListAdapterV2.GroupViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64568);
            throw e;
        } else {
            // Clears the reference first so a repeated call is detected.
            this.target = null;
            target.root = null;
            target.cateName = null;
            target.cateIcon = null;
            target.arrow = null;
            super.unbind();
            MethodBeat.o(64568);
        }
    }
}
