package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds a file message card. The core card views are required, while the preview, download and
 * catalog controls are optional and may be absent from some layouts.
 */
public class AbsChatAdapter$FriendFileHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendFileHolder target;

    @UiThread
    public AbsChatAdapter$FriendFileHolder_ViewBinding(AbsChatAdapter.FriendFileHolder friendFileHolder, View view) {
        super(friendFileHolder, view);
        MethodBeat.i(58166);
        this.target = friendFileHolder;
        friendFileHolder.contentView = Utils.findRequiredView(view, R.id.web_url_content, "field 'contentView'");
        friendFileHolder.pic = Utils.findRequiredViewAsType(view, R.id.img, "field 'pic'", ImageView.class);
        friendFileHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        friendFileHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        // receiveBtn is bound as a plain View and paired with the required receiveTv label.
        friendFileHolder.receiveBtn = Utils.findRequiredView(view, R.id.receive_btn, "field 'receiveBtn'");
        friendFileHolder.receiveTv = Utils.findRequiredViewAsType(view, R.id.receive_tv, "field 'receiveTv'", TextView.class);
        // This uses findViewById directly, so a missing id yields null with no type check and no
        // error, unlike the Utils lookups around it.
        friendFileHolder.layout_preview_and_download = view.findViewById(R.id.layout_preview_and_download);
        // The three action layouts are optional and independent; code using them must handle each
        // being null.
        friendFileHolder.ll_preview = Utils.findOptionalViewAsType(view, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
        friendFileHolder.ll_download = Utils.findOptionalViewAsType(view, R.id.ll_download, "field 'll_download'", LinearLayout.class);
        friendFileHolder.ll_catalog = Utils.findOptionalViewAsType(view, R.id.ll_catalog, "field 'll_catalog'", LinearLayout.class);
        MethodBeat.o(58166);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(58167);
        AbsChatAdapter.FriendFileHolder friendFileHolder = this.target;
        // Clearing order matches binding order; super.unbind at the end clears the inherited
        // fields.
        if (friendFileHolder != null) {
            this.target = null;
            friendFileHolder.contentView = null;
            friendFileHolder.pic = null;
            friendFileHolder.title = null;
            friendFileHolder.content = null;
            friendFileHolder.receiveBtn = null;
            friendFileHolder.receiveTv = null;
            friendFileHolder.layout_preview_and_download = null;
            friendFileHolder.ll_preview = null;
            friendFileHolder.ll_download = null;
            friendFileHolder.ll_catalog = null;
            super.unbind();
            MethodBeat.o(58167);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(58167);
        throw illegalStateException;
    }
}
