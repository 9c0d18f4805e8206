package com.melverel.cloudoffice.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Detects the soft keyboard from changes in the height this layout is measured with.
 */
public class RelativeLayoutThatDetectsSoftKeyboard extends RelativeLayout {

    Rect visibleFrame = new Rect();
    private boolean keyboardShown = false;
    private int lastHeight;
    private int fullHeight;
    private KeyboardListener keyboardListener;
    InputMethodManager inputMethodManager;

    public RelativeLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(95065);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tapping the layout itself hides the keyboard.
        setOnClickListener(view -> hideKeyboard(view));
        MethodBeat.o(95065);
    }

    private void hideKeyboard(View view) {
        MethodBeat.i(95067);
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        MethodBeat.o(95067);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public KeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(95066);
        int heightMeasureSpecNew = MeasureSpec.getSize(heightMeasureSpec);
        // The first non-zero measured height is taken as the full height without the keyboard.
        if (fullHeight <= 0) {
            fullHeight = heightMeasureSpecNew;
        }
        if (lastHeight != heightMeasureSpecNew) {
            // The context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) getContext();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            int heightDiff = visibleFrame.top;
            int height = activity.getWindowManager().getDefaultDisplay().getHeight();
            // Shown when the space below the window top exceeds this view's height by more than a
            // quarter of the screen. Example: screen 1920, top 60, view 1000 gives 860 > 480.
            keyboardShown = height - heightDiff - heightMeasureSpecNew > height / 4;
            // Stays -1 while either height is still 0.
            int resultHeight = -1;
            if (heightMeasureSpecNew != 0 && lastHeight != 0) {
                if (keyboardShown) {
                    resultHeight = Math.abs(fullHeight - heightMeasureSpecNew);
                } else {
                    resultHeight = Math.abs(heightMeasureSpecNew - lastHeight);
                    if (fullHeight != heightMeasureSpecNew) {
                        // With the keyboard closed, the current height becomes the new full
                        // height.
                        fullHeight = heightMeasureSpecNew;
                    }
                }
            }
            lastHeight = heightMeasureSpecNew;
            if (keyboardListener != null) {
                // Called only when the measured height changes.
                keyboardListener.onSoftKeyboardShown(resultHeight, keyboardShown);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MethodBeat.o(95066);
    }

    public interface KeyboardListener {
        public void onSoftKeyboardShown(int closeKeyboardHeight, boolean isShown);
    }
}
