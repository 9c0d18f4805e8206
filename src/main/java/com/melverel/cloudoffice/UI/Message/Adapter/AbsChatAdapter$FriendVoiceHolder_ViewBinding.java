package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

/**
 * Binds the friend voice-message holder. All eight fields are required, so a layout without any
 * one of these ids fails at construction.
 */
public class AbsChatAdapter$FriendVoiceHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendVoiceHolder target;

    @UiThread
    public AbsChatAdapter$FriendVoiceHolder_ViewBinding(AbsChatAdapter.FriendVoiceHolder target, View source) {
        super(target, source);
        MethodBeat.i(57896);
        this.target = target;
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'", VoicePlayLinearLayout.class);
        // voice_read is kept as a plain View, so any view type is accepted for this id.
        target.voice_read = Utils.findRequiredView(source, R.id.voice_read, "field 'voice_read'");
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.voice_to_txt_ll = Utils.findRequiredViewAsType(source, R.id.voice_to_txt_ll, "field 'voice_to_txt_ll'", RelativeLayout.class);
        target.voice_to_txt = Utils.findRequiredViewAsType(source, R.id.voice_to_txt, "field 'voice_to_txt'", TextView.class);
        target.transfer_flag = Utils.findRequiredViewAsType(source, R.id.transfer_flag, "field 'transfer_flag'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.transfer_bar = Utils.findRequiredViewAsType(source, R.id.transfer_bar, "field 'transfer_bar'", ProgressBar.class);
        MethodBeat.o(57896);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57897);
        AbsChatAdapter.FriendVoiceHolder target = this.target;
        if (target == null) {
            // Throwing on a second unbind exposes double-release bugs. The trace exit is recorded
            // before the throw so i/o calls stay balanced.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57897);
            throw illegalStateException;
        }
        // The target is cleared before its fields, so a later unbind sees null and throws even
        // though the fields are already gone.
        this.target = null;
        target.content_layout = null;
        target.voice_read = null;
        target.loading = null;
        target.voice_to_txt_ll = null;
        target.voice_to_txt = null;
        target.transfer_flag = null;
        target.tv_duration = null;
        target.transfer_bar = null;
        super.unbind();
        MethodBeat.o(57897);
    }
}
