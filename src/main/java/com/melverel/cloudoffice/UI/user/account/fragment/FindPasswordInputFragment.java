package com.melverel.cloudoffice.UI.user.account.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.UserSession;
import com.melverel.account.presenter.MobileBindContract;
import com.melverel.account.presenter.MobileBindPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;
import com.melverel.cloudoffice.UI.user.account.activity.FindPasswordSubmitActivity;
import com.melverel.cloudoffice.UI.user2.activity.RegisterActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.base.FragmentLauncher;
import com.melverel.cloudoffice.UI.user2.view.CountryCodeEditText;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.RegexValidator;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * First step of password recovery: takes the mobile number, its country code and a new password,
 * then verifies them through MobileBindPresenter.
 */
public class FindPasswordInputFragment extends AccountBaseFragment {

    MobileBindContract.BindView2 presenter;

	@BindView(R.id.et_country_code)
    CountryCodeEditText mMobileInput;

    @BindView(R.id.ipv_password)
    InputPassWordView ipvPassword;

    CountryCode countryCode;

    public FindPasswordInputFragment() {
        MethodBeat.i(68665);
        MethodBeat.o(68665);
    }

    /**
     * Builds the arguments this fragment reads in onActivityCreated, using the same
     * "account_mobile" and "account_country_code" keys.
     */
    public static class SubmitBuilder extends FragmentLauncher {

        private String account;
        private CountryCode countryCode;

        public SubmitBuilder(FragmentActivity activity) {
            super(activity);
        }

        public SubmitBuilder withAccount(String account) {
            this.account = account;
            return this;
        }

        public SubmitBuilder withCountryCode(CountryCode countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        @Override
        protected void putArguments(Bundle args) {
            MethodBeat.i(68584);
            args.putString("account_mobile", account);
            args.putParcelable("account_country_code", countryCode);
            MethodBeat.o(68584);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68666);
        super.onActivityCreated(savedInstanceState);

        DataRepository repository = new DataRepository(getActivity());
        StubDataApi remoteService = new StubDataApi(getActivity());
        FallbackCloudService cloudService = new FallbackCloudService(repository, remoteService);
        // The presenter is stored only through presenterListener.attach, and submit and onDestroy
        // use that field.
        new MobileBindPresenter(presenterListener, cloudService);

        ipvPassword.setPasswordExplain(getString(R.string.bc8));

        String account = getArguments().getString("account_mobile");
        countryCode = getArguments().getParcelable("account_country_code");
        // With no country code passed in, the default is China, so countryCode is never null after
        // this point.
        if (countryCode == null) {
            countryCode = CountryCode.defaultChina();
        }

        // 手机号码
        mMobileInput.setMobileText(account);
        showCountry(countryCode);
        bindInputListeners();
        MethodBeat.o(68666);
    }

