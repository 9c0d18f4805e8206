package com.melverel.cloudoffice.UI.Message.builder;



import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.BlankEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Request Entity : ChatMessage3
 * <p>
 * Response Entity : RecentContact
 */
public class ImRecentContactBuilder extends RecentContactLoader {

    protected ChatMessage3 message;
    private boolean forceSync;

    public ImRecentContactBuilder(Context context) {
        super(context);
        contentBuilder = new RecentContactContentBuilder();
    }

    public ImRecentContactBuilder setMessage(ChatMessage3 message) {
        this.message = message;
        return this;
    }

    public ImRecentContactBuilder setForceSync(boolean forceSync) {
        this.forceSync = forceSync;
        return this;
    }

    @Override
    public boolean load() {
        if (contacts != null) {
            AnrTraceCopier.log(Log.WARN, "ImPushFilterDataRecentContactBuilder push  message buildOfflineTopicList has contact");
            boolean found = false;
            int unreadCount = this.count;
            boolean actived = !message.isSelf();

            for (int i = 0; i < contacts.size(); i++) {

                RecentContact contact = contacts.get(i);

                // Chat type 1 matches the shared "N501013" conversation instead of one per chatId.
                // Because && binds tighter than ||, each side is tested on its own.
                if (chatType != 1 && contact.getTid().equals(chatId) ||
                        chatType == 1 && contact.getTid().equals("N501013")) {
                    found = true;
                    AnrTraceCopier.log(Log.WARN, "ImPushFilterDataRecentContactBuilder push  message buildOfflineTopicList find contact");

                    Activity currentActivity = AppManager.getInstance().getTopActivity();

                    // Unread is cleared when the chat is open in the foreground. It is also
                    // cleared when the message was sent by the current user and forceSync is not
                    // set.
                    if (!(YYWCloudOfficeApplication.getInstance().isForeground() && currentActivity instanceof GroupDetailActivity && chatId.equals(((GroupDetailActivity) currentActivity).getTid()))
                            && (actived || forceSync)) {
                        contact.setUnread(unreadCount);
                    } else {
                        AnrTraceCopier.log(Log.WARN, "ImPushFilterDataRecentContactBuilder push  message buildOfflineTopicList currentActivity GroupDetailActivity chatId=" + chatId + " ,mid=" + message.getMid());
                        contact.setUnread(0);
                    }

                    // A message that is not newer than the stored mid leaves the contact as it is.
                    // This holds unless the contact is not in a send state or the message state is
                    // 2. Long.valueOf throws on mids that are not numeric.
                    if (Long.valueOf(contact.getMid()) >= Long.valueOf(message.getMid()) && contact.isSendState() && message.state != 2) {
                        AnrTraceCopier.log(Log.WARN, "ImPushFilterDataRecentContactBuilder push  message buildOfflineTopicList compareTo not OK chatId=" + chatId + " ,message mid=" + message.getMid());

                    } else {
                        AnrTraceCopier.log(Log.WARN, "ImPushFilterDataRecentContactBuilder  message buildTopicListFromTgroupMessageDetail compareTo OK chatId=" + message.getTargetId() + " ,mid=" + message.getMid());
                        //更新发送时间以及排序时间
                        if (MessageUtils.isNotifiableMessage(message)) {
                            contact.setSendTime(this.message.getSendTime());
                            if (contact.getSortTime() < contact.getSendTime()) {
                                contact.setSortTime(contact.getSendTime());
                            }
                        }
                        //回复消息和小群组的会话fromId重置为"0"
                        if (this.message.getReplyInfo() != null
                                || MessageUtils.isSmallGroup(contact.getTid())) {
                            contact.setFromId("0");
                        } else {
                            contact.setFromId(this.message.getFromId());
                        }
                        //RecentContact冲群招人的contact 设置联系人信息
                        if (contact.getType() == 501013) {
                            Object objCmd = MemoryCache.getInstance().get("recruit_contact_cache");
                            if (objCmd != null) {
                                List<RecentContact> situationRecentContacts = (List<RecentContact>) objCmd;
                                loopSituation:
                                for (RecentContact situation : situationRecentContacts) {
                                    if (situation.getTid().equals(contact.getFromId())
                                            || situation.getTid().equals(chatId)
                                            || situation.getFromId().equals(contact.getFromId())) {
                                        message.setName(situation.getName());
                                        message.setStatus(1);
                                        break loopSituation;
                                    }
                                }
                            } else {
                                EventBusUtil.post(new BlankEvent());
                            }
                        }
                        if (contact.getType() == 4) {
                            message.setName("");
                        }


                        contact.setAtMe(contact.isAtMe() || MessageUtils.mentionsCurrentUser(message) ? 1 : 0);
                        contact.setMid(message.getMid());
                        contact.setContent(MessageUtils.getMessageText(message));
                        // Send state is true only when no messages are stored for this tid.
                        contact.setSendState(MessageStore.getInstance().countMessages(contact.getTid(), chatType) <= 0);
                        // prepareContact builds the spannable content off the main thread.
                        // notifyContact then runs on the main thread.
                        rx.Observable.just(contact).flatMap(item -> prepareContact(item))
                                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(item -> notifyContact((RecentContact) item), (rx.functions.Action1<Throwable>) Throwable::printStackTrace);
                    }
                }
            }

            // An unknown non-type-1 chat gets a new contact built on the io scheduler. For type 1,
            // a BlankEvent is posted instead.
            if (!found) {
                if (chatType != 1) {
                    rx.Observable.create((rx.Observable.OnSubscribe<Object>) subscriber -> loadContact(unreadCount, subscriber))
                            .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(item -> addContact((RecentContact) item), (rx.functions.Action1<Throwable>) Throwable::printStackTrace);
                } else {
                    EventBusUtil.post(new BlankEvent());
                }
            }

        }
        return false;
    }

    private rx.Observable prepareContact(RecentContact contact) {
        contact.setBuilderContent(contentBuilder.setGid(contact.getGid())
                .setTid(contact.getTid()).setContent(MessageUtils.getMessageText(message))
                .setSenderId(contact.getFromId()).setPinned(contact.isAtMe())
                .setGroupChat(contact.isNewInform())
                .setSeq(contact.getSendTime()).build());
        return rx.Observable.just(contact);
    }

    private void notifyContact(RecentContact contact) {
        finish(contact);
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void loadContact(int unreadCount, rx.Subscriber subscriber) {
        RecentContact contact;
        if (MessageUtils.getMessageType(message.getTargetId()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            contact = MessageUtils.buildFriendRecentContact(message, unreadCount);
        } else {
            contact = MessageUtils.buildGroupRecentContact(message, unreadCount);
        }
        contact.setSendState(MessageStore.getInstance().countMessages(contact.getTid(), chatType) <= 0);

        subscriber.onNext(contact);
        subscriber.onCompleted();
    }

    private void addContact(RecentContact contact) {
        // The contains check keeps a contact from being added twice when loads overlap.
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
    private int count;
    private String sessionId;

    public ImRecentContactBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public ImRecentContactBuilder setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }


    /**
     * Caches the contact before notifying the listener, as the other recent-contact builders do.
     */
    private void finish(RecentContact contact) {
        com.melverel.cloudoffice.UI.Message.cache.RecentContactManager.getInstance().saveContact(contact);
        if (listener != null) {
            listener.onComplete();
        }
    }
}
