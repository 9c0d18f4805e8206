package com.melverel.cloudoffice.UI.Message.entity;

import android.text.Html;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactContentBuilder;
import com.melverel.cloudoffice.UI.Message.model.EntityMapModel;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.notify.ReadStateManager;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds RecentContact rows for the recent-chats list from server JSON, merging in the locally
 * cached last message, read state, group or contact info and any draft.
 */
public class RecentContactBuilder extends BaseEntity2<MessageContactEntity> {

    /**
     * Handles only type 2 and types 1/501013; any other type returns null. Any exception during
     * the build is logged and also returns null, so callers must check for null.
     */
    public RecentContact buildContact(JSONObject jsonObject) {
        MethodBeat.i(56643);
        RecentContact recentContact = null;
        try {
            // Role-0 cached messages, keyed by contact id, can override the server's last message
            // when they are newer.
            List list = MessageStore.getInstance().getMessagesOfRole0();
            Map<String, ChatMessage3> msgMap = new EntityMapModel().setList(list).toMap();
            int type = jsonObject.optInt("type");
            Logger.debug("buildContact id=" + jsonObject.optString("contact_id"));
            AnrTraceCopier.log(8, "buildContact inst=" + jsonObject.toString());
            switch (type) {
                case 2: { //讨论组
                    recentContact = new RecentContact();
                    recentContact.setCreater(jsonObject.optString("creater"));
                    // deny_notify of 1 disables notifications (ImNotify 0); any other value,
                    // including a missing key, enables them (1).
                    recentContact.setImNotify(jsonObject.optInt("deny_notify") == 1 ? 0 : 1);
                    recentContact.setMid(jsonObject.optString("mid"));
                    recentContact.setGid(jsonObject.optString("gid"));
                    recentContact.setTid(jsonObject.optString("contact_id"));
                    recentContact.setType(jsonObject.optInt("type"));
                    recentContact.setFromId(jsonObject.optString("from_id"));
                    recentContact.setAtMe(jsonObject.optInt("at"));
                    recentContact.setNewInform(jsonObject.optInt("new_inform") == 1);
                    // A group with no messages yet has send_time 0, so its create_time is used
                    // instead to keep it placed sensibly in the list.
                    if (jsonObject.optLong("send_time") == 0) {
                        recentContact.setSendTime(jsonObject.optLong("create_time"));
                    } else {
                        recentContact.setSendTime(jsonObject.optLong("send_time"));
                    }
                    recentContact.setUnread(jsonObject.optInt("unread"));
                    String mid2 = ReadStateManager.getInstance().getLastReadMid(recentContact.getTid());
                    // mid values are compared as strings. If the mid is at or below the locally
                    // recorded read mid, the row is already read and the server unread count is
                    // dropped. For example, mid "105" against read mid "107" clears unread.
                    if ((null != mid2) && (recentContact.getMid().compareTo(mid2) <= 0)) {
                        recentContact.setUnread(0);
                    }
                    String msgbody = MessageUtils.formatEmotionTags(jsonObject.optString("body"));
                    ChatMessage3 cacheMsg = null;
                    if (msgMap != null) {
                        cacheMsg = msgMap.get(recentContact.getTid());
                    }
                    // A cached message that failed to send is ignored. A newer successfully sent
                    // local message replaces the time, mid, sender and preview text, and either
                    // way the row is marked as not in a sending state.
                    if (cacheMsg != null && cacheMsg.getSendError() == null) {
                        if (cacheMsg.getSendTime() > recentContact.getSendTime()) {
                            recentContact.setSendTime(cacheMsg.getSendTime());
                            recentContact.setMid(cacheMsg.getMid());
                            recentContact.setFromId(cacheMsg.getFromId());
                            msgbody = MessageUtils.formatEmotionTags(MessageUtils.getMessageText(cacheMsg));
                        }
                        recentContact.setSendState(false);
                    }
                    Tgroup group = TgroupManager.getInstance().getTgroupByTid(recentContact.getTid());
                    if (group != null) {
                        recentContact.setFace(group.getFace());
                        recentContact.setName(group.getName());
                        recentContact.setCompany(group.isCompany());
                        recentContact.setCross(group.isCross());
                        recentContact.setCrossTwoMember(MessageUtils.isSmallGroup(group));
                        // The group counts as the current company's contact if its gid matches the
                        // current user code or it is a company group. Otherwise the logo comes
                        // from the matching account group, and CurCompanyContact stays unchanged
                        // if none is found.
                        if (!TextUtils.isEmpty(group.getGid()) && !TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                                && group.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                            recentContact.setCurCompanyContact(true);
                        } else {
                            if (group.isCompany()) {
                                recentContact.setCurCompanyContact(true);
                            } else {
                                AccountManager2.AccountGroup account = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(group.getGid());
                                if (null != account) {
                                    recentContact.setLogo(account.getUrl());
                                    recentContact.setCurCompanyContact(false);
                                }
                            }
                        }
                    } else {
                        // When the group is not cached locally, a placeholder name string resource
                        // is shown with an empty face.
                        recentContact.setFace("");
                        recentContact.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.bo9));
                    }
                    // The body may contain HTML markup, so it is reduced to plain text. An empty
                    // body is passed through as is, without calling fromHtml.
                    if (!TextUtils.isEmpty(msgbody)) {
                        recentContact.setContent(Html.fromHtml(msgbody).toString());
                    } else {
                        recentContact.setContent(msgbody);
                    }
                    // Sort time is the later of the draft save time and the send time, so a fresh
                    // draft lifts the chat up the list. On equal times the draft time wins, which
                    // is the same value.
                    SavedMessage result = DraftStore.getInstance().findDraft(recentContact.getTid());
                    if (result != null) {
                        long saveTime = result.getSaveTime();
                        if (saveTime >= recentContact.getSendTime()) {
                            recentContact.setSortTime(saveTime);
                        } else {
                            recentContact.setSortTime(recentContact.getSendTime());
                        }
                    } else {
                        recentContact.setSortTime(recentContact.getSendTime());
                    }
                    Logger.debug("RecentContactContentBuilder RecentContactListBuilder");
                    // The preview must be built last, because it reads the final gid, sender,
                    // content and send time after the cache overrides.
                    FlaggedSpannableText builderContent = new RecentContactContentBuilder()
                            .setGid(recentContact.getGid())
                            .setTid(recentContact.getTid())
                            .setContent(recentContact.getContent())
                            .setSenderId(recentContact.getFromId())
                            .setSeq(recentContact.getSendTime())
                            .setPinned(recentContact.isAtMe())
                            .setGroupChat(recentContact.isNewInform())
                            .build();
                    recentContact.setBuilderContent(builderContent);
                    recentContact.setFixContacts(jsonObject.optInt("fix_contacts"));
                    break;
                }
                // Single chats take the raw send_time with no create_time fallback. Unlike group
                // rows, the body is stored without HTML stripping.
                case 1:
                case 501013: { //单人聊天
                    recentContact = new RecentContact();
                    recentContact.setTid(jsonObject.optString("contact_id"));
                    recentContact.setType(jsonObject.optInt("type"));
                    recentContact.setGid(jsonObject.optString("gid"));
                    recentContact.setSendTime(jsonObject.optLong("send_time"));
                    recentContact.setMid(jsonObject.optString("mid"));
                    recentContact.setFromId(jsonObject.optString("from_id"));
                    String body = MessageUtils.formatEmotionTags(jsonObject.optString("body"));
                    recentContact.setUnread(jsonObject.optInt("unread"));
                    String mid = ReadStateManager.getInstance().getLastReadMid(recentContact.getTid());
                    if ((null != mid) && (recentContact.getMid().compareTo(mid) <= 0)) {
                        Logger.debug("setRead compareId=" + mid);
                        recentContact.setUnread(0);
                    }
                    ChatMessage3 chatMessage3 = null;
                    if (msgMap != null) {
                        chatMessage3 = msgMap.get(recentContact.getTid());
                    }
                    if (chatMessage3 != null && chatMessage3.getSendError() == null) {
                        if (chatMessage3.getSendTime() > recentContact.getSendTime()) {
                            recentContact.setSendTime(chatMessage3.getSendTime());
                            recentContact.setMid(chatMessage3.getMid());
                            recentContact.setFromId(chatMessage3.getFromId());
                            body = MessageUtils.formatEmotionTags(MessageUtils.getMessageText(chatMessage3));
                        }
                        recentContact.setSendState(false);
                    }
                    // A contact found in the current company forces gid to the current user code.
                    // Otherwise the contact is looked up or fetched by the JSON gid, and the tid
                    // is used as the name if that also fails.
                    CloudContact cloudContact = CloudContactHelper.getInstance().getCurrentContact(recentContact.getTid());
                    recentContact.setCurCompanyContact(cloudContact != null);
                    if (recentContact.isCurCompanyContact()) {
                        recentContact.setName(cloudContact.getUserName());
                        recentContact.setFace(cloudContact.getFullFaceUrl());
                        recentContact.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                        AccountManager2.AccountGroup currentGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                        recentContact.setLogo(currentGroup != null ? currentGroup.getUrl() : "");
                    } else {
                        cloudContact = CloudContactHelper.getInstance().findOrFetchContact(recentContact.getGid(), recentContact.getTid());
                        if (cloudContact != null) {
                            recentContact.setName(cloudContact.getUserName());
                            recentContact.setFace(cloudContact.getFullFaceUrl());
                            AccountManager2.AccountGroup account = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(recentContact.getGid());
                            recentContact.setLogo(account != null ? account.getUrl() : "");
                        } else {
                            recentContact.setName(recentContact.getTid());
                            recentContact.setFace("");
                            recentContact.setLogo("");
                        }
                    }
                    SavedMessage draft = DraftStore.getInstance().findDraft(recentContact.getTid());
                    if (draft != null) {
                        long saveTime = draft.getSaveTime();
                        if (saveTime >= recentContact.getSendTime()) {
                            recentContact.setSortTime(saveTime);
                        } else {
                            recentContact.setSortTime(recentContact.getSendTime());
                        }
                    } else {
                        recentContact.setSortTime(recentContact.getSendTime());
                    }
                    recentContact.setImNotify(jsonObject.optInt("deny_notify") == 1 ? 0 : 1);
                    recentContact.setContent(body);
                    Logger.debug("RecentContactContentBuilder RecentContactListBuilder");
                    FlaggedSpannableText builderContent = new RecentContactContentBuilder()
                            .setGid(recentContact.getGid())
                            .setTid(recentContact.getTid())
                            .setContent(recentContact.getContent())
                            .setSenderId(recentContact.getFromId())
                            .setPinned(false)
                            .setGroupChat(recentContact.isNewInform())
                            .setSeq(recentContact.getSendTime())
                            .build();
                    recentContact.setBuilderContent(builderContent);
                    recentContact.setFixContacts(jsonObject.optInt("fix_contacts"));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnrTraceCopier.log(8, "buildContact Exception=" + e.getMessage());
            MethodBeat.o(56643);
            return null;
        }
        MethodBeat.o(56643);
        return recentContact;
    }

