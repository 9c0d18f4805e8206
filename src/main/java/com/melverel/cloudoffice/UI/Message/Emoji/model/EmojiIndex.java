package com.melverel.cloudoffice.UI.Message.Emoji.model;

/**
 * 表情索引
 */
public class EmojiIndex {
    /**
     * Pairs a group's prefix with its icon; EmojiInstance keeps these at the same position as the
     * group.
     */
    public String prefix;
    public String icon;

    public EmojiIndex(String prefix, String icon) {
        this.prefix = prefix;
        this.icon = icon;
    }
}
