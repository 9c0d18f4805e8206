package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the group record views after the shared views from the superclass.
 */
public class ChatCollectMultiDetailListAdapter$GroupViewHolder_ViewBinding extends ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private ChatCollectMultiDetailListAdapter.GroupViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$GroupViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.GroupViewHolder target,
                                                                         View source) {
        super(target, source);
        MethodBeat.i(58132);
        this.target = target;

        target.tv_who_s_chat_record = Utils.findRequiredViewAsType(source, R.id.tv_who_s_chat_record, "field 'tv_who_s_chat_record'", TextView.class);
        target.tv_chat_record_first = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_first, "field 'tv_chat_record_first'", TextView.class);
        target.tv_chat_record_second = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_second, "field 'tv_chat_record_second'", TextView.class);
        target.tv_chat_record_third = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_third, "field 'tv_chat_record_third'", TextView.class);
        MethodBeat.o(58132);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58133);
        ChatCollectMultiDetailListAdapter.GroupViewHolder target1 = this.target;
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58133);
            throw e;
        }
        this.target = null;


        target1.tv_who_s_chat_record = null;
        target1.tv_chat_record_first = null;
        target1.tv_chat_record_second = null;
        target1.tv_chat_record_third = null;

        // This class's own fields are cleared first, and then the superclass clears the shared
        // header views.
        super.unbind();
        MethodBeat.o(58133);
    }
}
