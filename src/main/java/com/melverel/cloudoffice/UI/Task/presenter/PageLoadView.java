package com.melverel.cloudoffice.UI.Task.presenter;

public interface PageLoadView {

    void showLoading();

    void hideLoading();

    /**
     * Expected after showLoading, in place of hideLoading, when loading fails.
     */
    void showLoadError(String errorMessage);
}
