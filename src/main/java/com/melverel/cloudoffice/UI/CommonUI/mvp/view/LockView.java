package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SetingLockPwdActivity;
import com.melverel.cloudoffice.View.LocusPassWordView;

/**
 * Views and actions for the lock password setting screen.
 */
public interface LockView {
    View getResetView();

    LocusPassWordView getPassWordView();

    TextView getTipView();

    View getHeaderView();

    View getFooterView();

    SetingLockPwdActivity getLockActivity();

    TextView getTitleView();

    TextView getHintView();

    /**
     * Takes the password status as an int; its values are set by callers.
     */
    void setStatus(int pwdStatus);

    void setErrorVisible(boolean visible);

    /**
     * Empties the pattern entered so far.
     */
    void clearPassword();

}
