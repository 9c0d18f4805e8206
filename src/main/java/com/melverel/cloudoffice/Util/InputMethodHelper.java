package com.melverel.cloudoffice.Util;

import android.view.View;

/**
 * The keyboard helpers of InputMethodUtil under the name its importers use.
 */
public class InputMethodHelper extends InputMethodUtil {

    public static void showKeyboardDelayed(View view, long delay) {
        showSoftInput(view, delay);
    }
}
