package com.melverel.cloudoffice.UI.circle.utils.index;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.PinyinUtil;

public class LetterIndexUtils {

    public static String toSortKey(String letter) {
        MethodBeat.i(86384);
        String s = PinyinUtil.toPinyin(letter);
        MethodBeat.o(86384);
        return s;
    }

    public static String getSectionLetter(String letter) {
        MethodBeat.i(86385);
        // Null or empty input has no first character, so it goes to the "#" section.
        if (TextUtils.isEmpty(letter) || letter.length() < 1) {
            MethodBeat.o(86385);
            return "#";
        }
        // Only the first character decides the section; ASCII letters keep their case, anything
        // else, including digits and non-Latin text, maps to "#", e.g. "b1" gives "b" and "9a"
        // gives "#".
        String headString = letter.substring(0, 1);
        char firstChar = headString.charAt(0);
        if (firstChar < 'A' || firstChar > 'Z') {
            if (firstChar < 'a' || firstChar > 'z') {
                headString = "#";
            }
        }
        MethodBeat.o(86385);
        return headString;
    }
}
