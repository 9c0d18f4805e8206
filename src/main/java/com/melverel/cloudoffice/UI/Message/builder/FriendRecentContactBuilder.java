package com.melverel.cloudoffice.UI.Message.builder;


import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import rx.schedulers.Schedulers;

/**
 * 好友会话
 */
public class FriendRecentContactBuilder extends RecentContactUpdater {

    public FriendRecentContactBuilder(Context context) {
        super(context);
    }

    @Override
    protected RecentContact currentContact() {

        for (int i = 0; i < contacts.size(); i++) {

            RecentContact contact = contacts.get(i);

            // Recruit contacts (type 501013) are skipped so a friend chat never updates the
            // recruit entry.
            if (chatType != 1 && contact.getTid().equals(chatId) && contact.getType() != 501013) {
                return contact;
            }
        }

        return null;
    }

    @Override
    protected void updateContact(RecentContact contact, ChatMessage3 message) {

        Activity currentActivity = AppManager.getInstance().getTopActivity();

        // Unread is forced to 0 while this chat is the visible foreground screen.
        if ((YYWCloudOfficeApplication.getInstance().isForeground() && currentActivity instanceof GroupDetailActivity && chatId.equals(((GroupDetailActivity) currentActivity).getTid()))) {
            contact.setUnread(0);
        } else {
            contact.setUnread(unreadCount);
        }
    }

    @Override
    protected void fillContact(RecentContact contact, ChatMessage3 message) {

        // Only friend messages fill in profile data, and type 4 contacts are left alone. A contact
        // in the current company takes its name and logo from the current group. Others look the
        // contact up by sender, and if that fails the target id is shown as the name.
        if (MessageUtils.getMessageType(message.getTargetId()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND
                && contact.getType() != 4) {

            CloudContact cloudContact = CloudContactHelper.getInstance().getCurrentContact(message.getTargetId());

            contact.setCurCompanyContact(cloudContact != null);

            if (contact.isCurCompanyContact() && cloudContact != null) {

                // A non-empty remark name takes priority over the user name.
                contact.setName(TextUtils.isEmpty(cloudContact.getRemarkName()) ? cloudContact.getUserName() : cloudContact.getRemarkName());
                contact.setFace(cloudContact.getFullFaceUrl());
                contact.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                contact.setLogo(group == null ? "" : group.getUrl());
            } else {
                cloudContact = CloudContactHelper.getInstance().findOrFetchContact(message.getSenderId(), message.getTargetId());

                if (cloudContact != null) {
                    contact.setName(TextUtils.isEmpty(cloudContact.getRemarkName()) ? cloudContact.getUserName() : cloudContact.getRemarkName());
                    contact.setFace(cloudContact.getFullFaceUrl());
                    AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(message.getSenderId());
                    contact.setLogo(group == null ? "" : group.getUrl());
                } else {
                    contact.setName(message.getTargetId());
                    contact.setFace("");
                    contact.setLogo("");
                }
            }
        }
    }

    @Override
    protected void onNoContact() {
        // The contact is built on the io scheduler and added on the main thread. finish skips it
        // if it is null or already present.
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) subscriber -> {
            emitContacts(subscriber);
        }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(contact -> addContact((RecentContact) contact), (rx.functions.Action1<Throwable>) Throwable::printStackTrace);
    }

    private void emitContacts(rx.Subscriber subscriber) {
        subscriber.onNext(MessageUtils.buildRecentContact(chatId, messages, unreadCount));
        subscriber.onCompleted();
    }

    private void addContact(RecentContact contact) {
        if (contact != null && !contacts.contains(contact)) {
            contacts.add(contact);
            finish(contact);
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    public String chatId;
    public int chatType;
    private String gid;
    public int unreadCount;

    public FriendRecentContactBuilder setGid(String gid) {
        this.gid = gid;
        return this;
    }

}
