package com.melverel.cloudoffice.Util.toast;

import android.view.View;

/**
 * Common contract for toasts. Width and height take effect when show() wraps the view.
 */
public abstract interface IToast {
    public abstract void cancel();

    public abstract void setDuration(int duration);

    public abstract void setGravity(int gravity, int x, int y);

    public abstract void setView(View view);

    public abstract void show();

    public abstract void setWidth(int width);

    public abstract void setHeight(int height);
}
