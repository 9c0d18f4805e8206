package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.util.DisplayUtils;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 功能:键盘监听布局<br>
 */

public class KeyboardLayout extends FrameLayout {
    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // The visible frame's bottom shrinks when the soft keyboard covers the bottom of the
            // window.
            getWindowVisibleDisplayFrame(r);

            Logger.debug("c onGlobalLayout bottom=" + r.bottom);

            int screenHeight = DisplayUtils.getScreenHeight(getContext());
            // Example: screen height 1920 and visible bottom 1100 give a difference of 820, more
            // than 1920/5 = 384, so the keyboard counts as visible.
            int heightDifference = screenHeight - (r.bottom);

            boolean visible = false;
            // A gap of a fifth of the screen or less is treated as system bars, not a keyboard.
            // keyboardHeight keeps the last height above that threshold even after the keyboard
            // hides.
            if (Math.abs(heightDifference) > screenHeight / 5) {
                visible = true;
                keyboardHeight = heightDifference;
            }

            keyboardVisible = visible;
            if (keyboardListener != null) {
                // Called on every global layout pass, so the listener can get the same state many
                // times in a row and receives the raw difference even when that difference is
                // below the threshold.
                keyboardListener.onKeyboardChanged(visible, heightDifference);
            }
        }
    }

    private boolean keyboardVisible = false;
    private int keyboardHeight = 0;
    private KeyboardListener keyboardListener;

    public interface KeyboardListener {
        public void onKeyboardChanged(boolean visible, int keyboardHeight);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public KeyboardListener getKeyboardListener() {

        return keyboardListener;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }
}
