package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;

import java.util.List;

/**
 * 会话载入基类
 *
 */

public abstract class RecentContactLoader {
    protected Context context;
    protected CacheRequest cacheRequest;

    protected int type;
    protected List<ChatMessage3> messages;
    protected String keyword;
    protected int limit;
    protected List<RecentContact> contacts;
    protected ContentBuilder<FlaggedSpannableText> contentBuilder;
    protected CompletionListener listener;

    /**
     * Each loader creates its own CacheRequest from the context.
     */
    public RecentContactLoader(Context context) {
        this.context = context;
        this.cacheRequest = new CacheRequest();
    }

    public RecentContactLoader setContacts(List<RecentContact> contacts) {
        this.contacts = contacts;
        return this;
    }

    public RecentContactLoader setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public RecentContactLoader setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public RecentContactLoader setMessages(List<ChatMessage3> messages) {
        this.messages = messages;
        return this;
    }

    public RecentContactLoader setType(int type) {
        this.type = type;
        return this;
    }

    public RecentContactLoader setListener(CompletionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns a boolean result. listener is null unless setListener was called.
     */
    public abstract boolean load();

    public interface CompletionListener {
        void onComplete();
    }
}
