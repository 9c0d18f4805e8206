package com.melverel.cloudoffice.UI.Task.Util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;

/**
 * 楼层号显示
 */
public class FloorUtils {

    /**
     * 把#及其后的文字显示为上标
     *
     * @param floors String
     * @return SpannableString
     */
    public static SpannableString applyFloorSuperscript(String floors) {
        // A null input throws here; an input without # comes back with no span.
        SpannableString sp = new SpannableString(floors);
        int idx = floors.indexOf('#');
        // 如果包含#号，则把#及以后的文字设为角标格式
        if (idx != -1) {
            // Everything from the first # to the end is superscripted, e.g. "Reply 3#2" raises
            // "#2".
            sp.setSpan(new SuperscriptSpan(), idx, floors.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

}
