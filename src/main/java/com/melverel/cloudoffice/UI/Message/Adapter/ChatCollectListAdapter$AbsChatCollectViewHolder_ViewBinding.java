package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/* ChatCollectListAdapter.AbsChatCollectViewHolder_ViewBinding */
public class ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose shared views are bound; null after unbind.
     */
    private ChatCollectListAdapter.AbsChatCollectViewHolder target;

    @UiThread
    public ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding(ChatCollectListAdapter.AbsChatCollectViewHolder target, View source) {
        MethodBeat.i(58001);
        this.target = target;
        // Each view is required, so a layout missing one of these ids fails at bind time with an
        // exception naming the field.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
        MethodBeat.o(58001);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58002);
        ChatCollectListAdapter.AbsChatCollectViewHolder target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58002);
            throw illegalStateException;
        }
        this.target = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_from = null;
        MethodBeat.o(58002);
    }
}
