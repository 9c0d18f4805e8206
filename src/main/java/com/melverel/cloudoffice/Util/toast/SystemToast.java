package com.melverel.cloudoffice.Util.toast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

public class SystemToast implements IToast {
    Toast toast;
    private View view;
    // -3 means "not set"; show() falls back to WRAP_CONTENT
    private int width = -3;
    private int height = -3;

    public SystemToast(Context context) {
        toast = new Toast(context);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public void setGravity(int gravity, int x, int y) {
        toast.setGravity(gravity, x, y);
    }

    @Override
    public void setWidth(int width) {
        this.width = width;

    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void show() {
        if (null != view) {
            // A view can have only one parent, so it is detached from any earlier wrapper first.
            // Otherwise addView below would throw.
            ViewParent parent = view.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            FrameLayout framLayout = new FrameLayout(view.getContext());
            // Sizes of zero or more are pixels. FILL_PARENT (-1) and WRAP_CONTENT (-2) pass
            // through unchanged. Any other negative, such as the -3 default, becomes WRAP_CONTENT.
            int w = width >= 0 ? width : width == ViewGroup.LayoutParams.FILL_PARENT
                    || width == ViewGroup.LayoutParams.WRAP_CONTENT ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = height >= 0 ? height : height == ViewGroup.LayoutParams.FILL_PARENT
                    || height == ViewGroup.LayoutParams.WRAP_CONTENT ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
            framLayout.addView(view, layoutParams);
            // The toast shows the wrapper, not the view itself, so the layout params above apply.
            toast.setView(framLayout);
        }
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }
}
