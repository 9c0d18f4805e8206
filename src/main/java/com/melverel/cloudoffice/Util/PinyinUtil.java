package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.pinyin.PinyinTokenizer;
import com.melverel.cloudoffice.Util.pinyin.PinyinUtils;

import java.util.ArrayList;

/**
 * 转换工具
 */
public class PinyinUtil {
    /**
     * Segments the text and joins the pieces, then lowercases the whole result. Null or empty
     * segmentation yields an empty string.
     */
    public static String toPinyin(String ch) {
        MethodBeat.i(89417);
        ArrayList<PinyinTokenizer.PinyinToken> tokens = PinyinTokenizer.getInstance()
                .segment(ch);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (PinyinTokenizer.PinyinToken token : tokens) {
                // 类型 2 的片段取其拼音
                if (2 == token.type) {
                    sb.append(token.pinyin);
                } else {
                    sb.append(token.text);
                }
            }
        }
        // Lowercasing runs after joining, so non-pinyin text is lowercased too: "Ab张" keeps "ab"
        // plus the token's pinyin.
        String pinyin = sb.toString().toLowerCase();
        MethodBeat.o(89417);
        return pinyin;
    }

    public static String toPinyinPlain(String ch) {
        MethodBeat.i(89418);
        String pinyin2 = PinyinUtils.toPinyinAbbr(ch);
        MethodBeat.o(89418);
        return pinyin2;
    }

    public static String toPinyinSafe(String ch) {
        MethodBeat.i(89419);
        String pinyin = "";
        if (ch != null) {
            pinyin = toPinyin(ch);
        }
        MethodBeat.o(89419);
        return pinyin;
    }

    public static String getFirstLetter(final String ch) {
        MethodBeat.i(89420);
        String result = "#";
        // Empty or null input yields "#". Only the first char is examined, so a surrogate pair is
        // checked by its high half alone.
        if (!TextUtils.isEmpty(ch) && ch.length() >= 1) {
            result = ch.substring(0, 1);
            char c = result.charAt(0);
            // Chars above 255 are first folded from full width, so "Ａ" (U+FF21) becomes "A" and
            // still counts as a letter.
            if (c > 255) {
                result = toHalfWidth(result);
                c = result.charAt(0);
            }
            // Anything outside A-Z and a-z, including digits and Chinese characters, maps to "#".
            if ((c < 65 || c > 90) && (c < 97 || c > 122)) {
                result = "#";
            }
        }
        MethodBeat.o(89420);
        return result;
    }

    private static String toHalfWidth(String ch) {
        MethodBeat.i(89421);
        if (TextUtils.isEmpty(ch)) {
            MethodBeat.o(89421);
            return ch;
        }
        char[] c = ch.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '　') {
                c[i] = ' ';
            } else if (c[i] >= ' ' && c[i] <= 0xFF5E) {
                c[i] -= 0xfee0;
            }
        }
        String result = new String(c);
        MethodBeat.o(89421);
        return result;
    }

}
