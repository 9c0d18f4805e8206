package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the shared header views of the base holder. Subclass bindings call this first through
 * super.
 */
public class NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding implements Unbinder {
    private NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder target;

    @UiThread
    public NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding(NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder target, View source) {
        MethodBeat.i(35245);
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type. Every message layout must therefore contain these five views.
        target.iv_author_icon = Utils.findRequiredViewAsType(source, R.id.iv_author_icon, "field 'iv_author_icon'", ImageView.class);
        target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
        target.tv_time_send = Utils.findRequiredViewAsType(source, R.id.tv_time_send, "field 'tv_time_send'", TextView.class);
        target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
        target.v_line = Utils.findRequiredView(source, R.id.cut_line, "field 'v_line'");
        MethodBeat.o(35245);
    }

    /**
     * Clears the view references so the holder no longer keeps the views alive. A second call
     * throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(35246);
        NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35246);
            throw localIllegalStateException;
        }
        this.target = null;

        target.iv_author_icon = null;
        target.tv_author_name = null;
        target.tv_time_send = null;
        target.tv_uid = null;
        target.v_line = null;
        MethodBeat.o(35246);
    }
}
