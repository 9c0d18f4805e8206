package com.melverel.cloudoffice.UI.user.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.EmptyResult;
import com.melverel.account.model.MobileAccount;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SimpleResult;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.event.PasswordUpdateEvent;
import com.melverel.cloudoffice.UI.user.account.fragment.UpdatePasswordFirstStepFragment;
import com.melverel.cloudoffice.UI.user.account.fragment.UpdatePasswordSecondStepFragment;
import com.melverel.cloudoffice.UI.user.account.fragment.UpdatePasswordThirdStepFragment;
import com.melverel.cloudoffice.UI.user.base.activity.AbsValidateCodeActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.FlagHelper;

import de.greenrobot.event.EventBus;

/**
 * 重新设置密码
 */
public class UpdatePasswordV2Activity extends AbsValidateCodeActivity implements UpdatePasswordFirstStepFragment.OnValidateCodeListener, UpdatePasswordSecondStepFragment.OnPasswordSubmitListener {


    @BindView(R.id.tv_change_mobile_first)
    TextView mTvChangeMobileFirst;
    @BindView(R.id.tv_change_mobile_second)
    TextView mTvChangeMobileSecond;
    @BindView(R.id.tv_change_mobile_third)
    TextView mTvChangeMobileThird;
    @BindView(R.id.iv_change_mobile_first)
    ImageView mIvChangeMobileFirst;
    @BindView(R.id.iv_change_mobile_second)
    ImageView mIvChangeMobileSecond;
    @BindView(R.id.iv_change_mobile_third)
    ImageView mIvChangeMobileThird;
    @BindView(R.id.iv_stick_first)
    View mIvStickFirst;
    @BindView(R.id.iv_stick_second)
    View mIvStickSecond;
    @BindView(R.id.iv_stick_third)
    View mIvStickThird;
    @BindView(R.id.iv_stick_fourth)
    View mIvStickFourth;

    @BindView(R.id.loading_layout)
    @Nullable
    View mLoadingLayout;
    SecurityInfo mobileInfo;
    private CountryCode countryCode;
    UpdatePasswordFirstStepFragment firstStepFragment;
    UpdatePasswordSecondStepFragment secondStepFragment;
    UpdatePasswordThirdStepFragment thirdStepFragment;
    String newPassword;
    private int keyboardHeight;
    private boolean keyboardHidden = true;
    private PresenterContract.View2 passwordRequest;
    private ProfileContract.ProfileView updateRequest;
    private ProfileContract.ProfilePresenter updateCallback;
    private PresenterContract.ViewCallback sendCodeCallback;

    /**
     * Wires the two presenter callbacks. passwordRequest and updateRequest are filled only when
     * the presenters are constructed in onCreate.
     */
    public UpdatePasswordV2Activity() {
        MethodBeat.i(67980);
        updateCallback = new ProfileContract.ProfileViewDelegate() {
            @Override
            public void showSimpleResult(SimpleResult result) {
                MethodBeat.i(67578);
                // A result can arrive as a non-success value rather than through showUpdateError,
                // so both paths show a message.
                if (result.isSuccess()) {
                    ToastUtils.showResString(getApplicationContext(), R.string.c2m);
                    FlagHelper.create(getApplicationContext()).setSyncEnabled(false);
                    // Marks the cached current user invalid after the password changes. The mobile
                    // info is updated after the third step is shown.
                    YYWCloudOfficeApplication.getInstance().getCurrentUser().setValid(false);
                    showThirdStep();
                    // Updates the Parcelable taken from the Intent, so only this activity's copy
                    // reflects the new state.
                    mobileInfo.setSetPwd(true);
                    EventBus.getDefault().post(new PasswordUpdateEvent());
                } else {
                    ToastUtils.show(getApplicationContext(), result.getMessage());
                }
                MethodBeat.o(67578);
            }

            @Override
            public void showErrorDetail(int type, String msg, SimpleResult result) {
                MethodBeat.i(67579);
                ToastUtils.show(getApplicationContext(), msg);
                MethodBeat.o(67579);
            }

            @Override
            public void setBusy(boolean loading) {
                MethodBeat.i(67580);
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
                MethodBeat.o(67580);
            }

            @Override
            public void showErrorDetail(int type, String msg, @NonNull MobileAccount result) {
                MethodBeat.i(67581);
                ToastUtils.show(getApplicationContext(), msg);

                MethodBeat.o(67581);
            }

            @Override
            public void setPresenter(ProfileContract.ProfileView view) {
                MethodBeat.i(67582);
                updateRequest = view;
                MethodBeat.o(67582);
            }
        };

        sendCodeCallback = new PresenterContract.ViewProxy() {
            @Override
            public void showResult(PresenterContract.View2 view) {
                MethodBeat.i(67419);
                passwordRequest = view;
                MethodBeat.o(67419);
            }

            @Override
            public void setLoading(boolean loading) {
                MethodBeat.i(67414);
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
                MethodBeat.o(67414);
            }

            @Override
            public void showItems(ApiCredential apiCredential) {
                MethodBeat.i(67415);
                onCodeSent();
                // The fragment reference may still be null when a result arrives, so results are
                // dropped rather than crashing.
                if (firstStepFragment != null)
                    startCountDown();
                MethodBeat.o(67415);
            }

            @Override
            public void showItemsError(int type, String msg, ApiCredential result) {
                MethodBeat.i(67416);
                if (firstStepFragment != null)
                    firstStepFragment.showErrorMessage(type, msg, result);
                MethodBeat.o(67416);
            }

            @Override
            public void showChildren(EmptyResult result) {
                MethodBeat.i(67417);
                // A successful check of the new password moves to code entry. showSecondStep adds
                // the fragment on top of the first instead of replacing it.
                showSecondStep();
                MethodBeat.o(67417);
            }

            @Override
            public void showChildrenError(int type, String msg, EmptyResult result) {
                MethodBeat.i(67418);
                ToastUtils.show(getApplicationContext(), msg);
                MethodBeat.o(67418);
            }
        };
        MethodBeat.o(67980);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67981);
        super.onCreate(savedInstanceState);
        FallbackCloudService fallbackCloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        new ListPresenter(sendCodeCallback, fallbackCloudService);
        new AccountPresenter(updateCallback, fallbackCloudService);

