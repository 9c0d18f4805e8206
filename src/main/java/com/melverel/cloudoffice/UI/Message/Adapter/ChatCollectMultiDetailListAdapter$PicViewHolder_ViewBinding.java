package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Binds the picture view on top of the shared header views.
 */
public class ChatCollectMultiDetailListAdapter$PicViewHolder_ViewBinding extends ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private ChatCollectMultiDetailListAdapter.PicViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$PicViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.PicViewHolder target,
                                                                       View source) {
        super(target, source);
        MethodBeat.i(57969);
        this.target = target;

        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", MsgRoundImageView.class);
        MethodBeat.o(57969);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57970);
        ChatCollectMultiDetailListAdapter.PicViewHolder target1 = this.target;
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57970);
            throw e;
        }
        this.target = null;


        target1.iv_pic = null;

        // Delegates to the superclass so the shared header views are released as well.
        super.unbind();
        MethodBeat.o(57970);
    }
}
