package com.melverel.cloudoffice.UI.File.video.monitor;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.tencent.matrix.trace.core.MethodBeat;

public class DisplayUtils {
    public static float getScreenWidth(Context context) {
        MethodBeat.i(46863);
        if (context != null) {
            float width = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth();
            MethodBeat.o(46863);
            return width;
        }
        MethodBeat.o(46863);
        // With no context the width falls back to a fixed 480 pixels instead of failing;
        // getScreenHeight has no such guard and throws on a null context.
        return 480.0f;
    }

    public static float getScreenHeight(Context context) {
        MethodBeat.i(46864);
        // Unlike getScreenWidth, a null context here is not handled and fails with a
        // NullPointerException.
        float height = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getHeight();
        MethodBeat.o(46864);
        return height;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        MethodBeat.i(46865);
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        MethodBeat.o(46865);
    }
}
