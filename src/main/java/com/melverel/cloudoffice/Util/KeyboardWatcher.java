package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.tencent.matrix.trace.core.MethodBeat;

public class KeyboardWatcher {
    private ViewGroup contentView;
    private KeyboardListener listener;
    private Activity activity;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static KeyboardWatcher create(Activity activity) {
        MethodBeat.i(89702);
        KeyboardWatcher watcher = new KeyboardWatcher();
        watcher.activity = activity;
        MethodBeat.o(89702);
        return watcher;
    }

    private KeyboardWatcher() {
    }

    public KeyboardWatcher register(KeyboardListener listener) {
        MethodBeat.i(89703);
        this.listener = listener;
        View contentView = activity.findViewById(android.R.id.content);

        if (isAdjustResize()) {
            if (contentView instanceof ViewGroup) {
                this.contentView = (ViewGroup) contentView;
                layoutListener = new KeyboardLayoutListener();
                this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        } else {
            Log.w("KeyboardWatcher", "Activity " + activity.getClass().getSimpleName()
                    + " should have windowSoftInputMode=\"adjustResize\""
                    + "to make KeyboardWatcher working. You can set it in AndroidManifest.xml");
        }

        MethodBeat.o(89703);
        return this;
    }

    private boolean isAdjustResize() {
        MethodBeat.i(89704);
        // Tests the SOFT_INPUT_ADJUST_RESIZE bit in softInputMode.
        boolean hasAdjustResize =
                (activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) != 0;
        MethodBeat.o(89704);
        return hasAdjustResize;
    }

    @SuppressWarnings("deprecation")
    public void unregister() {
        MethodBeat.i(89705);
        // The listener and activity are cleared only when a layout listener was attached. Calling
        // this twice does nothing more the second time.
        if (contentView != null && layoutListener != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }

            listener = null;
            activity = null;
        }
        MethodBeat.o(89705);
    }


    /**
     * The first layout sets the baseline height. After that, a height below the baseline means the
     * keyboard is shown, and anything else means it is hidden.
     */
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private boolean initialized;

        int previousHeight;
        private boolean keyboardOpen;

        @Override
        public void onGlobalLayout() {
            MethodBeat.i(89139);
            // Zero means no baseline yet. The baseline is never updated afterwards, so the
            // reported keyboard height is baseline minus current height.
            if (previousHeight == 0) {
                previousHeight = contentView.getHeight();
            } else {
                if (previousHeight > contentView.getHeight()) {
                    // Reports each change of state only once. The first comparison always reports,
                    // whichever way it goes.
                    if (listener != null && (!initialized || !keyboardOpen)) {
                        keyboardOpen = true;
                        listener.onKeyboardShown(previousHeight - contentView.getHeight());
                    }
                } else if (!initialized || keyboardOpen) {
                    keyboardOpen = false;
                    // The hidden callback is posted to run after the current layout pass. It
                    // checks listener again because unregister may have cleared it by then.
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            MethodBeat.i(89383);
                            if (listener != null) {
                                listener.onKeyboardHidden();
                            }
                            MethodBeat.o(89383);
                        }
                    });
                }

                initialized = true;
            }
            MethodBeat.o(89139);
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }
}
