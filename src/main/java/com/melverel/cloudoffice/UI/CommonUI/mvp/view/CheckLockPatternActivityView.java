package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import android.widget.TextView;

import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.CheckLockPatternActivity;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.LocusPassWordView;

/**
 * Views the lock pattern check screen exposes to its presenter.
 */
public interface CheckLockPatternActivityView {
    LocusPassWordView getPasswordView();

    TextView getHintText();

    CircleImageView getAvatarView();

    CheckLockPatternActivity getActivity();

}