        // Both branches read from the Intent. Restored state is not used, and mobileInfo must be
        // present or this throws.
        if (savedInstanceState == null) {
            mobileInfo = getIntent().getParcelableExtra("account_mobile_info");
            // The country number is turned into a string before lookup. For example, 86 becomes
            // "86", paired with the stored country ISO.
            countryCode = CountryCode.fromCodeAndIso(String.valueOf(mobileInfo.getCountryCode()), mobileInfo.getCountry());
        } else {
            mobileInfo = getIntent().getParcelableExtra("account_mobile_info");
            countryCode = CountryCode.fromCodeAndIso(String.valueOf(mobileInfo.getCountryCode()), mobileInfo.getCountry());
        }
        // Adds the first-step fragment only on a fresh create; on recreation the restored one is reused.
        if (savedInstanceState == null) {
            showFirstStep();
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UpdatePasswordFirstStepFragment) {
                    firstStepFragment = (UpdatePasswordFirstStepFragment) fragment;
                }
            }
        }
        hideLoading();
        MethodBeat.o(67981);
    }

    public void showFirstStep() {
        MethodBeat.i(67982);
        firstStepFragment = UpdatePasswordFirstStepFragment.newInstance(mobileInfo, countryCode);
        // commitAllowingStateLoss lets the step switch happen even after state is saved, such as
        // when a network callback arrives late. If the state is restored, the transaction may be
        // lost.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, firstStepFragment).commitAllowingStateLoss();
        mTvChangeMobileFirst.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        // mutate() keeps the tint applied to this drawable from altering the shared cached copy
        // used elsewhere.
        mIvChangeMobileFirst.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.j).mutate());
        MethodBeat.o(67982);
    }

    public void showSecondStep() {
        MethodBeat.i(67983);
        secondStepFragment = new UpdatePasswordSecondStepFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, secondStepFragment).commitAllowingStateLoss();
        mTvChangeMobileSecond.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        mIvChangeMobileSecond.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.j).mutate());
        mIvStickFirst.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(this));
        mIvStickSecond.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(67983);
    }

    public void showThirdStep() {
        MethodBeat.i(67984);
        thirdStepFragment = new UpdatePasswordThirdStepFragment();
        // Unlike steps one and two, this uses replace, so it clears every stacked step fragment
        // from the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, thirdStepFragment).commitAllowingStateLoss();
        mTvChangeMobileThird.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        mIvChangeMobileThird.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.j).mutate());
        mIvStickThird.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(this));
        mIvStickFourth.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(this));
        // Hides the keyboard because the final step needs no input. getCurrentFocus may be null.
        KeyboardUtils.hideSoftInput(getCurrentFocus());
        MethodBeat.o(67984);
    }


    @Override
    public void onGetCodeRequested() {
        MethodBeat.i(67985);
        // Uses the literal change type. It must stay the same as the one sent in onNewPasswordSet.
        passwordRequest.loadDetail(mobileInfo.getMobile(), countryCode == null ? null : countryCode.ios2, "change_password");
        MethodBeat.o(67985);
    }

    @Override
    public void onPasswordSubmitted(String password) {
        MethodBeat.i(67986);
        // Keeps the password so submitCode can send it together with the code later.
        this.newPassword = password;
        passwordRequest.loadMembers(AccountUtil.getCurrentUid(), password, "change_password");
        MethodBeat.o(67986);
    }

    @Override
    public void onValidateCodeSubmitted(String code) {
        MethodBeat.i(67987);
        // Argument order is code, then new password.
        updateRequest.showMessage(code, newPassword);
        MethodBeat.o(67987);
    }

    @Override
    protected void onCountdownTick(int seconds) {
        if (firstStepFragment != null) {
            firstStepFragment.updateGetCodeButton(seconds, false);
        }
    }

    @Override
    protected void onCountdownFinished() {
        if (firstStepFragment != null) {
            firstStepFragment.updateGetCodeButton(0, true);
        }
    }

    protected void onKeyboardShown(int keyboardHeight) {
        MethodBeat.i(67988);
        // The height is cached so that onKeyboardHidden can report the last known height along
        // with the hidden flag.
        this.keyboardHeight = keyboardHeight;
        this.keyboardHidden = false;
        if (firstStepFragment != null) {
            firstStepFragment.onKeyboardChanged(this.keyboardHeight, keyboardHidden);
        }
        MethodBeat.o(67988);
    }

    protected void onKeyboardHidden() {
        MethodBeat.i(67989);
        this.keyboardHidden = true;
        if (firstStepFragment != null) {
            firstStepFragment.onKeyboardChanged(keyboardHeight, keyboardHidden);
        }
        MethodBeat.o(67989);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(67990);
        // The loading layout is optional in the layout, so every access checks for null.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(67990);
    }


    public void hideLoading() {
        MethodBeat.i(67991);
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(67991);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67992);
        super.onDestroy();
        // Both passwordRequest and updateRequest are detached.
        passwordRequest.destroy();
        updateRequest.destroy();
        MethodBeat.o(67992);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
