package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

import java.util.List;

/**
 * Has no setters, so details and key always read as null.
 */
public class EmojiDetailEvent {
    private List<EmojiItemDetail> details;
    private String key;

    public List<EmojiItemDetail> getDetails() {
        return this.details;
    }

    public String getKey() {
        return this.key;
    }

    public EmojiDetailEvent() {
    }
}
