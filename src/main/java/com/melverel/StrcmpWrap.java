package com.melverel;

import java.text.Collator;
import java.util.Locale;

/**
 * Compares names and sort keys the way the lists sort them: by the Chinese collation, so that
 * Chinese names order by their pinyin and Latin letters ignore case.
 */
public class StrcmpWrap {

    private final Collator collator;

    public StrcmpWrap() {
        collator = Collator.getInstance(Locale.CHINA);
        collator.setStrength(Collator.SECONDARY);
    }

    /**
     * Negative when a sorts before b, 0 when they sort together, positive after. A null or empty
     * string sorts last.
     */
    public int strcmp(String a, String b) {
        boolean aEmpty = a == null || a.isEmpty();
        boolean bEmpty = b == null || b.isEmpty();
        if (aEmpty || bEmpty) {
            return aEmpty == bEmpty ? 0 : (aEmpty ? 1 : -1);
        }
        return collator.compare(a, b);
    }
}
