package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

/* ChatCollectListAdapter.LocationViewHolder_ViewBinding */
public class ChatCollectListAdapter$LocationViewHolder_ViewBinding extends ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding {
    /**
     * Separate reference to the location holder, cleared on unbind.
     */
    private ChatCollectListAdapter.LocationViewHolder target;

    @UiThread
    public ChatCollectListAdapter$LocationViewHolder_ViewBinding(ChatCollectListAdapter.LocationViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(57796);
        this.target = target;
        // The view must really be a MsgLocationRoundImageView, or the typed lookup throws.
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", MsgLocationRoundImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        MethodBeat.o(57796);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57797);
        ChatCollectListAdapter.LocationViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57797);
            throw illegalStateException;
        }
        this.target = null;
        target.iv_title = null;
        target.tv_title = null;
        target.tv_address = null;
        // The base unbind then clears the shared views; a second call throws from this class
        // first.
        super.unbind();
        MethodBeat.o(57797);
    }
}
