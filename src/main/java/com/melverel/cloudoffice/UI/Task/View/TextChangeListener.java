/*
 * A TextWatcher whose before and during callbacks do nothing, so subclasses implement only
 * afterTextChanged.
 */
package com.melverel.cloudoffice.UI.Task.View;

import android.text.TextWatcher;

/**
 * TextWatcher 适配: 只需实现 afterTextChanged.
 */
public abstract class TextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
