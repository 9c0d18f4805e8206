package com.melverel.cloudoffice.UI.Message.event;

/**
 * The emoji pack list event of the chat part.
 */
public class EmojiPackListEvent {

    public EmojiPackListEvent() {
    }

    private java.util.List packs;

    public java.util.List getPacks() {
        return packs;
    }
}