    //简单的return,省掉很多冗余操作
    public RecentContact buildSimpleContact(JSONObject jsonObject) {
        MethodBeat.i(56644);
        Logger.debug("buildContact id=" + jsonObject.optString("contact_id"));
        AnrTraceCopier.log(8, "buildContact inst=" + jsonObject.toString());
        RecentContact recentContact = new RecentContact();
        recentContact.setTid(jsonObject.optString("contact_id"));
        recentContact.setGid(jsonObject.optString("gid"));
        recentContact.setSendTime(jsonObject.optLong("send_time"));
        recentContact.setMid(jsonObject.optString("mid"));
        recentContact.setFromId(jsonObject.optString("from_id"));
        String body = MessageUtils.formatEmotionTags(jsonObject.optString("body"));
        recentContact.setUnread(jsonObject.optInt("unread"));
        recentContact.setFace(jsonObject.optString("face_l"));
        String mid = ReadStateManager.getInstance().getLastReadMid(recentContact.getTid());
        if ((null != mid) && (recentContact.getMid().compareTo(mid) <= 0)) {
            Logger.debug("setRead compareId=" + mid);
            recentContact.setUnread(0);
        }
        List list = MessageStore.getInstance().getMessagesOfRole1();
        Map<String, ChatMessage3> msgMap = new EntityMapModel().setList(list).toMap();
        ChatMessage3 chatMessage3 = null;
        if (msgMap != null) {
            chatMessage3 = msgMap.get(recentContact.getTid());
        }
        if (chatMessage3 != null && chatMessage3.getSendError() == null) {
            if (chatMessage3.getSendTime() > recentContact.getSendTime()) {
                recentContact.setSendTime(chatMessage3.getSendTime());
                recentContact.setMid(chatMessage3.getMid());
                recentContact.setFromId(chatMessage3.getFromId());
                body = MessageUtils.formatEmotionTags(MessageUtils.getMessageText(chatMessage3));
            }
            recentContact.setSendState(false);
        }
        //草稿
        SavedMessage draft = DraftStore.getInstance().findDraft(recentContact.getTid());
        if (draft != null) {
            long saveTime = draft.getSaveTime();
            if (saveTime >= recentContact.getSendTime()) {
                recentContact.setSortTime(saveTime);
            } else {
                recentContact.setSortTime(recentContact.getSendTime());
            }
        } else {
            recentContact.setSortTime(recentContact.getSendTime());
        }
        recentContact.setImNotify(jsonObject.optInt("deny_notify") == 1 ? 0 : 1);
        recentContact.setContent(body);
        Logger.debug("RecentContactContentBuilder RecentContactListBuilder");
        FlaggedSpannableText builderContent = new RecentContactContentBuilder()
                .setGid(recentContact.getGid())
                .setTid(recentContact.getTid())
                .setContent(recentContact.getContent())
                .setSenderId(recentContact.getFromId())
                .setPinned(false)
                .setGroupChat(recentContact.isNewInform())
                .setSeq(recentContact.getSendTime())
                .build();
        recentContact.setBuilderContent(builderContent);
        recentContact.setFixContacts(jsonObject.optInt("fix_contacts"));

        MethodBeat.o(56644);
        return recentContact;
    }
}
