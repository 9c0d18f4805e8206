package com.melverel.cloudoffice.UI.Message.builder;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会话列表显示内容构建类
 * <p>
 * 会话 N801071 显示时将变为 群聊
 *
 */
public class RecentContactContentBuilder extends ContentBuilder<FlaggedSpannableText> {

    @Override
    public FlaggedSpannableText build() {
        return buildMessage();
    }

    public FlaggedSpannableText buildMessage() {
        Logger.debug("RecentContactContentBuilder tid=" + tid);

        // The draft is looked up first because its save time is compared with seq further down.
        SavedMessage message = DraftStore.getInstance().findRecruitDraft(tid, showHint);

        FlaggedSpannableText spanContent = new FlaggedSpannableText();

        // content must be non-null here, because the StringBuffer constructor throws
        // NullPointerException on null.
        content = MessageUtils.trimIdeographicSpaces(content);

        StringBuffer sb = new StringBuffer(content);

        boolean isDpt = MessageUtils.isGroupFlagged(tid);
        String nickName = "";
        // A sender label is added only for group sessions, or for session N801071 when a sender is
        // set. A senderId of "0" never gets a label.
        if (MessageUtils.getMessageType(tid) == ChatMessage3.MessageType.MSG_TYPE_GROUP || (tid.equals("N801071") && !TextUtils.isEmpty(senderId))) {
            if (!senderId.equals("0")) {
                // For your own messages, the localized R.string.bnp label is used instead of a
                // member name.
                if (senderId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                    nickName = YYWCloudOfficeApplication.getInstance().getString(R.string.bnp) + ": ";
                } else {
                    GroupMemberCard member = new ContactTitleResolver().setGid(gid).setTid(tid).setUid(senderId).build();
                    if (member != null) {
                        boolean isMissing = TextUtils.isEmpty(member.getName());
                        if (member.isShowDpt() && !TextUtils.isEmpty(member.getGroup())) {
                            // When the member name is empty, the raw senderId is used with no ": "
                            // suffix, and the text is left unflagged.
                            nickName = isMissing ? senderId : member.getName() + "-" + member.getGroup() + ": ";
                        } else {
                            nickName = isMissing ? senderId : member.getName() + ": ";
                        }
                        // The text is flagged only when a member name was found.
                        spanContent.setFlagged(!isMissing);
                    } else {
                        nickName = senderId + ": ";
                        spanContent.setFlagged(false);
                    }
                }
            }
        }

        StringBuffer resultSb = new StringBuffer();
        // Each "@" followed by digits is treated as a user id. For example, "hi @1234 ok" becomes
        // "hi @Name ok", with the name taken from resolveGroupName.
        Matcher m = Pattern.compile("@[0-9]+").matcher(sb);
        boolean findResult = m.find();
        String contentStr;
        String group;
        if (findResult) {
            while (findResult) {
                contentStr = m.group();
                if (contentStr.startsWith("@")) {
                    group = MessageUtils.resolveGroupName(gid, tid, m.group().substring(1, m.group().length()), isDpt);
                    if (m.group().substring(1, m.group().length()).equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                    }
                    // Copies the text before the match, then the replacement, into resultSb.
                    m.appendReplacement(resultSb, Matcher.quoteReplacement("@" + group));
                }
                findResult = m.find();
            }
        }
        // Copies everything after the last match. With no match at all, resultSb holds the whole
        // content unchanged.
        m.appendTail(resultSb);

        FlaggedSpannableText prefixSpan = new FlaggedSpannableText();
        TagTextBuilder tagBuilder = new TagTextBuilder();
        // groupChat is overwritten here. It stays true only for group sessions, and, when targetId
        // is set, only if the target is not the current user.
        if (!TextUtils.isEmpty(targetId)) {
            // 仅群聊且目标不是当前用户时，才标记@我
            groupChat = groupChat && (MessageUtils.getMessageType(tid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) && !targetId.equals(AccountUtil.getCurrentUid());
        } else {
            groupChat = groupChat && (MessageUtils.getMessageType(tid) == ChatMessage3.MessageType.MSG_TYPE_GROUP);
        }

        // When a draft exists and tagging is on, the draft text may be shown in place of the
        // message.
        if (showAt && message != null) {
            tagBuilder.setMention(true).setAtMe(groupChat).setAtAll(pinned).setMessage(prefixSpan).appendTags();
            if (groupChat || pinned) {
                spanContent.append(prefixSpan).append(nickName).append(resultSb);
            } else {
                // If seq is at or after the draft's save time, the message is the newer one, so
                // the content is shown with resolved mentions. Otherwise the draft text is
                // shown with emotion tags formatted and no sender label.
                if (this.seq >= message.getSaveTime()) {
                    spanContent.append(prefixSpan).append(nickName).append(resultSb);
                } else {
                    contentStr = MessageUtils.formatEmotionTags(new StringBuffer(message.getShowContent()).toString());
                    spanContent.append(prefixSpan).append(contentStr);
                }
            }
        } else {
            // With no draft, or with showAt off, the order is tags, then sender label, then the
            // resolved content.
            tagBuilder.setAtAll(pinned).setAtMe(groupChat).setMessage(prefixSpan).appendTags();
            spanContent.append(prefixSpan).append(nickName).append(resultSb);
        }

        return spanContent;
    }

}
