package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.List;

/**
 * Holds the given list as is; it may be null.
 */
public class EmojiListEvent {
    private List<EmojiPack> emojis;

    public List<EmojiPack> getEmojis() {
        return this.emojis;
    }

    public EmojiListEvent(List<EmojiPack> emojis) {
        this.emojis = emojis;
    }
}
