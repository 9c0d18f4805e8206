package com.melverel.cloudoffice.UI.diary.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.util.StatusBarHeightUtil;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

public class KeyboardHelper {
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static ViewTreeObserver.OnGlobalLayoutListener attachKeyboardListener(Activity context, ViewGroup rootView, IPanelHeightTarget panelListener) {
        MethodBeat.i(88260);
        Display display = context.getWindowManager().getDefaultDisplay();
        int screentHeight;
        // Older API levels lack Display.getSize, so the deprecated getHeight is used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {

            screentHeight = display.getHeight();
        } else {
            Point point = new Point();
            display.getSize(point);
            screentHeight = point.y;
        }
        KeyboardLayoutListener listener = new KeyboardLayoutListener(rootView, panelListener, screentHeight);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        MethodBeat.o(88260);
        return listener;
    }

    private static class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final ViewGroup rootView;
        private final IPanelHeightTarget panelListener;
        private final int statusBarHeight;
        private final int screenHeight;

        private int previousDisplayHeight = 0;
        private int previousKeyboardHeight = 0;

        KeyboardLayoutListener(ViewGroup rootView, IPanelHeightTarget panelListener, int screentHeight) {
            MethodBeat.i(88298);
            this.rootView = rootView;
            this.panelListener = panelListener;
            this.statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(rootView.getContext());
            this.screenHeight = screentHeight;
            MethodBeat.o(88298);
        }

        @Override
        public void onGlobalLayout() {
            MethodBeat.i(88299);
            final int displayHeight = rootView.getMeasuredHeight();

            handleHeightChange(displayHeight);
            MethodBeat.o(88299);
        }

        private void handleHeightChange(int displayHeight) {
            MethodBeat.i(88300);
            Logger.info("DialogKeyboardStatusListener", String.format(" displayHeight " + displayHeight + " screentHeight " + screenHeight + " previousDisplayHeight " + previousDisplayHeight));
            // The first layout is measured against the full screen height, as there is no earlier
            // height to compare with.
            if (previousDisplayHeight == 0) {
                previousDisplayHeight = screenHeight;
            }
            // A negative value means the view shrank, which is read as the keyboard showing.
            int keyboardHeight = displayHeight - previousDisplayHeight;
            previousDisplayHeight = displayHeight;

            // Changes no larger than the minimum keyboard height are not treated as keyboard
            // changes.
            if (Math.abs(keyboardHeight) <= KeyboardUtil.getMinKeyboardHeight(getRootContext())) {
                Logger.info("DialogKeyboardStatusListener", String.format(" the KeyboardHeight is small ", keyboardHeight));
                MethodBeat.o(88300);
                return;
            }
            // A change equal to the status bar height is ignored.
            if (Math.abs(keyboardHeight) == statusBarHeight) {
                Logger.info("DialogKeyboardStatusListener", " staussbar ======== " + keyboardHeight);
                MethodBeat.o(88300);
                return;
            }
            boolean isKeyboardShowing = keyboardHeight < 0;
            panelListener.onKeyboardShowing(isKeyboardShowing);
            boolean changed = previousKeyboardHeight != Math.abs(keyboardHeight);
            Logger.info("DialogKeyboardStatusListener", String.format("previousKeyboardHeight  " + previousKeyboardHeight + " isKeyboardShowing " + isKeyboardShowing + " keyboardHeight " + keyboardHeight + " changed " + changed));
            // refreshHeight is called only when the keyboard height changes, while
            // onKeyboardShowing is called on every change that passes the checks.
            if (changed) {
                previousKeyboardHeight = Math.abs(keyboardHeight);
                Logger.info("DialogKeyboardStatusListener", " refreshHeight ======== " + previousKeyboardHeight);
                panelListener.refreshHeight(previousKeyboardHeight);
            }
            MethodBeat.o(88300);
        }


        private Context getRootContext() {
            MethodBeat.i(88301);
            Context context = rootView.getContext();
            MethodBeat.o(88301);
            return context;
        }
    }
}
