package com.melverel.cloudoffice.UI.Message.Adapter;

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
 * Binds the shared header views. Every view is required, so a layout missing one of them fails at
 * bind time.
 */
public class ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding implements Unbinder {
    private ChatCollectMultiDetailListAdapter.AbsChatMultiDetailViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.AbsChatMultiDetailViewHolder target,
                                                                                      View source) {
        MethodBeat.i(57627);
        this.target = target;

        target.iv_author_icon = Utils.findRequiredViewAsType(source, R.id.iv_author_icon, "field 'iv_author_icon'", ImageView.class);
        target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
        target.tv_time_send = Utils.findRequiredViewAsType(source, R.id.tv_time_send, "field 'tv_time_send'", TextView.class);
        target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
        target.cut_line = Utils.findRequiredView(source, R.id.cut_line, "field 'cut_line'");
        MethodBeat.o(57627);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(57628);
        ChatCollectMultiDetailListAdapter.AbsChatMultiDetailViewHolder target1 = this.target;
        // Calling unbind a second time throws, because the target is cleared after the first call.
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57628);
            throw e;
        }
        this.target = null;


        target1.iv_author_icon = null;
        target1.tv_author_name = null;
        target1.tv_time_send = null;
        target1.tv_uid = null;
        target1.cut_line = null;
        MethodBeat.o(57628);
    }
}
