package com.melverel.cloudoffice.UI.Message.builder2;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * Builds a type 0 text message from TaggedText; other input types yield null.
 */
public class ChatTextBuilder extends MessageBuilder {

    public ChatTextBuilder(String gid, String uid, boolean isCrossGroup) {
        super(gid, uid, isCrossGroup);
    }

    public ChatTextBuilder() {
        super();
    }

    @Override
    public ChatMessage3 build(Object data) {
        if (data instanceof TaggedText) {
            TaggedText t = (TaggedText) data;
            message.setContent(MessageUtils.formatContent(t.getText()));
            message.setFlagged(t.getFlagged());
            message.setChecked(t.getChecked());

            LinkSpanBuilder<FlaggedSpannableText> sp = new ChatContentBuilder();
            // Prefix, suffix and keyword must already be on the message, since the span builder
            // reads them here.
            sp.setIgnoredStrings(message.getIgnoredStrings()).setPrefix(message.getPrefix()).setSuffix(message.getSuffix()).setKeyword(message.getKeyword());
            message.setFlaggedText(sp.build());
            message.setMessageType(0);
            // 设置@符号
            message.setAtIndex(message.getKeyword().indexOf("@"));
            return message;
        }
        return null;
    }
}
