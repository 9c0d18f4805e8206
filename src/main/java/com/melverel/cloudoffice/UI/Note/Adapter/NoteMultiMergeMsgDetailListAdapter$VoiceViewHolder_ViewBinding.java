package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

/**
 * Binds the voice content layout and its progress bar, on top of the shared header.
 */
public class NoteMultiMergeMsgDetailListAdapter$VoiceViewHolder_ViewBinding extends NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private NoteMultiMergeMsgDetailListAdapter.VoiceViewHolder target;

    @UiThread
    public NoteMultiMergeMsgDetailListAdapter$VoiceViewHolder_ViewBinding(NoteMultiMergeMsgDetailListAdapter.VoiceViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(35255);
        this.target = target;

        // The view must be a VoicePlayLinearLayout because the holder takes its voice line view
        // for clicks.
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'", VoicePlayLinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        MethodBeat.o(35255);
    }

    /**
     * Clears the voice views, then the shared views. A repeated call throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35256);
        NoteMultiMergeMsgDetailListAdapter.VoiceViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35256);
            throw localIllegalStateException;
        }
        this.target = null;

        target.content_layout = null;
        target.loading = null;

        super.unbind();
        MethodBeat.o(35256);
    }
}
