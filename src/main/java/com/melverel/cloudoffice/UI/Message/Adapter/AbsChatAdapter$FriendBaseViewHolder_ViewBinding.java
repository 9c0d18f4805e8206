package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the friend-message fields on top of the base bindings. The superclass constructor runs
 * first, so the base fields are already set when these lookups start.
 */
public class AbsChatAdapter$FriendBaseViewHolder_ViewBinding extends AbsChatAdapter$AbsBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendBaseViewHolder target;

    @UiThread
    public AbsChatAdapter$FriendBaseViewHolder_ViewBinding(AbsChatAdapter.FriendBaseViewHolder friendBaseViewHolder, View view) {
        super(friendBaseViewHolder, view);
        MethodBeat.i(57629);
        this.target = friendBaseViewHolder;
        // The two group text views are required: inflating a layout without user_group or
        // user_group_only makes construction fail here.
        friendBaseViewHolder.tvUserAccountInfo = Utils.findRequiredViewAsType(view, R.id.user_group, "field 'tvUserAccountInfo'", TextView.class);
        friendBaseViewHolder.tvUserGroupInfo = Utils.findRequiredViewAsType(view, R.id.user_group_only, "field 'tvUserGroupInfo'", TextView.class);
        // itemTitle and contentLayout stay optional at this level, so subclasses that need them
        // bind them again as required.
        friendBaseViewHolder.itemTitle = Utils.findOptionalViewAsType(view, R.id.itemtitle, "field 'itemTitle'", TextView.class);
        friendBaseViewHolder.contentLayout = Utils.findOptionalViewAsType(view, R.id.user_message_item_content_layout, "field 'contentLayout'", LinearLayout.class);
        friendBaseViewHolder.root_view_ll = Utils.findOptionalViewAsType(view, R.id.root_view_ll, "field 'root_view_ll'", LinearLayout.class);
        MethodBeat.o(57629);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(57630);
        AbsChatAdapter.FriendBaseViewHolder friendBaseViewHolder = this.target;
        // Own fields are cleared before super.unbind, and the superclass keeps its own target, so
        // each level reports a repeated unbind on its own.
        if (friendBaseViewHolder != null) {
            this.target = null;
            friendBaseViewHolder.tvUserAccountInfo = null;
            friendBaseViewHolder.tvUserGroupInfo = null;
            friendBaseViewHolder.itemTitle = null;
            friendBaseViewHolder.contentLayout = null;
            friendBaseViewHolder.root_view_ll = null;
            super.unbind();
            MethodBeat.o(57630);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57630);
        throw illegalStateException;
    }
}
