package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

/* ChatCollectListAdapter.VoiceViewHolder_ViewBinding */
public class ChatCollectListAdapter$VoiceViewHolder_ViewBinding extends ChatCollectListAdapter$AbsChatCollectViewHolder_ViewBinding {
    /**
     * Separate reference to the voice holder, cleared on unbind.
     */
    private ChatCollectListAdapter.VoiceViewHolder target;

    @UiThread
    public ChatCollectListAdapter$VoiceViewHolder_ViewBinding(ChatCollectListAdapter.VoiceViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(57544);
        this.target = target;
        // The content layout must be a VoicePlayLinearLayout, because the holder reads its voice
        // line view.
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'", VoicePlayLinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        MethodBeat.o(57544);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57545);
        ChatCollectListAdapter.VoiceViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57545);
            throw illegalStateException;
        }
        this.target = null;
        target.content_layout = null;
        target.loading = null;
        // The base unbind clears the shared views after the voice fields.
        super.unbind();
        MethodBeat.o(57545);
    }
}
