package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Binds a picture message whose only extra view is the required img.
 */
public class AbsChatAdapter$FriendPicHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendPicHolder target;

    @UiThread
    public AbsChatAdapter$FriendPicHolder_ViewBinding(AbsChatAdapter.FriendPicHolder friendPicHolder, View view) {
        super(friendPicHolder, view);
        MethodBeat.i(57664);
        this.target = friendPicHolder;
        // The img id must be a MsgRoundImageView in this layout, the same id other holders type as
        // ImageView.
        friendPicHolder.pic = Utils.findRequiredViewAsType(view, R.id.img, "field 'pic'", MsgRoundImageView.class);
        MethodBeat.o(57664);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(57665);
        AbsChatAdapter.FriendPicHolder friendPicHolder = this.target;
        // A second unbind lands in the throw below, since target is cleared first.
        if (friendPicHolder != null) {
            this.target = null;
            friendPicHolder.pic = null;
            super.unbind();
            MethodBeat.o(57665);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57665);
        throw illegalStateException;
    }
}
