package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.graphics.Paint;

/**
 * Clipboard and small measuring helpers (the helpers of DisplayUtil under the name its importers
 * use, with the ones they add).
 */
public class ClipboardUtil extends DisplayUtil {

    public static void copy(String text, Context context) {
        copyToClipboard(text, context, true);
    }

    /** The width in pixels of text drawn at textSizePx. */
    public static float measureTextWidth(String text, int textSizePx) {
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        return text == null ? 0f : paint.measureText(text);
    }

    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
