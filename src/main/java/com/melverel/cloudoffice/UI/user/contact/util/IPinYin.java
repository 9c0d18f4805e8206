package com.melverel.cloudoffice.UI.user.contact.util;

/**
 * Something sorted by the pinyin of its name (PinYinComparator).
 */
public interface IPinYin {
    /** The text whose pinyin orders the item, usually its name. */
    String getPinYinText();
}
