package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Binds the image view of an outgoing picture row; shared row views come from the superclass
 * binding.
 */
public class AbsChatAdapter$MePicHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MePicHolder target;

    @UiThread
    public AbsChatAdapter$MePicHolder_ViewBinding(AbsChatAdapter.MePicHolder target, View source) {
        super(target, source);
        MethodBeat.i(58045);
        this.target = target;
        // The view under R.id.img must be a MsgRoundImageView, or binding throws.
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", MsgRoundImageView.class);
        MethodBeat.o(58045);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58046);
        AbsChatAdapter.MePicHolder target = this.target;
        // Calling unbind twice throws, because the target reference is dropped on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58046);
            throw illegalStateException;
        }
        this.target = null;
        target.pic = null;
        super.unbind();
        MethodBeat.o(58046);
    }
}
