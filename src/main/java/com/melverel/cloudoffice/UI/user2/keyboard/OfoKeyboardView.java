/*
 * Lays out the same 4x3 digit pad as a LinearLayout. Instead of editing a field, it sends each key
 * as a down and an up KeyEvent to whichever view in its window has focus. No binding is needed;
 * any focused view that handles key events, such as an EditText, gets the digits.
 */
package com.melverel.cloudoffice.UI.user2.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 数字密码键盘：0-9 与删除键，按键作为按键事件发给窗口里有焦点的输入框（如密钥输入格）。
 */
public class OfoKeyboardView extends LinearLayout {
    private static final String[][] ROWS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "\u232B"}};

    public OfoKeyboardView(Context context) {
        this(context, null);
    }

    public OfoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background given through XML attributes is kept; only a view without one is set to
        // black.
        if (getBackground() == null) {
            setBackground(new ColorDrawable(Color.BLACK));
        }
        for (String[] keys : ROWS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (String key : keys) {
                Button button = new Button(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
                button.setOnClickListener(v -> onKey(key));
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        // The search starts from the root view so focus anywhere in the window is found. With
        // nothing focused, the key is dropped.
        View focused = getRootView().findFocus();
        if (focused == null) {
            return;
        }
        // Digits map by offset, for example "7" becomes KEYCODE_0 + 7, which is KEYCODE_7. The
        // empty key's button is invisible, so it never reaches parseInt.
        int keyCode = "\u232B".equals(key) ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_0 + Integer.parseInt(key);
        focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
