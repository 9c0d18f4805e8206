package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds a merged-message card showing a title and up to three content lines; every view is
 * required.
 */
public class AbsChatAdapter$FriendMargeHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendMargeHolder target;

    @UiThread
    public AbsChatAdapter$FriendMargeHolder_ViewBinding(AbsChatAdapter.FriendMargeHolder friendMargeHolder, View view) {
        super(friendMargeHolder, view);
        MethodBeat.i(57871);
        this.target = friendMargeHolder;
        friendMargeHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // marge_content_layout is a plain View wrapping the three text lines below.
        friendMargeHolder.marge_content_layout = Utils.findRequiredView(view, R.id.marge_content_layout, "field 'marge_content_layout'");
        // The three lines are bound separately, so the layout must provide all three ids even when
        // fewer lines are shown.
        friendMargeHolder.tv_content_first = Utils.findRequiredViewAsType(view, R.id.tv_content_first, "field 'tv_content_first'", TextView.class);
        friendMargeHolder.tv_content_second = Utils.findRequiredViewAsType(view, R.id.tv_content_second, "field 'tv_content_second'", TextView.class);
        friendMargeHolder.tv_content_third = Utils.findRequiredViewAsType(view, R.id.tv_content_third, "field 'tv_content_third'", TextView.class);
        MethodBeat.o(57871);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(57872);
        AbsChatAdapter.FriendMargeHolder friendMargeHolder = this.target;
        // After this branch the target is null, so a second unbind throws instead of clearing
        // twice.
        if (friendMargeHolder != null) {
            this.target = null;
            friendMargeHolder.title = null;
            friendMargeHolder.marge_content_layout = null;
            friendMargeHolder.tv_content_first = null;
            friendMargeHolder.tv_content_second = null;
            friendMargeHolder.tv_content_third = null;
            super.unbind();
            MethodBeat.o(57872);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57872);
        throw illegalStateException;
    }
}
