package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SetingLockPwdActivity;
import com.melverel.cloudoffice.View.LocusPassWordView;

/**
 * Views the lock password setup screen exposes so a presenter can drive the pattern entry steps.
 */
public interface SettingLockPwdActivityView {
    LocusPassWordView getLockView();

    TextView getTipText();

    TextView getNoticeText();

    TextView getButtonText();

    View getLeftView();

    View getRightView();

    SetingLockPwdActivity getActivity();
}
