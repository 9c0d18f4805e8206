package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 聊天列表内容更新
 *
 */
public abstract class RecentContactUpdater extends RecentContactLoader {


    public RecentContactUpdater(Context context) {
        super(context);
        this.contentBuilder = new RecentContactContentBuilder();
    }

    /**
     * Always returns false; when a newer message applies, the contact is finished later on the
     * main thread after the content is built on an io thread.
     */
    @Override public boolean load() {

        if (pending != null) {
            RecentContact contact = currentContact();
            // Assumes messages is non-empty whenever pending is set; an empty list would throw
            // here.
            ChatMessage3 lastMessage = messages.get(messages.size() - 1);

            if (contact != null) {
                updateContact(contact, lastMessage);
                // Mids are compared as longs, so "9" sorts below "10"; a mid that is not a number
                // throws NumberFormatException.
                if (Long.valueOf(contact.getMid()) < Long.valueOf(lastMessage.getMid())
                        || !contact.isSendState()) {
                    fillContact(contact, lastMessage);
                    if (MessageUtils.isNotifiableMessage(lastMessage)) {
                        // Sort time only moves forward: a notifiable message raises it to the send
                        // time but never lowers it.
                        contact.setSendTime(lastMessage.getSendTime());
                        if (contact.getSortTime() < contact.getSendTime()) {
                            contact.setSortTime(contact.getSendTime());
                        }
                    }
                    // Replies and small-group chats get fromId "0" rather than the sender's id.
                    if (lastMessage.getReplyTo() == null && !MessageUtils.isSmallGroup(contact.getTid())) {
                        contact.setFromId(lastMessage.getFromId());
                    } else {
                        contact.setFromId("0");
                    }

                    // The at-me flag sticks once set, but is always cleared for friend chats.
                    contact.setAtMe((MessageUtils.mentionsCurrentUser(lastMessage) || contact.isAtMe())
                            && MessageUtils.getMessageType(contact.tid)
                            != ChatMessage3.MessageType.MSG_TYPE_FRIEND ? 1 : 0);
                    contact.setMid(lastMessage.getMid());
                    contact.setContent(MessageUtils.getMessageText(lastMessage));

                    // buildContent runs on the io scheduler and finish on the main thread, so the
                    // cache put and the listener call happen on the UI thread.
                    Observable.just(contact).flatMap(new Func1<RecentContact, Observable<RecentContact>>() {
                        @Override public Observable<RecentContact> call(RecentContact c) {
                            return buildContent(lastMessage, c);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RecentContact>() {
                        @Override public void call(RecentContact c) {
                            RecentContactUpdater.this.finish(c);
                        }
                    }, new Action1<Throwable>() {
                        // Errors are only printed; the contact is then neither cached nor reported
                        // to the listener.
                        @Override public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

                }
            } else {
                onNoContact();
            }
        }
        return false;
    }

    /**
     * Reads fromId, atMe and sendTime from the contact, so it must run after load has updated
     * those fields.
     */
    private Observable<RecentContact> buildContent(ChatMessage3 lastMessage, RecentContact contact) {
        contact.setBuilderContent(contentBuilder
                .setGid(contact.getGid())
                .setTid(contact.getTid())
                .setContent(MessageUtils.getMessageText(lastMessage))
                .setSenderId(contact.getFromId())
                .setPinned(contact.isAtMe())
                .setSeq(contact.getSendTime())
                .setGroupChat(contact.isNewInform())
                .build());
        return Observable.just(contact);

    }

    /**
     * Caches the contact before notifying the listener, so the listener sees the updated cache.
     */
    protected void finish(RecentContact contact) {
        com.melverel.cloudoffice.UI.Message.cache.RecentContactManager.getInstance().saveContact(contact);
        if (listener != null) {
            listener.onComplete();
        }
    }

    protected abstract void updateContact(RecentContact contact, ChatMessage3 lastMessage);

    protected abstract RecentContact currentContact();

    protected abstract void fillContact(RecentContact contact, ChatMessage3 lastMessage);

    protected abstract void onNoContact();

    public String pending;
}
