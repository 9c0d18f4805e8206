package com.melverel.cloudoffice.UI.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Single-line field whose keyboard action is Done, set the same way in every constructor.
 */
public class DialogEditText extends AppCompatEditText {

    public DialogEditText(Context context) {
        super(context);
        MethodBeat.i(87805);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setSingleLine(true);
        MethodBeat.o(87805);
    }

    public DialogEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(87806);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setSingleLine(true);
        MethodBeat.o(87806);
    }

    public DialogEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(87807);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setSingleLine(true);
        MethodBeat.o(87807);
    }

    public DialogEditText(Context context, String hint) {
        this(context);
        MethodBeat.i(87808);
        setHint(hint);
        MethodBeat.o(87808);
    }

    /**
     * Hides the keyboard only when the input method service exists and is active; the window token
     * is null once the view is detached.
     */
    public void hideKeyboard() {
        MethodBeat.i(87809);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        MethodBeat.o(87809);
    }

    /**
     * Showing the keyboard right away can fail before the view has window focus; the 200 ms post
     * lets the dialog attach first.
     */
    public void showKeyboardDelayed() {
        MethodBeat.i(87810);
        postDelayed(this::showKeyboard, 200);
        MethodBeat.o(87810);
    }

    private void showKeyboard() {
        MethodBeat.i(87811);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, 0);
        }
        MethodBeat.o(87811);
    }
}
