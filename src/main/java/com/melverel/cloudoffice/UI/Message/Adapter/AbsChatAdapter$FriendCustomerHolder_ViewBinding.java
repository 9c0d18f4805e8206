package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds a customer-style card; every view here is required, so the layout must contain all nine
 * ids or construction throws.
 */
public class AbsChatAdapter$FriendCustomerHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendCustomerHolder target;

    @UiThread
    public AbsChatAdapter$FriendCustomerHolder_ViewBinding(AbsChatAdapter.FriendCustomerHolder friendCustomerHolder, View view) {
        super(friendCustomerHolder, view);
        MethodBeat.i(57977);
        this.target = friendCustomerHolder;
        // img, title and content are the same ids used by other holders, so these layouts share
        // naming for the card part.
        friendCustomerHolder.pic = Utils.findRequiredViewAsType(view, R.id.img, "field 'pic'", ImageView.class);
        friendCustomerHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        friendCustomerHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        friendCustomerHolder.subContent = Utils.findRequiredViewAsType(view, R.id.sub_content, "field 'subContent'", TextView.class);
        // contentView, fromTypeLayout and divider are bound as plain View, so callers can only
        // rely on View methods for them.
        friendCustomerHolder.contentView = Utils.findRequiredView(view, R.id.web_url_content, "field 'contentView'");
        friendCustomerHolder.fromTypeLayout = Utils.findRequiredView(view, R.id.from_type_layout, "field 'fromTypeLayout'");
        friendCustomerHolder.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        friendCustomerHolder.fromTypeName = Utils.findRequiredViewAsType(view, R.id.from_type_name, "field 'fromTypeName'", TextView.class);
        friendCustomerHolder.fromTypeIcon = Utils.findRequiredViewAsType(view, R.id.from_type_icon, "field 'fromTypeIcon'", ImageView.class);
        MethodBeat.o(57977);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(57978);
        AbsChatAdapter.FriendCustomerHolder friendCustomerHolder = this.target;
        // The subclass target is checked separately from the superclass target; the base views are
        // cleared only through the super.unbind call below.
        if (friendCustomerHolder != null) {
            this.target = null;
            friendCustomerHolder.pic = null;
            friendCustomerHolder.title = null;
            friendCustomerHolder.content = null;
            friendCustomerHolder.subContent = null;
            friendCustomerHolder.contentView = null;
            friendCustomerHolder.fromTypeLayout = null;
            friendCustomerHolder.divider = null;
            friendCustomerHolder.fromTypeName = null;
            friendCustomerHolder.fromTypeIcon = null;
            // super.unbind runs last, so the base and friend-level fields are cleared only once
            // this level's fields are gone.
            super.unbind();
            MethodBeat.o(57978);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57978);
        throw illegalStateException;
    }
}
