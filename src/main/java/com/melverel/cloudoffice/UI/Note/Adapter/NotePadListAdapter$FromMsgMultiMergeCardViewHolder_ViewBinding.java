package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the three preview lines and the "whose chat record" label on top of the base fields. All
 * four views are required, so the layout must contain them.
 */
public class NotePadListAdapter$FromMsgMultiMergeCardViewHolder_ViewBinding extends NotePadListAdapter$NoteBaseViewHolder_ViewBinding {
    private NotePadListAdapter.FromMsgMultiMergeCardViewHolder target;

    @UiThread
    public NotePadListAdapter$FromMsgMultiMergeCardViewHolder_ViewBinding(NotePadListAdapter.FromMsgMultiMergeCardViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(35272);
        this.target = target;
        target.tv_who_s_chat_record = Utils.findRequiredViewAsType(source, R.id.tv_who_s_chat_record, "field 'tv_who_s_chat_record'", TextView.class);
        target.tv_chat_record_first = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_first, "field 'tv_chat_record_first'", TextView.class);
        target.tv_chat_record_second = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_second, "field 'tv_chat_record_second'", TextView.class);
        target.tv_chat_record_third = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_third, "field 'tv_chat_record_third'", TextView.class);
        MethodBeat.o(35272);
    }

    /**
     * A second unbind throws. Subclass fields are cleared before super.unbind clears the base
     * fields.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35273);
        NotePadListAdapter.FromMsgMultiMergeCardViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35273);
            throw illegalStateException;
        }
        this.target = null;
        target.tv_who_s_chat_record = null;
        target.tv_chat_record_first = null;
        target.tv_chat_record_second = null;
        target.tv_chat_record_third = null;
        super.unbind();
        MethodBeat.o(35273);
    }
}
