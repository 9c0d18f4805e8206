package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CropRoundImageView;

/* ChatCollectListAdapter.WebViewHolder_ViewBinding */
public class ChatCollectListAdapter$WebViewHolder_ViewBinding extends ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding {
    /**
     * Separate reference to the web card holder, cleared on unbind.
     */
    private ChatCollectListAdapter.WebViewHolder target;

    @UiThread
    public ChatCollectListAdapter$WebViewHolder_ViewBinding(ChatCollectListAdapter.WebViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(58124);
        this.target = target;
        // The image must be a CropRoundImageView, matching the holder field type.
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", CropRoundImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        MethodBeat.o(58124);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58125);
        ChatCollectListAdapter.WebViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58125);
            throw illegalStateException;
        }
        this.target = null;
        target.iv_title = null;
        target.tv_title = null;
        // The base unbind clears the shared views after the web card fields.
        super.unbind();
        MethodBeat.o(58125);
    }
}
