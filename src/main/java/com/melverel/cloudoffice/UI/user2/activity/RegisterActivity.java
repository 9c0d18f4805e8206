package com.melverel.cloudoffice.UI.user2.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateFlowTipsActivity;
import com.melverel.cloudoffice.UI.user2.event.CodeResultEvent;
import com.melverel.cloudoffice.UI.user2.event.FileActionEvent;
import com.melverel.cloudoffice.UI.user2.fragment.MobileInputFragment;
import com.melverel.cloudoffice.UI.user2.fragment.RegisterSubmitFragment;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Registration flow: a mobile-input step, then a validation step in the same container, with a
 * three-step tips bar tracking progress.
 */
public class RegisterActivity extends BaseValidateFlowTipsActivity {
    private MobileInputFragment mobileInputFragment;

    private RegisterSubmitFragment registerSubmitFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41379);
        super.initData(savedInstanceState);
        // Rotation stays off for this flow; it is set after the base init so the base cannot
        // override it.
        autoRotate = false;
        MethodBeat.o(41379);
    }

    @Override
    protected int getTitleResId() {
        return R.string.chl;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41380);
        super.initViews();
        mFtvTop.setFirstText(R.string.bq0);
        mFtvTop.setSecondText(R.string.db6);
        mFtvTop.setThirdText(R.string.chq);
        mobileInputFragment = new MobileInputFragment.Builder(this).
                setAccountMobile(accountMobile).setCountryCode(countryCode).
                setCheckMobile(true).
                setCheckAgreement(true).
                setBottomSource(getString(R.string.dav, getString(R.string.fl))).
                setHighlightRegex(getString(R.string.daj), getString(R.string.dak)).
                setContainerId(R.id.fl_container).
                showFragment(MobileInputFragment.class, isFragmentSwitchEnabled());
        MethodBeat.o(41380);
    }

    /**
     * Opens the agreement (code 0) or the privacy page (code 1) from the input page's bottom text;
     * any other code does nothing.
     */
    public void onEventMainThread(CodeResultEvent event) {
        MethodBeat.i(41381);
        if (event != null) {
            // Events not addressed to this activity's identity are ignored, so other screens
            // sharing the bus do not trigger this.
            if (!IdentityUtils.hasIdentity(this, event.getMessage())) {
                MethodBeat.o(41381);
                return;
            }

            // Checked before opening any link; with no network only a toast is shown.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                MethodBeat.o(41381);
                return;
            }

            switch (event.getCode()) {
                case 0:
                    WebUtils.openUrl(this, "http://docs.office.example/agreement/agreement.html", false);
                    break;
                case 1:
                    WebUtils.openUrl(this, "http://office.example/privacy.html", false);
                    break;
            }
        }
        MethodBeat.o(41381);
    }

    /**
     * Back on the validation step returns to mobile input and rewinds the tips bar instead of
     * leaving the screen.
     */
    @Override
    protected boolean isBackInterceptEnabled() {
        MethodBeat.i(41382);
        // Only applies when fragments are switched rather than replaced; otherwise the base class
        // decides.
        if (isFragmentSwitchEnabled() && registerSubmitFragment != null
                && registerSubmitFragment.isVisible()) {
            switchFragment(mobileInputFragment, registerSubmitFragment);
            flowTipsEnabled = false;
            mFtvTop.resetToStepOne();
            MethodBeat.o(41382);
            return true;
        }
        boolean back = super.isBackInterceptEnabled();
        MethodBeat.o(41382);
        return back;
    }

    /**
     * An enabled event means the number is already taken, so the user is offered SMS login;
     * otherwise registration moves on to validation.
     */
    public void onEventMainThread(FileActionEvent event) {
        MethodBeat.i(41383);
        if (event != null) {
            // Same identity filter as for code events; foreign events are dropped.
            if (!IdentityUtils.hasIdentity(this, event.getTitle())) {
                MethodBeat.o(41383);
                return;
            }
            if (event.isEnabled()) {
                showRegisterConfirmDialog(event, true);
            } else {
                showValidateStep(event);
            }
        }
        MethodBeat.o(41383);
    }

    /**
     * Switching account ends this flow; the finishing check avoids a second finish call.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(41384);
        if (!isFinishing()) {
            finish();
        }

        MethodBeat.o(41384);
    }

    /**
     * 显示短信登录询问对话框
     *
     * @param directShowValidate 直接显示验证页面
     */
    private void showRegisterConfirmDialog(final FileActionEvent event, final boolean directShowValidate) {
        MethodBeat.i(41385);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.cho)
                .setPositiveButton(R.string.bkt, (dialogInterface, i) ->
                        launchSmsLogin(directShowValidate, event, dialogInterface, i))
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(41385);
    }

    /**
     * Hands the typed number and country code to SmsLoginActivity, with directShowValidate telling
     * it to open straight on the validation page.
     */
    private void launchSmsLogin(boolean directShowValidate, FileActionEvent event, DialogInterface dialogInterface, int i) {
        MethodBeat.i(41387);
        new SmsLoginActivity.SmsLoginIntentBuilder(this).setDirectShow(directShowValidate).
                setAccountMobile(event.getKeyword()).
                setCountryCode(event.getTarget())
                .setTargetClass(SmsLoginActivity.class)
                .start();
        MethodBeat.o(41387);
    }

    /**
     * Order matters: the tips bar moves forward and the input page is hidden before the validation
     * fragment is shown in the same container.
     */
    private void showValidateStep(final FileActionEvent event) {
        MethodBeat.i(41386);
        flowTipsEnabled = true;
        mFtvTop.showStepTwo();
        hideFragment(mobileInputFragment);
        // The fragment is kept so back handling can later tell whether it is visible.
        registerSubmitFragment = new BaseDisposeValidateCodeFragment.DisposeArgsBuilder(this).
                setAccountMobile(event.getKeyword())
                .setCountryCode(event.getTarget())
                .setSendCodeType(1)
                .setContainerId(R.id.fl_container)
                .showFragment(RegisterSubmitFragment.class, isFragmentSwitchEnabled());
        MethodBeat.o(41386);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
