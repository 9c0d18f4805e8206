package com.melverel.cloudoffice.UI.diary.util;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Infers soft keyboard visibility from height changes of the content view.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private int keyboardThreshold;
    private OnKeyboardChangeListener keyboardListener;
    private int lastHeight;
    private int maxHeight;
    private View rootView;

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean shown, int keyboardHeight);
    }

    public KeyboardVisibilityListener(Activity activity) {
        MethodBeat.i(88303);
        if (activity == null) {
            Log.i("ListenerHandler", "contextObj is null");
            MethodBeat.o(88303);
            return;
        }
        this.rootView = findContentView(activity);
        if (this.rootView != null) {
            registerLayoutListener();
        }
        // A shrink of at least a quarter of the screen height counts as the keyboard.
        this.keyboardThreshold = DisplayUtil.getScreenHeight(activity) / 4;
        MethodBeat.o(88303);
    }

    private View findContentView(Activity activity) {
        MethodBeat.i(88304);
        // This id is android.R.id.content, the activity's content frame.
        View view = activity.findViewById(16908290);
        MethodBeat.o(88304);
        return view;
    }

    private void registerLayoutListener() {
        MethodBeat.i(88305);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        MethodBeat.o(88305);
    }

    @Override
    public void onGlobalLayout() {
        MethodBeat.i(88306);
        int height = this.rootView.getHeight();
        // Layout passes before the view is measured are ignored.
        if (height == 0) {
            MethodBeat.o(88306);
            return;
        }
        boolean keyboardShown = false;
        boolean heightChanged = false;
        // The first nonzero height is taken as the full height with no keyboard; it is never
        // raised later, so a view that grows past it is never seen as shrunk by a keyboard.
        if (this.lastHeight == 0) {
            this.lastHeight = height;
            this.maxHeight = height;
        } else if (this.lastHeight != height) {
            this.lastHeight = height;
            heightChanged = true;
        }
        if (heightChanged) {
            int keyboardHeight = 0;
            // A shrink smaller than the threshold reports hidden with height 0.
            if (this.maxHeight != height) {
                keyboardHeight = this.maxHeight - height;
                if (keyboardHeight >= this.keyboardThreshold) {
                    keyboardShown = true;
                } else {
                    keyboardHeight = 0;
                }
            }
            // The listener is told only when the height differs from the last pass.
            if (this.keyboardListener != null) {
                this.keyboardListener.onKeyboardChange(keyboardShown, keyboardHeight);
            }
        }
        MethodBeat.o(88306);
    }

    public void setKeyboardListener(OnKeyboardChangeListener onKeyboardChangeListener) {
        this.keyboardListener = onKeyboardChangeListener;
    }

    public void unregisterLayoutListener() {
        MethodBeat.i(88307);
        // removeOnGlobalLayoutListener needs API 16, so below that the listener stays registered.
        if (!(this.rootView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        MethodBeat.o(88307);
    }
}
