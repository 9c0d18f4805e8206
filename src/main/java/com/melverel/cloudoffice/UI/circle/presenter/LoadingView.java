package com.melverel.cloudoffice.UI.circle.presenter;

import android.app.Activity;

/**
 * T is not used by any method shown.
 */
public interface LoadingView<T> {
    void showMessage(int code, String message);

    void hideLoading();

    void onLoadingStart();

    Activity getContainerActivity();

}
