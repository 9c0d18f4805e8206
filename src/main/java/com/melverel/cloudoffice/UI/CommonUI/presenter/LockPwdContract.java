package com.melverel.cloudoffice.UI.CommonUI.presenter;

import android.os.Bundle;

/**
 * Actions a lock password screen asks of its presenter.
 */
public interface LockPwdContract {
    void setProgress(int percentage);

    void clearInput();

    void initViews(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void verifyPassword(String pass);

    public void showForgotDialog();
}
