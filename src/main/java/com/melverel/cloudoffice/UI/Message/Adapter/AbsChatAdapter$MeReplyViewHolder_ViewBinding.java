package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds an outgoing reply row: the text body plus the quoted-message block with one container per
 * quote kind (file, file 115, voice, normal).
 */
public class AbsChatAdapter$MeReplyViewHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeReplyViewHolder target;

    @UiThread
    public AbsChatAdapter$MeReplyViewHolder_ViewBinding(AbsChatAdapter.MeReplyViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(57639);
        this.target = target;
        // The text body and its layout use the same ids as the plain-text row, so both layouts
        // must define them.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'contentView'", MsgGifTextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'contentLayout'", LinearLayout.class);
        // Every quote container is required, so the reply layout must include all of them even if
        // only one is shown for a given message.
        target.quoteMessageLayout = Utils.findRequiredViewAsType(source, R.id.fl_quote_message, "field 'quoteMessageLayout'", FrameLayout.class);
        target.replyLastName = Utils.findRequiredViewAsType(source, R.id.reply_last_name, "field 'replyLastName'", TextView.class);
        target.replyLastUid = Utils.findRequiredViewAsType(source, R.id.reply_last_uid, "field 'replyLastUid'", TextView.class);
        target.llQuoteMessageFile = Utils.findRequiredViewAsType(source, R.id.ll_quote_message_file, "field 'llQuoteMessageFile'", LinearLayout.class);
        target.llQuoteMessageFile115 = Utils.findRequiredViewAsType(source, R.id.ll_quote_message_file_115, "field 'llQuoteMessageFile115'", LinearLayout.class);
        target.llQuoteMessageVoice = Utils.findRequiredViewAsType(source, R.id.ll_quote_message_voice, "field 'llQuoteMessageVoice'", LinearLayout.class);
        target.llQuoteMessageNormal = Utils.findRequiredViewAsType(source, R.id.ll_quote_message_normal, "field 'llQuoteMessageNormal'", LinearLayout.class);
        MethodBeat.o(57639);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57640);
        AbsChatAdapter.MeReplyViewHolder target = this.target;
        // Guards against a double unbind; the first call nulls the target, so any later call
        // throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57640);
            throw illegalStateException;
        }
        // Clearing every view field lets the holder outlive its views without pinning them in
        // memory.
        this.target = null;
        target.contentView = null;
        target.contentLayout = null;
        target.quoteMessageLayout = null;
        target.replyLastName = null;
        target.replyLastUid = null;
        target.llQuoteMessageFile = null;
        target.llQuoteMessageFile115 = null;
        target.llQuoteMessageVoice = null;
        target.llQuoteMessageNormal = null;
        super.unbind();
        MethodBeat.o(57640);
    }
}
