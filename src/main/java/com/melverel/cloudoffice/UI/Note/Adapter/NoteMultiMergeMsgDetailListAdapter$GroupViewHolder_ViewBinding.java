package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the nested record title and the three preview lines, on top of the shared header.
 */
public class NoteMultiMergeMsgDetailListAdapter$GroupViewHolder_ViewBinding extends NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private NoteMultiMergeMsgDetailListAdapter.GroupViewHolder target;

    @UiThread
    public NoteMultiMergeMsgDetailListAdapter$GroupViewHolder_ViewBinding(NoteMultiMergeMsgDetailListAdapter.GroupViewHolder target, View source) {
        // The super constructor binds the shared header views before the fields of this holder.
        super(target, source);
        MethodBeat.i(35226);
        this.target = target;

        target.tv_who_s_chat_record = Utils.findRequiredViewAsType(source, R.id.tv_who_s_chat_record, "field 'tv_who_s_chat_record'", TextView.class);
        target.tv_chat_record_first = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_first, "field 'tv_chat_record_first'", TextView.class);
        target.tv_chat_record_second = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_second, "field 'tv_chat_record_second'", TextView.class);
        target.tv_chat_record_third = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_third, "field 'tv_chat_record_third'", TextView.class);
        MethodBeat.o(35226);
    }

    /**
     * Clears this holder's fields first and then the shared ones. Each level keeps its own target,
     * so each level detects a second unbind.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35227);
        NoteMultiMergeMsgDetailListAdapter.GroupViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35227);
            throw localIllegalStateException;
        }
        this.target = null;

        target.tv_who_s_chat_record = null;
        target.tv_chat_record_first = null;
        target.tv_chat_record_second = null;
        target.tv_chat_record_third = null;

        super.unbind();
        MethodBeat.o(35227);
    }
}
