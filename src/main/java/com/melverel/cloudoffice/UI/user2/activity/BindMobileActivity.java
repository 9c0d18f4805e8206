/*
 * Runs a two-step binding for an account that has no mobile yet. MobileInputFragment collects the
 * number, a FileActionEvent reports the result, and a ChangeBindMobileFragment then verifies the
 * code sent to that number. flowTipsEnabled is off during input and on during verification. When
 * fragment switching is enabled, back from verification returns to the input fragment.
 * BindMobileBuilder also passes the LoginInfo under "bind_mobile_parameters".
 */
package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.base.ActivityLauncher;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateFlowTipsActivity;
import com.melverel.cloudoffice.UI.user2.event.FileActionEvent;
import com.melverel.cloudoffice.UI.user2.fragment.ChangeBindMobileFragment;
import com.melverel.cloudoffice.UI.user2.fragment.MobileInputFragment;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 给还没有绑定手机的帐号绑定手机：先输入手机号，再验证发到该号码的验证码，然后完成。
 */
public class BindMobileActivity extends BaseValidateFlowTipsActivity {

    /**
     * Kept after being hidden so back can switch to this same instance again.
     */
    private MobileInputFragment mobileInputFragment;
    private ChangeBindMobileFragment verifyFragment;

    @Override
    protected int getTitleResId() {
        return R.string.c9;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mFtvTop.setFirstText(R.string.c9);
        mFtvTop.setSecondText(R.string.ca);
        mFtvTop.setThirdText(R.string.a78);
        // Step tips stay off during input; showVerifyStep turns them on.
        flowTipsEnabled = false;
        mobileInputFragment = new MobileInputFragment.Builder(this)
                .setCheckMobile(true)
                .setContainerId(R.id.fl_container)
                .showFragment(MobileInputFragment.class, isFragmentSwitchEnabled());
    }

    /**
     * 手机号输入完成：已被占用的号码只提示，其余进入验证码步骤
     */
    public void onEventMainThread(FileActionEvent event) {
        // Events that IdentityUtils.hasIdentity rejects for their title are ignored. An enabled
        // event only shows a toast and keeps the input step. Otherwise the keyword is used as the
        // mobile and the target as the country code.
        if (event != null && IdentityUtils.hasIdentity(this, event.getTitle())) {
            if (event.isEnabled()) {
                ToastUtils.showWithType(this, getString(R.string.a96), 2);
            } else {
                showVerifyStep(event.getKeyword(), event.getTarget());
            }
        }
    }

    private void showVerifyStep(String mobile, com.melverel.account.model.CountryCode code) {
        flowTipsEnabled = true;
        // The input fragment is hidden, not removed, so isBackInterceptEnabled can bring it back.
        hideFragment(mobileInputFragment);
        ChangeBindMobileFragment.Builder builder = new ChangeBindMobileFragment.Builder(this);
        // Marked as the last step, with code type 1 sent to the new mobile, no safe mobile shown,
        // and the tag "bind".
        builder.setLastStep(true);
        builder.setOneStep(false)
                .setShowSafeMobile(false)
                .setAccountMobile(mobile)
                .setSafeMobile("")
                .setAccountUserId(AccountUtil.getCurrentUid())
                .setSendCodeType(1)
                .setCountryCode(code)
                .setContainerId(R.id.fl_container);
        verifyFragment = builder.showFragment(ChangeBindMobileFragment.class, isFragmentSwitchEnabled(), "bind");
    }

    /**
     * 验证码步骤按返回回到输入手机号
     */
    @Override
    protected boolean isBackInterceptEnabled() {
        // Intercepts only while verification is visible. The tips are turned off again to match
        // the input step. Every other case is left to the base class.
        if (isFragmentSwitchEnabled() && verifyFragment != null && verifyFragment.isVisible()) {
            flowTipsEnabled = false;
            switchFragment(mobileInputFragment, verifyFragment);
            return true;
        }
        return super.isBackInterceptEnabled();
    }

    /**
     * Adds nothing to the base intent builder.
     */
    public static class Builder extends BaseValidateActivity.ValidateActivityIntentBuilder {

        public Builder(Context context) {
            super(context);
        }
    }

    public static class BindMobileBuilder extends BaseValidateActivity.ValidateActivityIntentBuilder {

        /**
         * The login that asks for the binding, handed to the bind screens under
         * "bind_mobile_parameters".
         */
        private LoginInfo bindParams;

        public BindMobileBuilder(Context context) {
            super(context);
        }

        public BindMobileBuilder setBindParams(LoginInfo bindParams) {
            this.bindParams = bindParams;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            // The base extras go in first, then the login info.
            super.putExtras(intent);
            intent.putExtra("bind_mobile_parameters", bindParams);
        }

        /**
         * Delegates to setTargetClass and returns the launcher it gives.
         */
        public ActivityLauncher setActivityClass(Class activityClass) {
            return setTargetClass(activityClass);
        }
    }
}
