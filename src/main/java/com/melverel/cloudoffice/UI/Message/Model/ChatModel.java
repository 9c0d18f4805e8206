package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.Util.PinYinUtil;

/**
 * A chat entry for lists, with pinyin fields for search and ordering by priority then timestamp.
 */
public class ChatModel extends BaseMsgInfo implements Comparable {
    protected String pinyin;
    protected String pinyinAbbr;
    protected long timestamp;
    private int priority;

    @Override
    public int compareTo(Object another) {
        return compareByPriority((ChatModel) another);
    }

    /**
     * Stores only the first letters. If conversion fails it falls back to lowercase text, and a
     * null input then throws.
     */
    public void setPinyin(String pinyin) {
        try {
            this.pinyin = PinYinUtil.getFirstLetters(pinyin);
        } catch (Exception e) {
            this.pinyin = pinyin.toLowerCase();
        }
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Stores the full pinyin despite the field name, with the same lowercase fallback.
     */
    public void setPinyinAbbr(String pinyinAbbr) {
        try {
            this.pinyinAbbr = PinYinUtil.toPinyin(pinyinAbbr);
        } catch (Exception e) {
            this.pinyinAbbr = pinyinAbbr.toLowerCase();
        }
    }

    public String getPinyinAbbr() {
        return pinyinAbbr;
    }

    /**
     * Higher priority sorts first. At equal priority the newer timestamp sorts first, and an exact
     * tie gives 0.
     */
    public int compareByPriority(ChatModel other) {
        return priority>=other.priority ? (priority>other.priority?-1:other.timestamp>
                timestamp?1:other.timestamp==timestamp?0:-1):1;
    }
}
