package com.melverel.cloudoffice.Util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil
{
    private static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Only space, tab, CR and LF count as blank; null and "" are blank too.
     */
    public static boolean isBlank(String text)
    {
        MethodBeat.i(89163);
        if(text == null || "".equals(text))
        {
            MethodBeat.o(89163);
            return true;
        }
        for(int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if(c != ' ' && c != '\t' && c != '\r' && c != '\n')
            {
                MethodBeat.o(89163);
                return false;
            }
        }

        MethodBeat.o(89163);
        return true;
    }

    public static String trimToEmpty(String text)
    {
        MethodBeat.i(89169);
        String s;
        if(text == null)
            s = "";
        else
            s = text.trim();
        MethodBeat.o(89169);
        return s;
    }

    static char chineseDigits[];

    public static String nullToEmpty(String text)
    {
        if(text == null)
            return "";
        else
            return text;
    }

    public static String toChineseNumber(int number)
    {
        MethodBeat.i(89164);
        String s = toChineseNumberWithSunday(number, false);
        MethodBeat.o(89164);
        return s;
    }

    /**
     * Maps each decimal digit on its own, not by place value, so 2007 gives the chars for 2, 0 and
     * 7; a run of zeros is written once. With isNeedSunday, a 7 becomes the "day" character, for
     * weekday names.
     */
    public static String toChineseNumberWithSunday(int number, boolean isNeedSunday)
    {
        MethodBeat.i(89165);
        char per[] = String.valueOf(number).toCharArray();
        int length = per.length;
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < length; i++)
        {
            // The value is used as an index into chineseDigits, which holds the characters for 0
            // to 9 in order.
            int j = Integer.valueOf((new StringBuilder()).append(per[i]).append("").toString()).intValue();
            boolean isZero = j == 0;
            if(isZero)
            {
                // consecutive zeros are written once
                if(i == 0 || '0' != per[i - 1])
                    sb.append(chineseDigits[j]);
            } else
            if(isNeedSunday && j == 7)
                sb.append("\u65E5");
            else
                sb.append(chineseDigits[j]);
        }

        String s = sb.toString();
        MethodBeat.o(89165);
        return s;
    }

    public static boolean containsSpecialChar(String keyword)
    {
        MethodBeat.i(89166);
        Pattern pattern = Pattern.compile(".*[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uFF01@#\uFFE5%\u2026\u2026&*\uFF08\uFF09\u2014\u2014+|{}\u3010\u3011\u2018\uFF1B\uFF1A\u201D\u201C\u2019\u3002\uFF0C\u3001\uFF1F\\\\]+.*");
        Matcher matcher = pattern.matcher(keyword);
        boolean flag = matcher.matches();
        MethodBeat.o(89166);
        return flag;
    }

    public static boolean isIdCardNumber(String keyword)
    {
        MethodBeat.i(89167);
        // Matches 15 digits, or 17 digits followed by a digit or an uppercase X.
        Pattern pattern = Pattern.compile("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");
        Matcher matcher = pattern.matcher(keyword);
        boolean flag = matcher.matches();
        MethodBeat.o(89167);
        return flag;
    }

    /** The whole text in one colour, as colorText. */
    public static SpannableString highlight(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString colorText(String contactName, int TextColor)
    {
        MethodBeat.i(89168);
        SpannableString ss = new SpannableString(contactName);
        // Text typed at either edge is not coloured.
        ss.setSpan(new ForegroundColorSpan(TextColor), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MethodBeat.o(89168);
        return ss;
    }

    // CJK characters take two width units, others one
    public static String truncateByWidth(int widthByte, String text)
    {
        MethodBeat.i(89170);
        String outputText = text;
        int curWidthByte = widthByte * 2;
        int i;
        for(i = 0; i < text.length() && curWidthByte > 0;)
        {
            char c = text.charAt(i);
            if(curWidthByte > 1 && TextViewUtils.isCjkChar(c))
                curWidthByte -= 2;
            else
                curWidthByte--;
            i++;
        }

        // When everything fits, the same string object is returned.
        if(i != text.length())
            outputText = text.substring(0, i);
        MethodBeat.o(89170);
        return outputText;
    }

    public static String truncateByLength(int length, String text)
    {
        MethodBeat.i(89171);
        String outputText = text;
        // The length check uses the trimmed text, but the cut is taken from the untrimmed text.
        int textLength = text.trim().toCharArray().length;
        if(textLength > length)
            outputText = text.substring(0, length);
        MethodBeat.o(89171);
        return outputText;
    }

    static 
    {
        MethodBeat.i(89172);
        // Index i holds the character for digit i.
        chineseDigits = (new char[] {
            '\u96F6', '\u4E00', '\u4E8C', '\u4E09', '\u56DB', '\u4E94', '\u516D', '\u4E03', '\u516B', '\u4E5D'
        });
        MethodBeat.o(89172);
    }
}
