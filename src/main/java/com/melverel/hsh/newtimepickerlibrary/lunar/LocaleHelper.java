package com.melverel.hsh.newtimepickerlibrary.lunar;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Locale验证助手类
 * 
 */

public class LocaleHelper {
    // 判断语言环境
    public static boolean isChineseLocale(Context context) {
        MethodBeat.i(32027);

        // Compares only the language code, so both simplified and traditional Chinese regions
        // return true.
        boolean isZh = context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");

        MethodBeat.o(32027);
        return isZh;
    }
}
