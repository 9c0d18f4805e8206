package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

/**
 * Binds the voice layout and the loading bar on top of the shared header views.
 */
public class ChatCollectMultiDetailListAdapter$VoiceViewHolder_ViewBinding extends ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private ChatCollectMultiDetailListAdapter.VoiceViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$VoiceViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.VoiceViewHolder target,
                                                                         View source) {
        super(target, source);
        MethodBeat.i(57528);
        this.target = target;

        target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'", VoicePlayLinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        MethodBeat.o(57528);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57529);
        ChatCollectMultiDetailListAdapter.VoiceViewHolder target1 = this.target;
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57529);
            throw e;
        }
        this.target = null;


        target1.content_layout = null;
        target1.loading = null;

        // The shared header fields are released by the superclass after the voice fields.
        super.unbind();
        MethodBeat.o(57529);
    }
}