    private void bindInputListeners() {
        MethodBeat.i(68667);
        // 手机号码
        mMobileInput.setCallback(new CountryCodeEditText.Callback() {
            @Override
            public String getTipMessage() {
                return countryCode.name;
            }

            @Override
            public void onCountryClick() {
                MethodBeat.i(68513);
                // Request code 1001 must match the check in onActivityResult.
                CountryCodeListActivity.startForFragmentResult(FindPasswordInputFragment.this, 1001);
                MethodBeat.o(68513);
            }
        });

        // 密码
        ipvPassword.setClickInputPassWordViewListener(password -> submit(password));

        MethodBeat.o(68667);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(68668);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a result with no country code, keeps the current selection.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            CountryCode code = CountryCode.fromIntent(data);
            if (code != null) {
                countryCode = code;
                showCountry(code);
            }
        }
        MethodBeat.o(68668);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68669);
        super.onDestroy();
        presenter.destroy();
        MethodBeat.o(68669);
    }

    private MobileBindContract.Callback presenterListener = new MobileBindContract.CallbackDelegate() {

        @Override
        public void attach(MobileBindContract.BindView2 view) {
            presenter = view;
        }

        @Override
        public void setLoading(boolean loading) {
            MethodBeat.i(68478);
            if (loading) {
                // The submit button is disabled while a request runs, so the same submit cannot be
                // sent twice.
                ipvPassword.setBtnEnable(false);
                showLoadDialog(null, false, false);
            } else {
                ipvPassword.setBtnEnable(true);
                dismissLoadDialog();
            }
            MethodBeat.o(68478);
        }

        @Override
        public void onBindSuccess(UserSession result) {
            MethodBeat.i(68479);
            handleVerifyResult(result);
            MethodBeat.o(68479);
        }

        @Override
        public void onBindError(int code, String error, UserSession result) {
            MethodBeat.i(68480);
            ToastUtils.show(getActivity(), error);
            MethodBeat.o(68480);
        }

    };

    private void handleVerifyResult(UserSession result) {
        MethodBeat.i(68670);
        if (result.isState()) {
            // A verified number with a user id goes on to set the password. A verified number with
            // no user id asks first whether to register.
            if (result.hasUserId()) {
                FindPasswordSubmitActivity.start(
                        getActivity(), mMobileInput.getMobileText(), ipvPassword.getText(), countryCode, false);
            } else {
                showConfirmDialog(mMobileInput.getMobileText());
            }
        } else {
            // Type 2 is passed as the toast type for failures here and in submit, and type 3 for
            // empty fields.
            ToastUtils.showWithType(getActivity(), result.getMessage(), 2);
        }
        MethodBeat.o(68670);
    }

    private void showConfirmDialog(String key) {
        MethodBeat.i(68671);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.c2c)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.chp, (dialog1, which) -> onConfirmSubmit(key, dialog1, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(68671);
    }

    private void onConfirmSubmit(String key, DialogInterface dialog, int which) {
        MethodBeat.i(68675);
        mMobileInput.hideKeyboard();
        // The checked mobile is passed as the account mobile to the registration screen.
        new BaseValidateActivity.ValidateActivityIntentBuilder(getActivity())
                .setAccountMobile(key)
                .setCountryCode(countryCode)
                .setTargetClass(RegisterActivity.class)
                .start();
        MethodBeat.o(68675);
    }

    /**
     * 提交信息
     */
    private void submit(String text) {
        MethodBeat.i(68672);
        // The checks run in order: network, mobile, mobile format, empty password, password rule.
        // The first failure shows a toast and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(68672);
            return;
        }

        String mobile = mMobileInput.getMobileText();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bpy), 3);
            MethodBeat.o(68672);
            return;
        }

        // The mobile format check runs only when isIncomplete returns true for the country code.
        // For other country codes any non-empty number is accepted.
        if (countryCode != null && countryCode.isIncomplete()) {
            if (!NetworkUtil.isValidPhoneNumber(mobile)) {
                ToastUtils.showWithType(getActivity(), getString(R.string.bkl), 2);
                MethodBeat.o(68672);
                return;
            }
        }

        if (TextUtils.isEmpty(text)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.c2e), 3);
            MethodBeat.o(68672);
            return;
        }

        if (RegexValidator.isInvalidPassword(text)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.coh), 2);
            MethodBeat.o(68672);
            return;
        }

        // Only the mobile and the country's ISO code are sent. The password is passed on to
        // FindPasswordSubmitActivity later, read back from the view.
        presenter.bindMobile(mobile, getCountryCode());
        MethodBeat.o(68672);
    }

    private void showCountry(CountryCode country) {
        MethodBeat.i(68673);
        if (country == null) {
            MethodBeat.o(68673);
            return;
        }
        // The tip shows the dialling code with a plus sign in front of it.
        mMobileInput.setTipText("+" + country.getCode());
        mMobileInput.setCountryName(country.getName());
        mMobileInput.scheduleTipClick();
        MethodBeat.o(68673);
    }

    private String getCountryCode() {
        MethodBeat.i(68674);
        String iso = countryCode == null ? null : countryCode.getIos2();
        MethodBeat.o(68674);
        return iso;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.abs;
    }
}
