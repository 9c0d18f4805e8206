package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

public class VoiceSearchChatsAdapter$VoiceViewHolder_ViewBinding implements Unbinder {

    private VoiceSearchChatsAdapter.VoiceViewHolder target;
    @UiThread
    public VoiceSearchChatsAdapter$VoiceViewHolder_ViewBinding(VoiceSearchChatsAdapter.VoiceViewHolder target, View
            source) {
        MethodBeat.i(57943);
        this.target = target;

        target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'", VoicePlayLinearLayout.class);
        target.message_item_face = Utils.findRequiredViewAsType(source, R.id.message_item_face, "field 'message_item_face'"
                , ImageView.class);
        target.message_item_name = Utils.findRequiredViewAsType(source, R.id.message_item_name, "field 'message_item_name'", TextView.class);
        target.messageItemId = Utils.findRequiredViewAsType(source, R.id.message_item_uid, "field 'messageItemId'", TextView.class);
        target.message_item_time = Utils.findRequiredViewAsType(source, R.id.message_item_time, "field 'message_item_time'",
                TextView.class);
        target.voice_read = Utils.findRequiredView(source, R.id.voice_read, "field 'voice_read'");
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'"
                , RelativeLayout.class);
        MethodBeat.o(57943);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(57944);
        VoiceSearchChatsAdapter.VoiceViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57944);
            throw illegalStateException;
        }
        this.target = null;

        target.content_layout = null;
        target.message_item_face = null;
        target.message_item_name = null;
        target.messageItemId = null;
        target.message_item_time = null;
        target.voice_read = null;
        target.loading = null;
        target.voice_layout = null;
        MethodBeat.o(57944);
    }

}
