package com.melverel.cloudoffice.plugin.emotion.event;

/**
 * Empty marker type. It has no fields, so only the type carries meaning.
 */
public class EmojiAckEvent {
}
