package com.melverel.cloudoffice.UI.Message.builder;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联系人显示内容构建类
 *
 */

public class ContactContentBuilder extends ContentBuilder<FlaggedSpannableText> {

    protected CloudContact contact;

    @Override
    public FlaggedSpannableText build() {
        return buildMessage();
    }

    public ContactContentBuilder setContact(CloudContact entity) {
        contact = entity;
        return this;
    }

    /**
     * Same layout as the recent-contact preview, but the sender name comes from the contact and
     * the draft is found by tid alone.
     */
    public FlaggedSpannableText buildMessage() {
        FlaggedSpannableText spanContent = new FlaggedSpannableText();
        // Empty or null content returns an empty span before anything else is dereferenced.
        if (TextUtils.isEmpty(content)) {
            return spanContent;
        }

        StringBuffer sb = new StringBuffer(content);
        boolean isDpt = MessageUtils.isGroupFlagged(tid);
        String nickName = "";
        if (!senderId.equals("0")) {
            if (senderId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                nickName = YYWCloudOfficeApplication.getInstance().getString(R.string.bnp) + ": ";
            } else {
                // contact must be set through setContact whenever the sender is neither self nor
                // "0". If the user name is empty, the user id is used without the ": " suffix.
                if (TextUtils.isEmpty(contact.getUserName())) {
                    nickName = contact.getUserId();
                } else {
                    nickName = contact.getUserName() + ": ";
                }
            }
        }

        StringBuffer resultSb = new StringBuffer();
        Matcher m = Pattern.compile("@[0-9]+").matcher(sb);
        boolean findResult = m.find();
        if (findResult) {
            while (findResult) {
                String atUid = m.group();
                if (atUid.startsWith("@")) {
                    String groupName = MessageUtils.resolveGroupName(gid, tid, m.group().substring(1, m.group().length()), isDpt);
                    if (m.group().substring(1, m.group().length()).equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                    }
                    m.appendReplacement(resultSb, Matcher.quoteReplacement("@" + groupName));
                }
                findResult = m.find();
            }
        }
        m.appendTail(resultSb);

        FlaggedSpannableText prefixSpan = new FlaggedSpannableText();
        TagTextBuilder tagBuilder = new TagTextBuilder();
        // The at-me mark is kept only in group sessions where the sender is not the current user.
        groupChat = groupChat && !senderId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())
                && (MessageUtils.getMessageType(tid) == ChatMessage3.MessageType.MSG_TYPE_GROUP);

        SavedMessage message = DraftStore.getInstance().findDraft(tid);

        if (showAt && message != null) {
            tagBuilder.setMention(true).setAtMe(groupChat).setAtAll(pinned).setMessage(prefixSpan).appendTags();
            if (groupChat || pinned) {
                spanContent.append(prefixSpan).append(nickName).append(resultSb);
            } else {
                String contentStr;
                // Shows the message content when seq is at or after the draft's save time;
                // otherwise shows the draft text with emotion tags formatted.
                if (this.seq >= message.getSaveTime()) {
                    contentStr = resultSb.toString();
                } else {
                    contentStr = MessageUtils.formatEmotionTags(new StringBuffer(message.getShowContent()).toString());
                }

                spanContent.append(prefixSpan).append(contentStr);
            }
        } else {
            tagBuilder.setAtAll(pinned).setAtMe(groupChat).setMessage(prefixSpan).appendTags();
            spanContent.append(prefixSpan).append(nickName).append(resultSb);
        }

        return spanContent;
    }
}
