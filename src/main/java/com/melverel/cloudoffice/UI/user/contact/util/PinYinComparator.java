package com.melverel.cloudoffice.UI.user.contact.util;

import com.melverel.cloudoffice.Util.PinYinUtil;

import java.util.Comparator;

/**
 * 按拼音排序
 */
public class PinYinComparator implements Comparator{

    /**
     * Both arguments must implement IPinYin; anything else throws ClassCastException here.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByPinYin((IPinYin)lhs, (IPinYin)rhs);
    }

    public int compareByPinYin(IPinYin object1, IPinYin object2){
        String s1 = object1.getPinYinText();
        String s2 = object2.getPinYinText();
        for (int i = 0; i < s1.length() && i < s2.length(); i++) {
            char c = s1.charAt(i);
            char d = s2.charAt(i);

            // A char can never be a supplementary code point, so this test is always false and the
            // index only advances by one.
            if (Character.isSupplementaryCodePoint(c) || Character.isSupplementaryCodePoint(d)) {
                i++;
            }

            if (c != d) {
                if (Character.isSupplementaryCodePoint(c) || Character.isSupplementaryCodePoint(d)) {
                    return c - d;
                }
                // Differing characters are ordered by their pinyin, so two characters with the
                // same reading fall through and comparison continues.
                String sortA = PinYinUtil.toPinyin(String.valueOf(c));
                String sortB = PinYinUtil.toPinyin(String.valueOf(d));
                // If either character has no pinyin, order falls back to the raw char difference.
                if (sortA == null || sortB == null) {
                    return c - d;
                }
                if (!sortA.equals(sortB)) {
                    return sortA.compareTo(sortB);
                }
            }
        }
        // When one text is a prefix of the other, the shorter one sorts first.
        return s1.length() - s2.length();
    }
}
