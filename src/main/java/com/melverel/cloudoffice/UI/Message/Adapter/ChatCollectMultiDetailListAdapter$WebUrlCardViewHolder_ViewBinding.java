package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the card icon and title on top of the shared header views.
 */
public class ChatCollectMultiDetailListAdapter$WebUrlCardViewHolder_ViewBinding extends ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private ChatCollectMultiDetailListAdapter.WebUrlCardViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$WebUrlCardViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.WebUrlCardViewHolder target,
                                                                              View source) {
        super(target, source);
        MethodBeat.i(57637);
        this.target = target;

        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        MethodBeat.o(57637);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57638);
        ChatCollectMultiDetailListAdapter.WebUrlCardViewHolder target1 = this.target;
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57638);
            throw e;
        }
        this.target = null;


        target1.iv_title = null;
        target1.tv_title = null;

        // The superclass clears the shared header fields after this class's own fields.
        super.unbind();
        MethodBeat.o(57638);
    }
}
