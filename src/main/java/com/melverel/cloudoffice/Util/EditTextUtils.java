package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo.MemberInfoBuilder;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the draft key shared by the static draft methods below; all callers share this one value.
 */
public class EditTextUtils {
    /**
     * Empty until previewDraft runs with a logged-in user. saveDraft and clearDraft use whatever
     * key the last previewDraft set.
     */
    public static String conversationKey = "";
    /**
     * 草稿所属用户的键，与 conversationKey 同时由 previewDraft 设置，供其他页面清理草稿
     */
    public static String draftUserKey = "";
    //预览草稿
    public static void previewDraft(MsgReplyEditText replyEditText, String tid, int unUsed, String conversationId2) {
        MethodBeat.i(89129);
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
            // Key is the user id followed by conversation id with no separator, e.g. "u1" + "c9"
            // gives "u1c9".
            conversationKey = draftUserKey = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId() + conversationId2;
            // Preview mode is on only while the draft is restored and is switched off afterwards.
            replyEditText.setPreview(true);
            SavedMessage draft = DraftStore.getInstance().findDraftByUser(tid, conversationKey);
            if (draft != null) {
                replyEditText.recoverDraft(draft);
                draft.getShowContent().length();
            }
            replyEditText.setPreview(false);
        }
        MethodBeat.o(89129);
    }

    //保存草稿
    public static void saveDraft(MsgReplyEditText mMessageEditText, String tid, Context context) {
        MethodBeat.i(89130);
        // Text that is empty or only whitespace is not saved; the draft for this tid is deleted
        // instead.
        if (mMessageEditText.getText().toString().trim().length() > 0) {
            SavedMessage savedMessage = new SavedMessage();
            savedMessage.setContent(mMessageEditText.getDraftContent());
            savedMessage.setShowContent(mMessageEditText.getText().toString());
            savedMessage.setTid(tid);
            // The draft is stored under the key from the last previewDraft, not under a key built
            // from this call's arguments.
            savedMessage.setUserId(conversationKey);
            savedMessage.setSaveTime(System.currentTimeMillis());
            DraftStore.getInstance().saveDraft(savedMessage);
        } else {
            DraftStore.getInstance().deleteDraft(tid);
        }
        MethodBeat.o(89130);
    }

    //清理草稿
    public static void clearDraft() {
        MethodBeat.i(89131);
        DraftStore.getInstance().deleteDraftsByUser(conversationKey);
        MethodBeat.o(89131);
    }

    //插入选中成员
    public static void insertContactsMentions(ContactSelection contactSelection, MsgReplyEditText replyEditText) {
        MethodBeat.i(89132);
        List<CloudContact> contacts = contactSelection.getContacts();
        StringBuffer stringBuffer = new StringBuffer();
        for (CloudContact contact : contacts) {
            replyEditText.addEntity(new MemberInfoBuilder().withName(contact.getUserName())
                    .withId(contact.getUserId())
                    .build());
        }
        MethodBeat.o(89132);
    }

    //添加选中成员
    public static void insertContactsWithNames(ContactSelection contactSelection, MsgReplyEditText replyEditText) {
        MethodBeat.i(89133);
        List<CloudContact> contacts = contactSelection.getContacts();
        for (CloudContact contact : contacts) {
            String id = contact.getUserId();
            if (!TextUtils.isEmpty(contact.getGid())) {
                // With a group id the entity id becomes "userId_gid", e.g. "123_45". This is the
                // form restoreMentions parses back.
                id = id + "_" + contact.getGid();
            }
            replyEditText.addEntity(new MemberInfoBuilder().withName(contact.getUserName())
                    .withId(id)
                    .build());
        }
        MethodBeat.o(89133);
    }

    //插入成员@
    public static void insertMention(CloudContact selection, MsgReplyEditText replyEditText) {
        MethodBeat.i(89134);
        String userId = selection.getUserId();
        String userName = selection.getUserName();
        int cursor = replyEditText.getSelectionStart();
        String content = replyEditText.getText().toString();
        // '@' is inserted only when there is a character before the cursor and it is not already
        // '@'. At position 0, or when no selection exists (-1), nothing is inserted.
        if (cursor - 1 >= 0 && content.charAt(cursor - 1) != '@') {
            replyEditText.getText().insert(cursor, "@");
        }
        replyEditText.addEntity(new MemberInfoBuilder().withName(userName)
                .withId(userId)
                .build());
        MethodBeat.o(89134);
    }

    public static void restoreMentions(String gid, String originalContent, MsgReplyEditText replyEditText) {
        MethodBeat.i(89135);

        // 空参数校验
        if (TextUtils.isEmpty(originalContent)) {
            MethodBeat.o(89135);
            return;
        }

        // Group 1 is the whole mention ("@123_45") and group 2 is the id part ("123_45"). The lazy
        // prefix lets find() step through the mentions in order.
        Pattern pattern = Pattern.compile(".*?(@(\\d+(_\\d+)?)).*?");
        Matcher matcher = pattern.matcher(originalContent);
        String contentToMatch = originalContent;
        int count = 0;
        // One builder is reused for every match; name and id are set again before each build.
        MemberInfoBuilder builder = new MemberInfoBuilder();

        // 遍历所有匹配项
        while (matcher.find()) {
            count++;
            String fullMatch = matcher.group(1);
            String userIdWithGid = matcher.group(2);

            String userId, userGid;
            // 分割用户ID和群组ID
            if (userIdWithGid.contains("_")) {
                // "123_45" splits into user id "123" and group id "45". Ids without a suffix fall
                // back to the gid argument.
                String[] split = userIdWithGid.split("_");
                userId = split[0];
                userGid = split[1];
            } else {
                userId = userIdWithGid;
                userGid = gid;
            }

            // 获取联系人信息
            CloudContact cachedContact =
                    CloudContactHelper.getInstance().findOrFetchContact(userGid, userId);
            // Without a contact, the raw user id is shown as the name.
            String displayName = (cachedContact != null) ? cachedContact.getUserName() : userId;

            // 定位匹配位置
            int atPosition = contentToMatch.indexOf(fullMatch);
            if (atPosition != -1) {
                // 计算分割位置
                int splitIndex = fullMatch.length() + atPosition;
                // 分割并处理内容
                String segment = contentToMatch.substring(0, splitIndex);
                // Only the text before the '@' is appended; the mention itself is added as an
                // entity.
                replyEditText.append(segment, 0, atPosition);

                // 添加成员信息
                replyEditText.addEntity(builder.withName(displayName)
                        .withId(userIdWithGid)
                        .build());

                // 更新剩余内容
                contentToMatch = contentToMatch.substring(splitIndex).trim();
            }
        }

        // 最终处理
        if (count == 0) {
            // 没有匹配项时的处理
            replyEditText.setText(originalContent);
        } else {
            // 追加剩余内容
            replyEditText.append(contentToMatch);
        }

        MethodBeat.o(89135);
    }
}
