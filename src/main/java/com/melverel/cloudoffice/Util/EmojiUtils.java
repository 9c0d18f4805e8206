package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashSet;
import java.util.Set;

/**
 * A lookup set of single code points, each stored as a one-code-point string.
 */
public class EmojiUtils {

    private static Set<String> emojiSet = null;

    static {
        MethodBeat.i(89527);
        emojiSet = new HashSet<>();

        // Some ranges overlap, for example 0x1F600–0x1F636 and 0x1F601–0x1F64F. The set removes
        // the duplicates, so the order of these calls does not matter.
        addCodePointRange(emojiSet, 0x1F601, 0x1F64F);
        addCodePointRange(emojiSet, 0x2702, 0x27B0);
        addCodePointRange(emojiSet, 0x1F680, 0x1F6C0);
        addCodePoint(emojiSet, 0x24C2);
        addCodePointRange(emojiSet, 0x1F170, 0x1F251);
        addCodePointRange(emojiSet, 0x1F600, 0x1F636);
        addCodePointRange(emojiSet, 0x1F681, 0x1F6C5);
        addCodePointRange(emojiSet, 0x1F30D, 0x1F567);
        addCodePoint(emojiSet, 0x1f004);
        addCodePoint(emojiSet, 0x1F0CF);
        addCodePointRange(emojiSet, 0x1F300, 0x1F30D);
        addCodePointRange(emojiSet, 0x1F5FB, 0x1F5FF);
        addCodePoint(emojiSet, 0x00A9);
        addCodePoint(emojiSet, 0x00AE);
        // '#' is listed alone, so a lone "#" counts as an emoji.
        addCodePoint(emojiSet, 0x0023);
        addCodePoint(emojiSet, 0x203C);
        addCodePoint(emojiSet, 0x2049);
        addCodePoint(emojiSet, 0x20E3);
        addCodePoint(emojiSet, 0x2122);
        addCodePoint(emojiSet, 0x2139);
        addCodePointRange(emojiSet, 0x2194, 0x2199);
        addCodePointRange(emojiSet, 0x21A9, 0x21AA);
        addCodePointRange(emojiSet, 0x231A, 0x231B);
        addCodePointRange(emojiSet, 0x23E9, 0x23EC);
        addCodePoint(emojiSet, 0x23F0);
        addCodePoint(emojiSet, 0x23F3);
        addCodePointRange(emojiSet, 0x25AA, 0x25AB);
        addCodePointRange(emojiSet, 0x25FB, 0x25FE);
        addCodePointRange(emojiSet, 0x2600, 0x26FE);
        addCodePointRange(emojiSet, 0x2934, 0x2935);
        addCodePointRange(emojiSet, 0x2B05, 0x2B07);
        addCodePointRange(emojiSet, 0x2B1B, 0x2B1C);
        addCodePoint(emojiSet, 0x2B50);
        addCodePoint(emojiSet, 0x2B55);
        addCodePoint(emojiSet, 0x3030);
        addCodePoint(emojiSet, 0x303D);
        addCodePoint(emojiSet, 0x3297);
        addCodePoint(emojiSet, 0x3299);

        MethodBeat.o(89527);
    }

    private static void addCodePointRange(Set<String> emojis, int start, int end) {
        MethodBeat.i(89524);
        if (emojis == null) {
            MethodBeat.o(89524);
            return;
        }

        if (start > end) {
            MethodBeat.o(89524);
            return;
        }

        // Entries go into the static emojiSet whatever set is passed in; the argument is only
        // checked for null.
        for (int i = start; i <= end; i++)
            emojiSet.add(new String(new int[]{i}, 0, 1));
        MethodBeat.o(89524);
    }

    private static void addCodePoint(Set<String> emojis, int point) {
        MethodBeat.i(89525);
        if (emojis == null) {
            MethodBeat.o(89525);
            return;
        }

        emojiSet.add(new String(new int[]{point}, 0, 1));
        MethodBeat.o(89525);
    }

    /**
     * This returns true only when the whole sequence is exactly one listed code point. Longer
     * text, or a listed character followed by a variation selector, gives false. A null argument
     * throws.
     */
    public static boolean isEmoji(CharSequence c) {
        MethodBeat.i(89526);
        String ret = c.toString();
        boolean result = emojiSet.contains(ret);
        MethodBeat.o(89526);
        return result;
    }
}
