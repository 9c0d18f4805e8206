package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.BlankEvent;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.List;

public class RecruitRecentContactBuilder extends RecentContactUpdater {

    public RecruitRecentContactBuilder(Context context) {
        super(context);
        contentBuilder = new RecentContactContentBuilder();
    }

    @Override
    protected RecentContact currentContact() {
        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);

            // Matches a 501013 contact by either its fromId or its tid against chatId, but only
            // when chatType is 1.
            if (chatType == 1 && contact.getType() == 501013 &&
                    (contact.getFromId().equals(chatId) || contact.getTid().equals(chatId))) {
                return contact;
            }
        }

        return null;
    }

    @Override
    protected void updateContact(RecentContact contact, ChatMessage3 message) {
        // This value is overwritten by the cache totals below whenever the cache holds entries.
        contact.setUnread(unreadCount + contact.getImNotifyUnreadCount());
        int sumImNotifyUnreadCount = 0;
        int sumUnread = 0;
        Object objCmd = MemoryCache.getInstance().get("recruit_contact_cache");

        if (objCmd != null) {
            List<RecentContact> cmdRecentContactGroups = (List<RecentContact>) objCmd;
            if (!cmdRecentContactGroups.isEmpty()) {
                for (RecentContact refContact : cmdRecentContactGroups) {
                    //如果刷新的是主页面下的ImNotify
                    if (context instanceof MainActivity) {
                        // The entry for this sender takes the new unreadCount. Entries with the
                        // ImNotify flag count as unread, and the others as ImNotify unread. For
                        // example, 2 plus 3 gives an unread total of 5.
                        if (refContact.getTid().equals(contact.getFromId())) {
                            if (!refContact.isImNotify()) {
                                refContact.setImNotifyUnreadCount(unreadCount);
                                sumImNotifyUnreadCount += refContact.getImNotifyUnreadCount();
                            } else {
                                refContact.setUnread(unreadCount);
                                sumUnread += refContact.getUnread();
                            }
                            //RecentContact冲群招人的contact 设置联系人名称
                            if (contact.getType() == 501013) {
                                message.setName(refContact.getName());
                                message.setStatus(1);
                            }
                        } else {
                            if (!refContact.isImNotify()) {
                                sumImNotifyUnreadCount += refContact.getImNotifyUnreadCount();
                            } else {
                                sumUnread += refContact.getUnread();
                            }
                        }
                    }
                }
                contact.setUnread(sumUnread + sumImNotifyUnreadCount);
                contact.setImNotifyUnreadCount(sumImNotifyUnreadCount);
                finish(contact);
            } else {
                // If the cache is empty or missing, a BlankEvent is posted and updater.finish is
                // not called.
                EventBusUtil.post(new BlankEvent());
            }
        } else {
            EventBusUtil.post(new BlankEvent());
        }
    }

    @Override
    protected void fillContact(RecentContact contact, ChatMessage3 message) {
        if (contact.getType() == 4) {
            message.setName("");
        }
    }

    @Override
    protected void onNoContact() {
        EventBusUtil.post(new BlankEvent());
    }

    public String chatId;
    public int chatType;
    public int unreadCount;

}
