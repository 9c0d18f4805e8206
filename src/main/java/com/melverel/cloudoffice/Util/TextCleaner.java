package com.melverel.cloudoffice.Util;

/**
 * Cleans texts typed or pasted by users: zero-width and control characters removed (line breaks
 * and tabs kept), then trimmed.
 */
public class TextCleaner {

    public static String clean(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u200b' || c == '\u200c' || c == '\u200d' || c == '\ufeff') {
                continue;
            }
            if (Character.isISOControl(c) && c != '\n' && c != '\t') {
                continue;
            }
            sb.append(c);
        }
        return sb.toString().trim();
    }
}
