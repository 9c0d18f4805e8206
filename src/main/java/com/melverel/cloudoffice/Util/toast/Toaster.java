package com.melverel.cloudoffice.Util.toast;

import android.view.View;

/**
 * Minimal toast abstraction so callers can configure and show a toast without depending on Toast
 * directly.
 */
public interface Toaster {
    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setHeight(int height);

    void setView(View view);

    void show();

    void cancel();
}
