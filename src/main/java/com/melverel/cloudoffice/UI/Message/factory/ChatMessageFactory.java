package com.melverel.cloudoffice.UI.Message.factory;

/**
 * Builds a piece of a chat message (T) from a prefix, a keyword and a suffix; the setters chain.
 */
public abstract class ChatMessageFactory<T> {

    protected String prefix;
    protected String keyword;
    protected String suffix;

    public ChatMessageFactory() {
    }

    public ChatMessageFactory<T> setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public ChatMessageFactory<T> setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public ChatMessageFactory<T> setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public abstract T build();
}
