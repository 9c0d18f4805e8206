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
 * Binds an outgoing voice row: the playable content layout, loading and transfer progress bars,
 * the voice-to-text area and the duration label.
 */
public class AbsChatAdapter$MeVoiceHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeVoiceHolder target;

    @UiThread
    public AbsChatAdapter$MeVoiceHolder_ViewBinding(AbsChatAdapter.MeVoiceHolder target, View source) {
        super(target, source);
        MethodBeat.i(57729);
        this.target = target;
        // The shared content-layout id must be a VoicePlayLinearLayout in this layout, while other
        // rows bind the same id as a LinearLayout.
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'", VoicePlayLinearLayout.class);
        // Unlike the upload row, loading here is a ProgressBar.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        // All seven views are required; a voice layout missing any of them fails at bind time
        // rather than at use.
        target.voice_to_txt_ll = Utils.findRequiredViewAsType(source, R.id.voice_to_txt_ll, "field 'voice_to_txt_ll'", RelativeLayout.class);
        target.voice_to_txt = Utils.findRequiredViewAsType(source, R.id.voice_to_txt, "field 'voice_to_txt'", TextView.class);
        target.transfer_flag = Utils.findRequiredViewAsType(source, R.id.transfer_flag, "field 'transfer_flag'", TextView.class);
        target.transfer_bar = Utils.findRequiredViewAsType(source, R.id.transfer_bar, "field 'transfer_bar'", ProgressBar.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        MethodBeat.o(57729);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57730);
        AbsChatAdapter.MeVoiceHolder target = this.target;
        // Double unbind throws, so the holder's binding must be released exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57730);
            throw illegalStateException;
        }
        this.target = null;
        target.content_layout = null;
        target.loading = null;
        target.voice_to_txt_ll = null;
        target.voice_to_txt = null;
        target.transfer_flag = null;
        target.transfer_bar = null;
        target.tv_duration = null;
        super.unbind();
        MethodBeat.o(57730);
    }
}
