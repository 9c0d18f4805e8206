package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds a plain text message. It rebinds the itemtitle and content layout ids that the superclass
 * finds optionally, now as required.
 */
public class AbsChatAdapter$FriendNormalViewHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendNormalViewHolder target;

    @UiThread
    public AbsChatAdapter$FriendNormalViewHolder_ViewBinding(AbsChatAdapter.FriendNormalViewHolder friendNormalViewHolder, View view) {
        super(friendNormalViewHolder, view);
        MethodBeat.i(57751);
        this.target = friendNormalViewHolder;
        // itemtitle is read as MsgGifTextView into contentView, while the superclass also stores
        // the same view in itemTitle.
        friendNormalViewHolder.contentView = Utils.findRequiredViewAsType(view, R.id.itemtitle, "field 'contentView'", MsgGifTextView.class);
        // The content layout is stored in this class's own contentLayout field, and the superclass
        // has its own optional binding for the same id.
        friendNormalViewHolder.contentLayout = Utils.findRequiredViewAsType(view, R.id.user_message_item_content_layout, "field 'contentLayout'", LinearLayout.class);
        MethodBeat.o(57751);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(57752);
        AbsChatAdapter.FriendNormalViewHolder friendNormalViewHolder = this.target;
        // Only this class's two fields are cleared here; super.unbind clears the shared itemTitle
        // and contentLayout of the parent.
        if (friendNormalViewHolder != null) {
            this.target = null;
            friendNormalViewHolder.contentView = null;
            friendNormalViewHolder.contentLayout = null;
            super.unbind();
            MethodBeat.o(57752);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57752);
        throw illegalStateException;
    }
}
