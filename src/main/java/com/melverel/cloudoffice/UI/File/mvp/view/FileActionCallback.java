package com.melverel.cloudoffice.UI.File.mvp.view;

import android.view.View;

/**
 * Callback of the file list's floating action menu: the menu button was pressed.
 */
public interface FileActionCallback {
}
