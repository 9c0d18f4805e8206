package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Binds the picture view, on top of the shared header.
 */
public class NoteMultiMergeMsgDetailListAdapter$PicViewHolder_ViewBinding extends NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private NoteMultiMergeMsgDetailListAdapter.PicViewHolder target;

    @UiThread
    public NoteMultiMergeMsgDetailListAdapter$PicViewHolder_ViewBinding(NoteMultiMergeMsgDetailListAdapter.PicViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(35187);
        this.target = target;

        // The layout must hold a MsgRoundImageView under iv_pic, or binding throws.
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", MsgRoundImageView.class);
        MethodBeat.o(35187);
    }

    /**
     * Clears the picture view, then the shared views. A repeated call throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35188);
        NoteMultiMergeMsgDetailListAdapter.PicViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35188);
            throw localIllegalStateException;
        }
        this.target = null;

        target.iv_pic = null;

        super.unbind();
        MethodBeat.o(35188);
    }
}
