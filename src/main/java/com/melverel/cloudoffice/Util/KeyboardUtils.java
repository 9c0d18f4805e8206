package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.tencent.matrix.trace.core.MethodBeat;

public class KeyboardUtils {

    /**
     * Shows the keyboard with SHOW_IMPLICIT after the given delay; a delay of zero or less shows
     * it at once.
     */
    public static void showSoftInput(final View view, long delayMillis) {
        MethodBeat.i(89809);
        showSoftInputDelayed(view, delayMillis, InputMethodManager.SHOW_IMPLICIT);
        MethodBeat.o(89809);
    }

    /**
     * Shows the keyboard for the view at once.
     */
    public static void showSoftInput(final View view) {
        showSoftInput(view, 0);
    }

    /**
     * Does nothing for a null view. If the view has no size yet, it waits for the first global
     * layout before showing the keyboard.
     */
    public static void showSoftInputDelayed(final View view, final long delay, final int flag) {
        MethodBeat.i(89810);
        if (view == null) {
            MethodBeat.o(89810);
            return;
        }

        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //ensure we are able to get the correct view size
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodBeat.i(89089);
                    // Removes itself first so that later layout passes do not show the keyboard
                    // again.
                    DisplayUtil.removeGlobalLayoutListener(view, this);

                    if (delay <= 0) {
                        imm.showSoftInput(view, flag);
                    } else {
                        // The delay is counted from the first layout, not from the time of the
                        // call.
                        view.postDelayed(() -> showSoftInputAfterLayout(imm, view, flag), delay);
                    }
                    MethodBeat.o(89089);
                }

                private void showSoftInputAfterLayout(InputMethodManager manager, View target, int flags) {
                    MethodBeat.i(89090);
                    manager.showSoftInput(target, flags);
                    MethodBeat.o(89090);
                }
            });
        } else {
            if (delay <= 0) {
                imm.showSoftInput(view, flag);
            } else {
                view.postDelayed(() -> showSoftInputNow(imm, view, flag), delay);
            }
        }
        MethodBeat.o(89810);
    }

    private static void showSoftInputNow(InputMethodManager imm, View view, int flag) {
        MethodBeat.i(89812);
        imm.showSoftInput(view, flag);
        MethodBeat.o(89812);
    }

    /**
     * The view must not be null. It hides the keyboard using the window token of that view.
     */
    public static void hideSoftInput(View view) {
        MethodBeat.i(89811);
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // If the view is not attached to a window, the token comes from getWindowToken() as it
            // stands.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        MethodBeat.o(89811);
    }
}
