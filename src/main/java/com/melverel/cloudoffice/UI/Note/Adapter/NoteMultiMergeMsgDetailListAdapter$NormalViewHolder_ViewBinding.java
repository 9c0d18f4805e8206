package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds the text view for plain messages, on top of the shared header.
 */
public class NoteMultiMergeMsgDetailListAdapter$NormalViewHolder_ViewBinding extends NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private NoteMultiMergeMsgDetailListAdapter.NormalViewHolder target;

    @UiThread
    public NoteMultiMergeMsgDetailListAdapter$NormalViewHolder_ViewBinding(NoteMultiMergeMsgDetailListAdapter.NormalViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(35184);
        this.target = target;

        // The view must be a MsgGifTextView because bindGifText renders into that type.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MsgGifTextView.class);
        MethodBeat.o(35184);
    }

    /**
     * Clears the text view, then the shared views through super. A repeated call throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35185);
        NoteMultiMergeMsgDetailListAdapter.NormalViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35185);
            throw localIllegalStateException;
        }
        this.target = null;

        target.tv_content = null;

        super.unbind();
        MethodBeat.o(35185);
    }
}
