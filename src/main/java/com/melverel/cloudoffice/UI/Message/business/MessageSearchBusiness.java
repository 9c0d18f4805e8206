package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.model.MessageListHolder;

/**
 * Reads from the local store the messages of a chat older than the given mid (the keyword), for
 * the given role (the page type).
 */
public class MessageSearchBusiness extends AsyncPresenter<MessageListHolder> {

    public MessageSearchBusiness(Context context) {
        super(context);
    }

    private String groupId;
    private String keyword;
    private int pageType;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    protected MessageListHolder checkViewAttached() {
        MessageListHolder holder = new MessageListHolder();
        holder.setMessages(MessageStore.getInstance().getMoreMessages(groupId, keyword, pageType));
        holder.setState(true);
        return holder;
    }
}
