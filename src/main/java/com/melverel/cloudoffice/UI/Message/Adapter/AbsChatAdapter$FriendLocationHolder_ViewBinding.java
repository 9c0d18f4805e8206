package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

/**
 * Binds a location message: a round image plus name and address text, all required.
 */
public class AbsChatAdapter$FriendLocationHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendLocationHolder target;

    @UiThread
    public AbsChatAdapter$FriendLocationHolder_ViewBinding(AbsChatAdapter.FriendLocationHolder friendLocationHolder, View view) {
        super(friendLocationHolder, view);
        MethodBeat.i(57570);
        this.target = friendLocationHolder;
        // The img id is cast to MsgLocationRoundImageView here, so the layout must declare that
        // view class under img or the typed lookup fails.
        friendLocationHolder.pic = Utils.findRequiredViewAsType(view, R.id.img, "field 'pic'", MsgLocationRoundImageView.class);
        friendLocationHolder.location_name = Utils.findRequiredViewAsType(view, R.id.location_name, "field 'location_name'", TextView.class);
        friendLocationHolder.location_address = Utils.findRequiredViewAsType(view, R.id.location_address, "field 'location_address'", TextView.class);
        MethodBeat.o(57570);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(57571);
        AbsChatAdapter.FriendLocationHolder friendLocationHolder = this.target;
        // Fields are cleared before super.unbind, so inherited views outlive these by only that
        // call.
        if (friendLocationHolder != null) {
            this.target = null;
            friendLocationHolder.pic = null;
            friendLocationHolder.location_name = null;
            friendLocationHolder.location_address = null;
            super.unbind();
            MethodBeat.o(57571);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57571);
        throw illegalStateException;
    }
}
