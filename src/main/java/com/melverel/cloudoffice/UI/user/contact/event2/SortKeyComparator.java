package com.melverel.cloudoffice.UI.user.contact.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.Comparator;

public class SortKeyComparator<T extends SortKeyProvider> implements Comparator<T> {

    @Override
    public int compare(T lhs, T rhs) {
        MethodBeat.i(62425);
        int result = compareSortKeys(lhs, rhs);
        MethodBeat.o(62425);
        return result;
    }

    public int compareSortKeys(T lhs, T rhs) {
        MethodBeat.i(62424);
        String lhsKey = lhs.getSortKey();
        String rhsKey = rhs.getSortKey();

        // Compare character by character, using the pinyin of differing characters.
        for (int i = 0; i < lhsKey.length() && i < rhsKey.length(); i++) {
            char lhsChar = lhsKey.charAt(i);
            char rhsChar = rhsKey.charAt(i);
            boolean incrementEndIndex = false;

            // A char is never above 0xFFFF, so this test is always false, and the extra skip and
            // raw difference never happen.
            if (Character.isSupplementaryCodePoint(lhsChar) || Character.isSupplementaryCodePoint(rhsChar)) {
                i++;
                incrementEndIndex = true;
            }

            if (lhsChar != rhsChar) {
                if (incrementEndIndex) {
                    int value = lhsChar - rhsChar;
                    MethodBeat.o(62424);
                    return value;
                }

                // Differing characters are ordered by their pinyin. If either character has no
                // pinyin, the raw char difference is used instead. Equal pinyin, such as
                // homophones, moves on to the next character.
                String lhsPinyin = PinyinUtil.toPinyin(String.valueOf(lhsChar));
                String rhsPinyin = PinyinUtil.toPinyin(String.valueOf(rhsChar));

                if (lhsPinyin != null && rhsPinyin != null) {
                    if (!lhsPinyin.equals(rhsPinyin)) {
                        int value = lhsPinyin.compareTo(rhsPinyin);
                        MethodBeat.o(62424);
                        return value;
                    }
                } else {
                    int value = lhsChar - rhsChar;
                    MethodBeat.o(62424);
                    return value;
                }
            } // end if lhsChar != rhsChar
        }
        // When one key is a prefix of the other, the shorter key sorts first: "ab" before "abc".
        int value = lhsKey.length() - rhsKey.length();
        MethodBeat.o(62424);
        return value;
    }
}
