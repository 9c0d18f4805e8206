/*
 * Keyboard helpers tied to a view: hiding uses the view's window token, and showing posts a
 * delayed focus request followed by an implicit show request.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public class InputMethodUtil {

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags of 0 hide the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses view and shows the keyboard after delay ms. */
    public static void showSoftInput(final View view, long delay) {
        if (view == null) {
            return;
        }
        // The task runs on the UI thread after delay ms. Focus is requested first because the
        // input method shows only for the focused view.
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delay);
    }
}
