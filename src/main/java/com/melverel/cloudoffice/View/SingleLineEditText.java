package com.melverel.cloudoffice.View;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 单行编辑框
 */
public class SingleLineEditText extends EditText {

    public SingleLineEditText(Context context) {
        super(context);
        MethodBeat.i(94138);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setSingleLine(true);
        setTextColor(getContext().getResources().getColor(R.color.nk));
        MethodBeat.o(94138);
    }

    /**
     * The hint is applied after the one-argument constructor sets IME action, single line and
     * colour.
     */
    public SingleLineEditText(Context context, String editTextHint) {
        this(context);
        MethodBeat.i(94139);
        setHint(editTextHint);
        MethodBeat.o(94139);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        MethodBeat.i(94140);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method manager exists and is active, using this view's window
        // token.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        MethodBeat.o(94140);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        MethodBeat.i(94141);
        // Showing the keyboard is delayed by 200 ms. When called right after creation the view may
        // not yet be attached or focused, and the request could be ignored.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(93850);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.showSoftInput(SingleLineEditText.this, 0);
                }
                MethodBeat.o(93850);
            }
        }, 200);
        MethodBeat.o(94141);
    }

}
