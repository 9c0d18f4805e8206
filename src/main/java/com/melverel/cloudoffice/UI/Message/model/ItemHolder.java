/*
 * Generic base holding a list of chat messages; setItems returns the holder cast to the caller's
 * chosen type, so calls can be chained.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.List;

public abstract class ItemHolder<T> {

    protected List<ChatMessage3> items;
    public <S extends ItemHolder> S setItems(List<ChatMessage3> items) {
        this.items = items;
        return (S) this;
    }
}
