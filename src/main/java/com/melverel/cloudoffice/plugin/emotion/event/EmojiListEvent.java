package com.melverel.cloudoffice.plugin.emotion.event;

import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;

import java.util.List;

/**
 * EventBus payload for a list of emoji entries. Nothing here sets the list, so it stays null.
 */
public class EmojiListEvent {

    public List<EmojiEntry> getEmojis() {
        return emojis;
    }

    private List<EmojiEntry> emojis;
}
