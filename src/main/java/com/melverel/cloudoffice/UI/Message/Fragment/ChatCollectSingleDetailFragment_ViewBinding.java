package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

/**
 * Binds the layout's views into the fragment's fields and clears them again on unbind; each field
 * here must have a matching null-out in unbind.
 */
public class ChatCollectSingleDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChatCollectSingleDetailFragment fragment;

    @UiThread
    public ChatCollectSingleDetailFragment_ViewBinding(ChatCollectSingleDetailFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(58929);
        this.fragment = fragment;
        // Every required lookup throws if the id is missing or the view has another type, so the
        // layout must hold all eleven ids.
        fragment.iv_author_icon = Utils.findRequiredViewAsType(source, R.id.iv_author_icon, "field 'iv_author_icon'", ImageView.class);
        fragment.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
        fragment.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
        fragment.tv_time_send = Utils.findRequiredViewAsType(source, R.id.tv_time_send, "field 'tv_time_send'", TextView.class);
        fragment.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MsgGifTextView.class);
        fragment.tv_time_collect = Utils.findRequiredViewAsType(source, R.id.tv_time_collect, "field 'tv_time_collect'", TextView.class);
        fragment.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
        fragment.layout_voice = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'layout_voice'", RelativeLayout.class);
        // The field name and the view id differ here; the id user_message_item_content_layout is
        // what the layout must contain.
        fragment.voiceView = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'voiceView'", VoicePlayLinearLayout.class);
        fragment.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        fragment.voice_read = Utils.findRequiredViewAsType(source, R.id.voice_read, "field 'voice_read'", ImageView.class);
        MethodBeat.o(58929);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58930);
        ChatCollectSingleDetailFragment fragment = this.fragment;
        // A second unbind is rejected rather than ignored, so callers must unbind exactly once per
        // binding.
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58930);
            throw illegalStateException;
        }
        // The binding reference is cleared before the fields, so even if a later step throws, a
        // repeat call still fails with the same state error.
        this.fragment = null;
        fragment.iv_author_icon = null;
        fragment.tv_author_name = null;
        fragment.tv_uid = null;
        fragment.tv_time_send = null;
        fragment.tv_content = null;
        fragment.tv_time_collect = null;
        fragment.tv_from = null;
        fragment.layout_voice = null;
        fragment.voiceView = null;
        fragment.loading = null;
        fragment.voice_read = null;
        // The superclass clears its own bindings last, after this subclass has released its
        // fields.
        super.unbind();
        MethodBeat.o(58930);
    }
}
