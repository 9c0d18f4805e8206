/*
 * Builds a 4x3 digit pad in code and lays it over the bottom of the activity's content frame. The
 * pad is created on the first show and afterwards only has its visibility toggled. Keys do nothing
 * until attach records the target EditText and the delete callback. attach can also stop the
 * system IME, and it wires focus and click so the pad follows the field. Digits are inserted at
 * the selection start.
 */
package com.melverel.cloudoffice.UI.user2.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 页面底部的数字密码键盘：0-9 写入绑定的输入框，删除键交给删除回调（没有回调时删去光标前一位）。
 * 输入框得到焦点时显示，失去焦点时隐藏。
 */
public class CustomKeyboard {

    /**
     * 删除键回调
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * Label of the delete key; onKey also compares against it to tell delete from digits.
     */
    private static final String DELETE = "\u232B";
    /**
     * The empty key fills the bottom-left slot so 0 sits in the middle column; its button is
     * INVISIBLE, which keeps its width.
     */
    private static final String[][] ROWS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};

    private final Activity activity;
    private LinearLayout keyboardView;
    private EditText editText;
    /**
     * When null, the delete key removes one character itself.
     */
    private OnDeleteListener deleteListener;

    public CustomKeyboard(Activity activity) {
        this.activity = activity;
    }

    /**
     * 把键盘绑定到输入框
     *
     * @param editText              输入框
     * @param disableSystemKeyboard true 时输入框不再弹出系统输入法
     * @param deleteListener        删除键回调，可为 null
     */
    public void attach(EditText editText, boolean disableSystemKeyboard, OnDeleteListener deleteListener) {
        // Replaces any earlier field and callback; only the last attached field receives keys.
        this.editText = editText;
        this.deleteListener = deleteListener;
        if (disableSystemKeyboard) {
            // setShowSoftInputOnFocus stops focus from opening the IME, and
            // hideSoftInputFromWindow closes one that is already open.
            editText.setShowSoftInputOnFocus(false);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        // This replaces any focus listener the field already had.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show();
            } else {
                hide();
            }
        });
        // A tap on an already focused field causes no focus change, so the click reopens the pad.
        editText.setOnClickListener(v -> show());
        // A field focused before attach gets no focus event, so the pad is shown now.
        if (editText.hasFocus()) {
            show();
        }
    }

    public void show() {
        if (keyboardView == null) {
            keyboardView = createKeyboardView();
            // The content frame is cast to FrameLayout. Gravity.BOTTOM pins the pad over the lower
            // part of the existing content.
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            content.addView(keyboardView, params);
        }
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    private LinearLayout createKeyboardView() {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackground(new ColorDrawable(Color.LTGRAY));
        for (String[] keys : ROWS) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : keys) {
                Button button = new Button(activity);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setVisibility(key.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                button.setOnClickListener(v -> onKey(key));
                // Width 0 with weight 1 splits each row into three equal columns.
                row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            view.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private void onKey(String key) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // getSelectionStart returns -1 when the field has no selection. The clamp to 0 makes
        // insert go at the start.
        int start = Math.max(editText.getSelectionStart(), 0);
        if (DELETE.equals(key)) {
            if (deleteListener != null) {
                deleteListener.onDelete();
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.insert(start, key);
        }
    }
}
