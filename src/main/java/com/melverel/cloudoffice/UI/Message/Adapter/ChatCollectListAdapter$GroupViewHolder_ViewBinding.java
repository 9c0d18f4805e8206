package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/* ChatCollectListAdapter.GroupViewHolder_ViewBinding */
public class ChatCollectListAdapter$GroupViewHolder_ViewBinding extends ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding {
    /**
     * Kept separately from the base binding's target so this class can clear its own fields.
     */
    private ChatCollectListAdapter.GroupViewHolder target;

    @UiThread
    public ChatCollectListAdapter$GroupViewHolder_ViewBinding(ChatCollectListAdapter.GroupViewHolder target, View source) {
        // The base binding runs first and fills the shared name, time and source views.
        super(target, source);
        MethodBeat.i(58134);
        this.target = target;
        // All four views are required, so every group layout must contain the first, second and
        // third record lines even when they are hidden.
        target.tv_who_s_chat_record = Utils.findRequiredViewAsType(source, R.id.tv_who_s_chat_record, "field 'tv_who_s_chat_record'", TextView.class);
        target.tv_chat_record_first = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_first, "field 'tv_chat_record_first'", TextView.class);
        target.tv_chat_record_second = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_second, "field 'tv_chat_record_second'", TextView.class);
        target.tv_chat_record_third = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_third, "field 'tv_chat_record_third'", TextView.class);
        MethodBeat.o(58134);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58135);
        ChatCollectListAdapter.GroupViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58135);
            throw illegalStateException;
        }
        this.target = null;
        target.tv_who_s_chat_record = null;
        target.tv_chat_record_first = null;
        target.tv_chat_record_second = null;
        target.tv_chat_record_third = null;
        // Subclass fields are cleared before the base binding clears the shared views and its own
        // target.
        super.unbind();
        MethodBeat.o(58135);
    }
}
