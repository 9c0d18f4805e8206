package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

/**
 * The pinyin helpers of PinyinUtil under the name its importers use, with the initials of a text.
 */
public class PinYinUtil extends PinyinUtil {

    /** The upper-case first letter of each character's pinyin (latin letters as they are). */
    public static String getFirstLetters(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String letter = getFirstLetter(text.substring(i, i + 1));
            if (!TextUtils.isEmpty(letter)) {
                sb.append(Character.toUpperCase(letter.charAt(0)));
            }
        }
        return sb.toString();
    }
}
