package com.melverel.cloudoffice.plugin.emotion.utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.Comparator;
import java.util.Map;

/**
 * 缓存比较器
 */

class EmojiCacheComparator implements Comparator {
    /**
     * Entries must be Map.Entry<EmojiPack, Integer>; any other type throws ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {
        MethodBeat.i(91315);
        int result = compareEntries((Map.Entry<EmojiPack, Integer>) o1, (Map.Entry<EmojiPack, Integer>) o2);

        MethodBeat.o(91315);
        return result;
    }

    /**
     * Ascending by the Integer value; a null value throws NullPointerException.
     */
    public int compareEntries(Map.Entry<EmojiPack, Integer> entry1, Map.Entry<EmojiPack, Integer> entry2) {
        MethodBeat.i(91314);
        Integer val1 = entry1.getValue();
        Integer val2 = entry2.getValue();

        int result = val1.compareTo(val2);
        MethodBeat.o(91314);
        return result;
    }
}
