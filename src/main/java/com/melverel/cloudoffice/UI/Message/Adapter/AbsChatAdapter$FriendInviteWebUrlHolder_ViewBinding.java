package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds an invitation card with action, image, title, time and address; all six views are
 * required, so a layout missing any id throws during construction.
 */
public class AbsChatAdapter$FriendInviteWebUrlHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendInviteWebUrlHolder target;

    @UiThread
    public AbsChatAdapter$FriendInviteWebUrlHolder_ViewBinding(AbsChatAdapter.FriendInviteWebUrlHolder friendInviteWebUrlHolder, View view) {
        super(friendInviteWebUrlHolder, view);
        MethodBeat.i(58050);
        this.target = friendInviteWebUrlHolder;
        // tv_invite_action, tv_invite_time and tv_invite_address are ids specific to this card,
        // unlike img and title, which other holders share.
        friendInviteWebUrlHolder.tv_invite_action = Utils.findRequiredViewAsType(view, R.id.tv_invite_action, "field 'tv_invite_action'", TextView.class);
        friendInviteWebUrlHolder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        friendInviteWebUrlHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        friendInviteWebUrlHolder.tv_invite_time = Utils.findRequiredViewAsType(view, R.id.tv_invite_time, "field 'tv_invite_time'", TextView.class);
        friendInviteWebUrlHolder.tv_invite_address = Utils.findRequiredViewAsType(view, R.id.tv_invite_address, "field 'tv_invite_address'", TextView.class);
        // web_url_content is kept as a plain View, the same id other holders store as contentView.
        friendInviteWebUrlHolder.web_url_content = Utils.findRequiredView(view, R.id.web_url_content, "field 'web_url_content'");
        MethodBeat.o(58050);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(58051);
        AbsChatAdapter.FriendInviteWebUrlHolder friendInviteWebUrlHolder = this.target;
        // The null check covers only this level's target; super.unbind performs its own check for
        // the inherited fields.
        if (friendInviteWebUrlHolder != null) {
            this.target = null;
            friendInviteWebUrlHolder.tv_invite_action = null;
            friendInviteWebUrlHolder.img = null;
            friendInviteWebUrlHolder.title = null;
            friendInviteWebUrlHolder.tv_invite_time = null;
            friendInviteWebUrlHolder.tv_invite_address = null;
            friendInviteWebUrlHolder.web_url_content = null;
            super.unbind();
            MethodBeat.o(58051);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(58051);
        throw illegalStateException;
    }
}
