package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds the text content view on top of the shared header views.
 */
public class ChatCollectMultiDetailListAdapter$NormalViewHolder_ViewBinding extends ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private ChatCollectMultiDetailListAdapter.NormalViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$NormalViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.NormalViewHolder target,
                                                                          View source) {
        super(target, source);
        MethodBeat.i(57635);
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MsgGifTextView.class);
        MethodBeat.o(57635);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57636);
        ChatCollectMultiDetailListAdapter.NormalViewHolder target1 = this.target;
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57636);
            throw e;
        }
        this.target = null;


        target1.tv_content = null;

        // The subclass field is cleared before the shared fields are cleared by the superclass.
        super.unbind();
        MethodBeat.o(57636);
    }
}
