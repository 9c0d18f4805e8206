package com.melverel.cloudoffice.UI.News.Fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports every change of the news input text to NewsAddFragment, which enables the post menu
 * while there is text.
 */
class NewsInputTextWatcher implements TextWatcher {
    private final NewsAddFragment fragment;

    NewsInputTextWatcher(NewsAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.onEditableChanged(s);
    }
}
