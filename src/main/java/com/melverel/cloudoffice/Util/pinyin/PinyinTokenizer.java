/*
 * Splits text into a list of tokens: each run of ASCII characters other than space becomes one
 * LATIN token, a Han character that the ICU transliterator turns into different text becomes a
 * PINYIN token carrying that romanization, and every other character stands alone as UNKNOWN. One
 * shared instance is created lazily and holds the transliterator.
 */
package com.melverel.cloudoffice.Util.pinyin;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 把文字切成片段：每个汉字一段并带上拼音（无声调、大写），连续的拉丁字符合成一段，其余字符各成一段。
 */
public class PinyinTokenizer {

    public static final int LATIN = 1;
    public static final int PINYIN = 2;
    public static final int UNKNOWN = 3;

    /**
     * volatile lets the double-checked locking in getInstance hand out a fully built instance.
     */
    private static volatile PinyinTokenizer instance;

    private Transliterator transliterator;

    private PinyinTokenizer() {
        try {
            // The chain romanizes, strips tone marks to plain ASCII and upper-cases, e.g. 中 gives
            // "ZHONG".
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        } catch (RuntimeException e) {
            // Without the transform, Han characters fall through to UNKNOWN tokens.
            transliterator = null;
        }
    }

    public static PinyinTokenizer getInstance() {
        if (instance == null) {
            synchronized (PinyinTokenizer.class) {
                if (instance == null) {
                    instance = new PinyinTokenizer();
                }
            }
        }
        return instance;
    }

    /**
     * 空文字返回空列表
     */
    public ArrayList<PinyinToken> segment(String input) {
        ArrayList<PinyinToken> tokens = new ArrayList<>();
        if (input == null || input.isEmpty()) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Space is excluded, so it ends a Latin run and becomes its own UNKNOWN token; e.g.
            // "ab 中c" gives LATIN "ab", UNKNOWN " ", PINYIN "中"/"ZHONG", LATIN "c".
            if (c < 0x80 && c != ' ') {
                latin.append(c);
                continue;
            }
            // The pending Latin run is added before the current character so tokens keep the input
            // order.
            if (latin.length() > 0) {
                tokens.add(new PinyinToken(LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String text = String.valueOf(c);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN && transliterator != null) {
                String pinyin = transliterator.transliterate(text).trim();
                // An empty result or one equal to the character means no romanization, so the
                // character becomes UNKNOWN.
                if (!pinyin.isEmpty() && !pinyin.equals(text)) {
                    tokens.add(new PinyinToken(PINYIN, text, pinyin));
                    continue;
                }
            }
            tokens.add(new PinyinToken(UNKNOWN, text, text));
        }
        // A Latin run at the end of the input has no following character to flush it, so it is
        // added here.
        if (latin.length() > 0) {
            tokens.add(new PinyinToken(LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    public static class PinyinToken {
        /**
         * LATIN、PINYIN 或 UNKNOWN
         */
        public int type;
        /**
         * 原文
         */
        public String text;
        /**
         * 拼音片段为拼音，其余同原文
         */
        public String pinyin;

        public PinyinToken(int type, String text, String pinyin) {
            this.type = type;
            this.text = text;
            this.pinyin = pinyin;
        }
    }
}
