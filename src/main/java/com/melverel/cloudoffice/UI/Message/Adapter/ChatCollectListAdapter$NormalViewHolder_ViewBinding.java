package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/* ChatCollectListAdapter.NormalViewHolder_ViewBinding */
public class ChatCollectListAdapter$NormalViewHolder_ViewBinding extends ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding {
    /**
     * Separate reference to the text holder, cleared on unbind.
     */
    private ChatCollectListAdapter.NormalViewHolder target;

    @UiThread
    public ChatCollectListAdapter$NormalViewHolder_ViewBinding(ChatCollectListAdapter.NormalViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(58008);
        this.target = target;
        // The view must be a MsgGifTextView, because emotion parsing in bindGifText depends on it.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MsgGifTextView.class);
        MethodBeat.o(58008);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58009);
        ChatCollectListAdapter.NormalViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58009);
            throw illegalStateException;
        }
        this.target = null;
        target.tv_title = null;
        // The base unbind clears the shared name, time and source views.
        super.unbind();
        MethodBeat.o(58009);
    }
}
