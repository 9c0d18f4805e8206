package com.melverel.cloudoffice.UI.Message.event2;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Holder wrapping one chat message entity, null until set.
 */
public class EntityHolder {


    public ChatMessage3 getEntity() {
        return entity;
    }

    public void setEntity(ChatMessage3 entity) {
        this.entity = entity;
    }

    private ChatMessage3 entity;
}
