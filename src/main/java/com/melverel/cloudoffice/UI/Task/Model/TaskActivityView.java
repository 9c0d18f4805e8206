package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

/**
 * Minimal contract that only exposes the current Activity.
 */
public interface TaskActivityView {
    Activity getHostActivity();
}
