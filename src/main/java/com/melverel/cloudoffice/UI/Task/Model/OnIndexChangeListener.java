package com.melverel.cloudoffice.UI.Task.Model;

/**
 * Callback fired with the new index whenever it changes.
 */
public interface OnIndexChangeListener {
    void onIndexChanged(int index);
}
