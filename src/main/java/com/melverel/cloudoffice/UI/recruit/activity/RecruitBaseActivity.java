package com.melverel.cloudoffice.UI.recruit.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.callback.RecruitCallback;

/**
 * Shared base for recruit screens. It adds RecruitCallback and passes window focus changes to
 * MethodBeat.
 */
public abstract class RecruitBaseActivity extends BaseActivity implements RecruitCallback {
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * The loading indicator of the recruit screens, shown and hidden through BaseActivity.
     */
    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showProgressDialog() {
        showLoadingDialog();
    }

    public void dismissProgressDialog() {
        dismissLoadDialog();
    }

    public void loadShowLoading() {
        showLoading();
    }

    /**
     * Opens the soft keyboard for the focused input, as BaseActivity.showSoftInput does.
     */
    public void showSoftInput2() {
        showSoftInput();
    }
}
