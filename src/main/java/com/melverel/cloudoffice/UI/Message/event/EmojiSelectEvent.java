package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

/**
 * Pairs the chosen emoji detail with a name; both are held as given.
 */
public class EmojiSelectEvent {
    private EmojiItemDetail item;
    private String name;

    public EmojiItemDetail getItem() {
        return this.item;
    }

    public String getName() {
        return this.name;
    }

    public EmojiSelectEvent(EmojiItemDetail detail, String name) {
        this.item = detail;
        this.name = name;
    }
}
