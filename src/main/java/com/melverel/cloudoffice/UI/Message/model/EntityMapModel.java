package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entity map model of the chat part.
 */
public class EntityMapModel {

    public EntityMapModel() {
    }

    private List list;

    public EntityMapModel setList(List list) {
        this.list = list;
        return this;
    }

    /**
     * The messages keyed by their contact id (tid); of several messages of one contact the newest is kept.
     */
    public Map<String, ChatMessage3> toMap() {
        Map<String, ChatMessage3> map = new HashMap<>();
        if (list == null) {
            return map;
        }
        for (Object item : list) {
            if (!(item instanceof ChatMessage3)) {
                continue;
            }
            ChatMessage3 message = (ChatMessage3) item;
            ChatMessage3 old = map.get(message.getTid());
            if (old == null || message.getSendTime() >= old.getSendTime()) {
                map.put(message.getTid(), message);
            }
        }
        return map;
    }
}
