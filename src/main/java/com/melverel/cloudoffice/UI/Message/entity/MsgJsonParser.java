package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a ChatMessage3 from one message JSON object, using the message type, user id and source
 * type given at construction.
 */
public class MsgJsonParser extends BaseEntity2<ChatMessage3> {

    /**
     * One builder instance is reused for every build in parse, so each use must set all of its
     * fields again before build().
     */
    private LinkSpanBuilder<FlaggedSpannableText> messageBuilder;
    private String msgType;
    private String userId;
    private int sourceType;

    public MsgJsonParser(String uid, String type, int sourceType) {
        this.msgType = type;
        this.userId = uid;
        this.sourceType = sourceType;
        messageBuilder = new ChatContentBuilder();
    }

    public ChatMessage3 parse(JSONObject json) throws JSONException {
        ChatMessage3 ent = new ChatMessage3();
        ent.setSourceType(sourceType);
        // MessageParser fills the base fields first, because every later step reads sender, owner,
        // text and mention data from ent.
        new MessageParser().parseMessage(ent, json, userId);
        // A missing "friend_read" key gives 0 through optInt.
        ent.setReadState(json.optInt("friend_read"));
        ent.setShowSender(false);
        // Group messages keep read and unread counts, and always show the owner as the display
        // user.
        if (MessageUtils.getMessageType(msgType) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            ent.setReadCount(json.optInt("read_count"));
            ent.setUnreadCount(json.optInt("unread_count"));

            // Any positive read count marks the message read, even when "friend_read" was 0. For
            // example, read_count 3 gives read state 1.
            if (json.optInt("read_count") > 0) {
                ent.setReadState(1);
            }
            ent.setDisplayUserId(ent.getOwnerId());

            // indexOf returns -1 when the text has no "@".
            ent.setAtIndex(ent.getText().indexOf("@"));

            messageBuilder
                    .setPrefix(ent.getSenderName())
                    .setColorRes(TextUtils.isEmpty(ent.getMentionText()) ? R.color.ug : R.color.cb)
                    .setSuffix(ent.getDisplayName())
                    .setKeyword(ent.getText())
                    .setHighlight(ent.isHighlighted());

            ent.setDisplayContent(messageBuilder.build());
        } else {
            // A message sent by the current user shows the owner id. Any other message shows the
            // sender id.
            if (ent.getSenderId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())) {
                ent.setDisplayUserId(ent.getOwnerId());
            } else {
                ent.setDisplayUserId(ent.getSenderId());
            }

            // A message that mentions the current user gets a read count of 1.
            if (ent.isAtMe()) {
                ent.setReadCount(1);
            }

            messageBuilder
                    .setPrefix(ent.getSenderName())
                    .setColorRes(TextUtils.isEmpty(ent.getMentionText()) ? R.color.ug : R.color.cb)
                    .setSuffix(ent.getDisplayName())
                    .setKeyword(ent.getText())
                    .setHighlight(ent.isHighlighted());
            ent.setDisplayContent(messageBuilder.build());

        }

        // At-content is built only when mention text is present. The second setAtContent replaces
        // the value set by the first one.
        if (!TextUtils.isEmpty(ent.getMentionText())) {
            messageBuilder
                    .setPrefix(ent.getSenderName())
                    .setColorRes(TextUtils.isEmpty(ent.getMentionText()) ? R.color.ug : R.color.cb)
                    .setSuffix(ent.getDisplayName())
                    .setKeyword(MessageUtils.formatEmotionTags(ent.getEmotionTags()))
                    .setHighlight(ent.isHighlighted());
            ent.setAtContent(messageBuilder.build());
            ent.setAtContent((FlaggedSpannableText) new ChatContentBuilder()
                    .setSuffix(ent.getDisplayName())
                    .setHighlight(ent.isHighlighted())
                    .setKeyword(ent.getKeyword())
                    .build());
        }

        // This is the last display-content assignment, so it is the value parse returns on ent.
        ent.setDisplayContent((FlaggedSpannableText) new ChatContentBuilder()
                .setSuffix(ent.getDisplayName())
                .setHighlight(ent.isHighlighted())
                .setKeyword(ent.getText())
                .build());


        return ent;
    }
}
