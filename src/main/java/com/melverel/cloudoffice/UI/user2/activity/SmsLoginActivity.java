package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateFlowTipsActivity;
import com.melverel.cloudoffice.UI.user2.event.CodeResultEvent;
import com.melverel.cloudoffice.UI.user2.event.FileActionEvent;
import com.melverel.cloudoffice.UI.user2.event.RefreshEvent;
import com.melverel.cloudoffice.UI.user2.fragment.MobileInputFragment;
import com.melverel.cloudoffice.UI.user2.fragment.SmsLoginValidateFragment;

/**
 * SMS login: mobile input, then code validation. When started in direct mode it skips the input
 * page and auto-sends the code.
 */
public class SmsLoginActivity extends BaseValidateFlowTipsActivity {
    /**
     * 是否直接显示验证页面, 默认不展示
     */
    private boolean directShowValidate;

    private MobileInputFragment mobileInputFragment;

    private SmsLoginValidateFragment smsLoginValidateFragment;

    /**
     * False only in direct mode; it turns off fragment switching, so back leaves the screen
     * instead of returning to input.
     */
    private boolean validateAllowed = true;

    public static class SmsLoginIntentBuilder extends BaseValidateActivity.ValidateActivityIntentBuilder {
        /**
         * 是否直接显示验证页面
         */
        private boolean directShowValidate;

        public SmsLoginIntentBuilder(Context context) {
            super(context);
        }

        public SmsLoginIntentBuilder setDirectShow(boolean directShowValidate) {
            this.directShowValidate = directShowValidate;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(41559);
            super.putExtras(intent);
            // Key must match the one readIntent reads, which defaults to false.
            intent.putExtra("is_direct_show_validate_page", directShowValidate);
            MethodBeat.o(41559);
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.bkt;
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41483);
        super.readIntent(intent, savedInstanceState);
        directShowValidate = intent.getBooleanExtra("is_direct_show_validate_page", false);
        MethodBeat.o(41483);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41484);
        super.initViews();
        mFtvTop.setFirstText(R.string.bq0);
        mFtvTop.setSecondText(R.string.db6);
        mFtvTop.setThirdText(R.string.bl6);
        if (directShowValidate) {
            // Must be cleared before showValidateFragment, which reads isFragmentSwitchEnabled.
            validateAllowed = false;
            showValidateFragment(accountMobile, countryCode, true);
        } else {
            mobileInputFragment = new MobileInputFragment.Builder(this).
                    setCheckMobile(true).
                    setCountryCode(countryCode).
                    setAccountMobile(accountMobile).
                    setBottomSource(getString(R.string.c20)).
                    setHighlightRegex(getString(R.string.c20)).
                    setContainerId(R.id.fl_container).showFragment(MobileInputFragment.class, isFragmentSwitchEnabled());
        }
        MethodBeat.o(41484);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41485);
        super.initData(savedInstanceState);
        // Set after the base init so rotation stays off.
        autoRotate = false;
        MethodBeat.o(41485);
    }

    public void onEventMainThread(FileActionEvent event) {
        MethodBeat.i(41486);
        if (event != null) {
            if (!IdentityUtils.hasIdentity(this, event.getTitle())) {
                MethodBeat.o(41486);
                return;
            }

            // Enabled means proceed to validation; otherwise a dialog asks whether to log in with
            // this number (positive) or exit (negative).
            if (event.isEnabled()) {
                showValidateStep(event);
            } else {
                AlertDialog switchDialog = new AlertDialog.Builder(this).
                        setMessage(getString(R.string.bl8, event.getKeyword()))
                        .setNegativeButton(R.string.bh, (dialogInterface, i) ->
                                onExitConfirmed(dialogInterface, i))
                        .setPositiveButton(R.string.bac, (dialogInterface, i) ->
                                onConfirmLogin(event, dialogInterface, i))
                        .create();
                switchDialog.setCancelable(true);
                switchDialog.setCanceledOnTouchOutside(true);
                switchDialog.show();
            }
        }
        MethodBeat.o(41486);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(41494);
        finish();
        MethodBeat.o(41494);
    }

    private void onConfirmLogin(FileActionEvent event, DialogInterface dialog, int which) {
        MethodBeat.i(41493);
        showValidateStep(event);
        MethodBeat.o(41493);
    }

    @Override
    protected boolean isBackInterceptEnabled() {
        MethodBeat.i(41487);
        // mobileInputFragment is null in direct mode, but this branch is not reached there because
        // switching is disabled.
        if (isFragmentSwitchEnabled() && smsLoginValidateFragment != null && smsLoginValidateFragment.isVisible()) {
            switchFragment(mobileInputFragment, smsLoginValidateFragment);
            flowTipsEnabled = false;
            mFtvTop.resetToStepOne();
            MethodBeat.o(41487);
            return true;
        }

        boolean back = super.isBackInterceptEnabled();
        MethodBeat.o(41487);
        return back;
    }

    @Override
    protected boolean isFragmentSwitchEnabled() {
        return validateAllowed;
    }

    private void showValidateStep(final FileActionEvent event) {
        MethodBeat.i(41488);
        // In direct mode the fragment is null here; hideFragment receives null in that case.
        hideFragment(mobileInputFragment);
        flowTipsEnabled = true;
        showValidateFragment(event.getKeyword(), event.getTarget(), false);
        MethodBeat.o(41488);
    }

    /**
     * directSend is true only from direct mode, so the code is sent without user action.
     */
    private void showValidateFragment(String accountMobile, CountryCode countryCode, boolean directSend) {
        MethodBeat.i(41489);
        mFtvTop.showStepTwo();
        smsLoginValidateFragment = new BaseDisposeValidateCodeFragment.DisposeArgsBuilder(this).
                setAccountMobile(accountMobile)
                .setDirectSendValidateCode(directSend)
                .setCountryCode(countryCode)
                .setSendCodeType(1)
                .setContainerId(R.id.fl_container)
                .showFragment(SmsLoginValidateFragment.class, isFragmentSwitchEnabled());
        MethodBeat.o(41489);
    }

    /**
     * 打开国家区号选择页面
     */
    public void onEventMainThread(CodeResultEvent event) {
        MethodBeat.i(41490);
        if (event != null && IdentityUtils.hasIdentity(this, event.getMessage())) {
            CountryCodeListActivity.startOverseas(this);
        }
        MethodBeat.o(41490);
    }

    /**
     * Any refresh event closes this screen, with no null or identity check.
     */
    public void onEventMainThread(RefreshEvent event) {
        MethodBeat.i(41491);
        finish();
        MethodBeat.o(41491);
    }

    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(41492);
        if (!isFinishing()) {
            finish();
        }
        MethodBeat.o(41492);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
