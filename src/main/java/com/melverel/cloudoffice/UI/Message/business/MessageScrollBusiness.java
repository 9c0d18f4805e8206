package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.MessageListCountHolder;

import java.util.List;

/**
 * Reads from the local store the role-chat messages of a chat older than the last message id; at
 * most pageSize of them unless loadAll is set. The count is the number of messages handed back.
 */
public class MessageScrollBusiness extends AsyncPresenter<MessageListCountHolder> {

    public MessageScrollBusiness(Context context) {
        super(context);
    }

    private String groupId;
    private String lastMessageId;
    private boolean loadAll;
    private int pageSize;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    protected MessageListCountHolder checkViewAttached() {
        List<ChatMessage3> messages = MessageStore.getInstance().getMoreMessages(groupId, lastMessageId, 1);
        if (!loadAll && pageSize > 0 && messages.size() > pageSize) {
            messages = messages.subList(0, pageSize);
        }
        MessageListCountHolder holder = new MessageListCountHolder();
        holder.setMessages(messages);
        holder.setCount(messages.size());
        holder.setState(true);
        return holder;
    }
}
