package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the card icon and title, on top of the shared header.
 */
public class NoteMultiMergeMsgDetailListAdapter$WebUrlCardViewHolder_ViewBinding extends NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private NoteMultiMergeMsgDetailListAdapter.WebUrlCardViewHolder target;

    @UiThread
    public NoteMultiMergeMsgDetailListAdapter$WebUrlCardViewHolder_ViewBinding(NoteMultiMergeMsgDetailListAdapter.WebUrlCardViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(35242);
        this.target = target;

        // Both views are required, so every card layout must declare iv_title and tv_title.
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        MethodBeat.o(35242);
    }

    /**
     * Clears the card views, then the shared views. A repeated call throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35243);
        NoteMultiMergeMsgDetailListAdapter.WebUrlCardViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35243);
            throw localIllegalStateException;
        }
        this.target = null;

        target.iv_title = null;
        target.tv_title = null;

        super.unbind();
        MethodBeat.o(35243);
    }
}
