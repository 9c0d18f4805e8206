package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/* ChatCollectListAdapter.PicViewHolder_ViewBinding */
public class ChatCollectListAdapter$PicViewHolder_ViewBinding extends ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding {
    /**
     * Separate reference to the picture holder, cleared on unbind.
     */
    private ChatCollectListAdapter.PicViewHolder target;

    @UiThread
    public ChatCollectListAdapter$PicViewHolder_ViewBinding(ChatCollectListAdapter.PicViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(57564);
        this.target = target;
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", MsgRoundImageView.class);
        // The title view is required even though the picture holder always hides it.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        MethodBeat.o(57564);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57565);
        ChatCollectListAdapter.PicViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57565);
            throw illegalStateException;
        }
        this.target = null;
        target.iv_title = null;
        target.tv_title = null;
        // The base unbind clears the shared views after the picture fields.
        super.unbind();
        MethodBeat.o(57565);
    }
}
