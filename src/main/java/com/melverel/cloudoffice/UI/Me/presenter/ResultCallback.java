package com.melverel.cloudoffice.UI.Me.presenter;

/**
 * Receives a result as a category string paired with an integer.
 */
public interface ResultCallback {

    void onResult(final String cate, final int result);
}
