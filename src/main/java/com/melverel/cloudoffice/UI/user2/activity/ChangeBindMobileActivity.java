package com.melverel.cloudoffice.UI.user2.activity;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateFlowTipsActivity;
import com.melverel.cloudoffice.UI.user2.event.FileActionEvent;
import com.melverel.cloudoffice.UI.user2.fragment.ChangeBindMobileFragment;
import com.melverel.cloudoffice.UI.user2.fragment.MobileInputFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * A four-step flow: verify the current mobile, enter a new one, verify the new one, then finish.
 * The fragment tagged "1" covers the first step, MobileInputFragment the second and the fragment
 * tagged "2" the third.
 */
public class ChangeBindMobileActivity extends BaseValidateFlowTipsActivity {

    private ChangeBindMobileFragment bindFragment;
    private boolean bindMode = true;
    private ChangeBindMobileFragment changeFragment;
    private MobileInputFragment mobileInputFragment;

    @Override
    protected int getTitleResId() {
        return R.string.c4;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41474);
        super.initViews();
        mFtvTop.showStepFour();

        mFtvTop.setFirstText(R.string.c6);
        mFtvTop.setSecondText(R.string.c9);
        mFtvTop.setThirdText(R.string.ca);
        mFtvTop.setFourthText(R.string.a78);

        showFragment(true, safeMobile, isShowSafeMobile, accountMobile, countryCode);
        MethodBeat.o(41474);
    }

    /**
     * isOneStep true shows the first-step fragment with send-code type 2; false shows the later
     * fragment with type 1, marks it as the last step and hides the mobile input. bindMode mirrors
     * which of the two is current.
     */
    private void showFragment(boolean isOneStep, String safeMobile, boolean isShowSafeMobile, String accountMobile, CountryCode countryCode) {
        MethodBeat.i(41475);
        flowTipsEnabled = true;
        ChangeBindMobileFragment.Builder builder = new ChangeBindMobileFragment.Builder(this);
        builder.setLastStep(!isOneStep);
        builder.setOneStep(isOneStep)
                .setShowSafeMobile(isShowSafeMobile)
                .setAccountMobile(accountMobile)
                .setSafeMobile(safeMobile)
                .setAccountUserId(AccountUtil.getCurrentUid())
                .setSendCodeType(isOneStep ? 2 : 1)
                .setCountryCode(countryCode)
                .setContainerId(R.id.fl_container);
        bindMode = isOneStep;
        if (isOneStep) {
            bindFragment = builder.showFragment(ChangeBindMobileFragment.class, isFragmentSwitchEnabled(), "1");
        } else {
            hideFragment(mobileInputFragment);
            changeFragment = builder.showFragment(ChangeBindMobileFragment.class, isFragmentSwitchEnabled(), "2");
        }
        MethodBeat.o(41475);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected boolean isBackInterceptEnabled() {
        MethodBeat.i(41476);
        if (isFragmentSwitchEnabled()) {
            // Back from the mobile input returns to the first-step fragment and the first step of
            // the tips bar.
            if (bindMode && mobileInputFragment != null && mobileInputFragment.isVisible()) {
                flowTipsEnabled = true;
                switchFragment(bindFragment, mobileInputFragment);
                mFtvTop.resetToStepOne();
                MethodBeat.o(41476);
                return true;

            } else if (!bindMode && changeFragment != null && changeFragment.isVisible()) {
                flowTipsEnabled = false;
                switchFragment(mobileInputFragment, changeFragment);
                mFtvTop.resetToStepTwo();
                bindMode = true;
                MethodBeat.o(41476);
                return true;
            }
        }
        // With no internal step to unwind, the base class decides.
        boolean isBackInterceptEnabled = super.isBackInterceptEnabled();
        MethodBeat.o(41476);
        return isBackInterceptEnabled;
    }

    public void showMobileInput() {
        MethodBeat.i(41477);
        mFtvTop.showStepTwo();
        flowTipsEnabled = false;
        // flowTipsEnabled is turned off while the mobile input is shown and on again when the
        // first-step fragment is shown.
        hideFragment((Fragment) bindFragment);
        mobileInputFragment = new MobileInputFragment.Builder(this)
                .setCheckMobile(true)
                .setContainerId(R.id.fl_container)
                .showFragment(MobileInputFragment.class, isFragmentSwitchEnabled());
        MethodBeat.o(41477);
    }

    public void onEventMainThread(FileActionEvent event) {
        MethodBeat.i(41478);
        // Only events that carry an identity this screen has are handled. An enabled event shows a
        // toast and stays on the current step; otherwise the flow moves to the third step with the
        // entered mobile and country code.
        if (event != null && IdentityUtils.hasIdentity(this, event.getTitle())) {
            if (event.isEnabled()) {
                ToastUtils.showWithType(this, getString(R.string.a96), 2);
            } else {
                mFtvTop.showStepThree();
                showFragment(false, "", false, event.getKeyword(), event.getTarget());
            }
        }
        MethodBeat.o(41478);
    }
}
