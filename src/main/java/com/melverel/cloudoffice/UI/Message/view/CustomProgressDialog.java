package com.melverel.cloudoffice.UI.Message.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melverel.cloudoffice.R;

public class CustomProgressDialog extends ProgressDialog {
    private boolean fullWidth = true;

    public CustomProgressDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        adjustWindowPosition(context);
    }

    private void adjustWindowPosition(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Pushes the dialog down a sixth of the screen height from the top edge, e.g. 1920 px tall
        // gives an offset of 320 px; this only works together with the TOP gravity set next.
        layoutParams.y = metrics.heightPixels / 6;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.TOP);
    }

    @Override
    public void show() {
        super.show();
        if (fullWidth) {
            // The layout is applied after super.show() so it sets the width once the window is
            // shown; with fullWidth left true, every dialog spans the screen width.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
