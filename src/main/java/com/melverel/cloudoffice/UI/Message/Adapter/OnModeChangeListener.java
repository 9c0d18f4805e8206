package com.melverel.cloudoffice.UI.Message.Adapter;

/**
 * Callback told the new mode whenever the mode changes.
 */
public interface OnModeChangeListener {
    void onModeChanged(int newMode);
}
