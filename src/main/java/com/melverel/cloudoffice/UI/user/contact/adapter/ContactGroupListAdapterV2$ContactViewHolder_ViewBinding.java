package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Field names in the messages match the holder fields; a missing required id fails when the
 * binding is built.
 */
public class ContactGroupListAdapterV2$ContactViewHolder_ViewBinding extends AbsGroupMixedAdapter$BaseViewHolder_ViewBinding {
    private ContactGroupListAdapterV2.ContactViewHolder target;

    @UiThread
    public ContactGroupListAdapterV2$ContactViewHolder_ViewBinding(ContactGroupListAdapterV2.ContactViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(64669);
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.name, "field 'userName'", TextView.class);
        target.company_logo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'company_logo'", ImageView.class);
        target.cateName = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cateName'", TextView.class);
        target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
        target.call = Utils.findRequiredView(source, R.id.call, "field 'call'");
        target.chat = Utils.findRequiredView(source, R.id.chat, "field 'chat'");
        target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
        MethodBeat.o(64669);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64670);
        ContactGroupListAdapterV2.ContactViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64670);
            throw e;
        } else {
            // The holder's views are released before the base class clears its own fields.
            this.target = null;
            target.userName = null;
            target.company_logo = null;
            target.cateName = null;
            target.face = null;
            target.call = null;
            target.chat = null;
            target.more = null;
            super.unbind();
            MethodBeat.o(64670);
        }
    }
}
