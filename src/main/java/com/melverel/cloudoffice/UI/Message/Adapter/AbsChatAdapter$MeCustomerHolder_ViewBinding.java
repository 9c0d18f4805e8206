package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the outgoing customer-card holder on top of the shared outgoing views. All nine fields
 * here are required.
 */
public class AbsChatAdapter$MeCustomerHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeCustomerHolder target;

    @UiThread
    public AbsChatAdapter$MeCustomerHolder_ViewBinding(AbsChatAdapter.MeCustomerHolder target, View source) {
        // The base outgoing bindings run first, so their required ids are checked before these.
        super(target, source);
        MethodBeat.i(57956);
        this.target = target;
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.subContent = Utils.findRequiredViewAsType(source, R.id.sub_content, "field 'subContent'", TextView.class);
        // contentView is looked up under web_url_content, the same container id the file and link
        // holders use.
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        target.fromTypeLayout = Utils.findRequiredView(source, R.id.from_type_layout, "field 'fromTypeLayout'");
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.fromTypeName = Utils.findRequiredViewAsType(source, R.id.from_type_name, "field 'fromTypeName'", TextView.class);
        target.fromTypeIcon = Utils.findRequiredViewAsType(source, R.id.from_type_icon, "field 'fromTypeIcon'", ImageView.class);
        MethodBeat.o(57956);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57957);
        AbsChatAdapter.MeCustomerHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Double unbind throws, with MethodBeat closed first so enter and exit calls always
            // pair up.
            MethodBeat.o(57957);
            throw illegalStateException;
        }
        this.target = null;
        target.pic = null;
        target.title = null;
        target.content = null;
        target.subContent = null;
        target.contentView = null;
        target.fromTypeLayout = null;
        target.divider = null;
        target.fromTypeName = null;
        target.fromTypeIcon = null;
        // The base fields are released only after this holder's own fields are nulled.
        super.unbind();
        MethodBeat.o(57957);
    }
}
