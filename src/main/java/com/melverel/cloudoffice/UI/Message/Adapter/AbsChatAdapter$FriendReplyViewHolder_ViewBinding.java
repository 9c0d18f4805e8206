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
 * Binds a reply message: the message text and layout, the quoted-message frame, the replied user's
 * name and uid, and one layout per quote type. Every view is required.
 */
public class AbsChatAdapter$FriendReplyViewHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendReplyViewHolder target;

    @UiThread
    public AbsChatAdapter$FriendReplyViewHolder_ViewBinding(AbsChatAdapter.FriendReplyViewHolder friendReplyViewHolder, View view) {
        super(friendReplyViewHolder, view);
        MethodBeat.i(57827);
        this.target = friendReplyViewHolder;
        // As in the normal text holder, itemtitle and the content layout are rebound as required
        // over the superclass's optional lookups.
        friendReplyViewHolder.contentView = Utils.findRequiredViewAsType(view, R.id.itemtitle, "field 'contentView'", MsgGifTextView.class);
        friendReplyViewHolder.contentLayout = Utils.findRequiredViewAsType(view, R.id.user_message_item_content_layout, "field 'contentLayout'", LinearLayout.class);
        // fl_quote_message is typed FrameLayout here; the layout must declare that class under
        // this id.
        friendReplyViewHolder.quoteMessageLayout = Utils.findRequiredViewAsType(view, R.id.fl_quote_message, "field 'quoteMessageLayout'", FrameLayout.class);
        friendReplyViewHolder.replyLastName = Utils.findRequiredViewAsType(view, R.id.reply_last_name, "field 'replyLastName'", TextView.class);
        friendReplyViewHolder.replyLastUid = Utils.findRequiredViewAsType(view, R.id.reply_last_uid, "field 'replyLastUid'", TextView.class);
        // Four quote layouts cover file, file_115, voice and normal quotes. All must exist in the
        // layout even though a message shows only some of them.
        friendReplyViewHolder.llQuoteMessageFile = Utils.findRequiredViewAsType(view, R.id.ll_quote_message_file, "field 'llQuoteMessageFile'", LinearLayout.class);
        friendReplyViewHolder.llQuoteMessageFile115 = Utils.findRequiredViewAsType(view, R.id.ll_quote_message_file_115, "field 'llQuoteMessageFile115'", LinearLayout.class);
        friendReplyViewHolder.llQuoteMessageVoice = Utils.findRequiredViewAsType(view, R.id.ll_quote_message_voice, "field 'llQuoteMessageVoice'", LinearLayout.class);
        friendReplyViewHolder.llQuoteMessageNormal = Utils.findRequiredViewAsType(view, R.id.ll_quote_message_normal, "field 'llQuoteMessageNormal'", LinearLayout.class);
        MethodBeat.o(57827);
    }

    @Override // com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$FriendBaseViewHolder_ViewBinding, com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter$AbsBaseViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(57828);
        AbsChatAdapter.FriendReplyViewHolder friendReplyViewHolder = this.target;
        // The nine fields are cleared in binding order, then super.unbind releases the friend and
        // base views.
        if (friendReplyViewHolder != null) {
            this.target = null;
            friendReplyViewHolder.contentView = null;
            friendReplyViewHolder.contentLayout = null;
            friendReplyViewHolder.quoteMessageLayout = null;
            friendReplyViewHolder.replyLastName = null;
            friendReplyViewHolder.replyLastUid = null;
            friendReplyViewHolder.llQuoteMessageFile = null;
            friendReplyViewHolder.llQuoteMessageFile115 = null;
            friendReplyViewHolder.llQuoteMessageVoice = null;
            friendReplyViewHolder.llQuoteMessageNormal = null;
            super.unbind();
            MethodBeat.o(57828);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57828);
        throw illegalStateException;
    }
}
