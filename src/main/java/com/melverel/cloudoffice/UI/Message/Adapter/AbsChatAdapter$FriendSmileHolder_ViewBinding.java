package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the smile-message holder's views from the item view. Each required lookup throws if its id
 * is missing or the view has the wrong type.
 */
public class AbsChatAdapter$FriendSmileHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendSmileHolder target;

    @UiThread
    public AbsChatAdapter$FriendSmileHolder_ViewBinding(AbsChatAdapter.FriendSmileHolder target, View source) {
        // The superclass binds the shared friend-row views first, so a missing shared id fails
        // before any of this holder's own fields are set.
        super(target, source);
        MethodBeat.i(57609);
        this.target = target;
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", GifImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ImageView.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
        MethodBeat.o(57609);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57610);
        AbsChatAdapter.FriendSmileHolder target = this.target;
        if (target == null) {
            // unbind may run only once. A second call throws, and MethodBeat.o is still called
            // first so the trace stays paired.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57610);
            throw illegalStateException;
        }
        this.target = null;
        target.pic = null;
        target.progress = null;
        target.gif = null;
        // The subclass fields are cleared before the superclass clears its own, which is the
        // reverse of the binding order.
        super.unbind();
        MethodBeat.o(57610);
    }
}
