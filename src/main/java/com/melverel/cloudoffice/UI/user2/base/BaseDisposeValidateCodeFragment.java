package com.melverel.cloudoffice.UI.user2.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Optional;
import com.melverel.a.http.RequestParams;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyResult;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteSelfGroupApi;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedSelfGroupApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.UI.Me.contract.DissolutionContract;
import com.melverel.cloudoffice.UI.Me.presenter.impl.MobilePresenter;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.e.TokenEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.XMultiSizeEditText;
import com.melverel.login.PasswordLoginParams;

/**
 * Base fragment for a verification-code step. It sends a code by the route the send type picks,
 * starts the countdown on success and submits the typed code. Its arguments come from
 * DisposeArgsBuilder, under the same keys onSaveInstanceState writes.
 */
public abstract class BaseDisposeValidateCodeFragment extends BaseValidateCodeFragment {

    protected boolean showSafeMobile;
    protected String accountMobile;
    protected String accountUserId;
    protected String transferDays;
    protected String receiveGid;
    protected CountryCode countryCode;
    protected String gid;
    /**
     * Picks the route in createCountDownTimer: 2 is the user code, 3 the user verify code, 4 the
     * MobilePresenter route, and any other value the mobile code with the country code.
     */
    private int sendValidateCodeType;
    private boolean directSendValidateCode;
    /**
     * Defaults to true, so the submit button reads OK unless an argument says otherwise.
     */
    private boolean isLastStep = true;
    private String safeMobile;
    protected PresenterContract.View2 requestHandle;
    protected FallbackCloudService requestExecutor;
    protected SecurityContract.SecurityView accountRequestHandle;
    private HostListener host;
    /**
     * Set true only after a send succeeds and false after a send error. It is kept across
     * recreation and exposed through isCodeSentFlag.
     */
    private boolean isCodeSent;
    /**
     * Remaining sends as reported through setFlag. At zero or below, requestValidateCode shows the
     * limit toast and sends nothing.
     */
    private int times = 1;
    private MobilePresenter validateCodePresenter;
    /**
     * Receives results of the list presenter's send requests. The presenter hands back its request
     * handle through setView, and every send goes through that handle.
     */
    private PresenterContract.ViewCallback sendCodeCallback = new PresenterContract.ViewProxy() {
        @Override
        public void setLoading(boolean loading) {
            if (loading) {
                showCancelableLoadingEmpty();
            } else {
                hideLoading();
            }
        }

        @Override
        public void showItems(ApiCredential credential) {
            isCodeSent = true;
            ToastUtils.showWithType(context, getString(R.string.db4), 1);
            startCountDown();
            focusInputDelayed();
        }

        @Override
        public void showItemsError(int state, String msg, ApiCredential credential) {
            isCodeSent = false;
            ToastUtils.show(context, msg);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            requestHandle = view;
        }

        // A flag of zero or below means no sends are left; it is stored so later requests stop
        // early. A positive flag is sent at once when confirm is set; otherwise the user confirms
        // in a dialog first. The dialog wording differs while times is still 1.
        @Override
        public void setFlag(int flag, boolean confirm) {
            if (flag <= 0) {
                times = flag;
                showRetryLimitToast();
            } else if (confirm) {
                sendCodeWithTimes(flag);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setMessage(getString(times == 1 ? R.string.a90 : R.string.a8z, flag))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(R.string.dh1, (dialog1, which1) -> sendCodeWithTimes(flag)).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }

        @Override
        public void showStatus(int flag, String msg) {
            ToastUtils.showWithType(context, msg, 2);
        }
    };
    /**
     * Result callback for the type 4 route. It mirrors the success and error handling of
     * sendCodeCallback.
     */
    private DissolutionContract.ResultCallback presenterCallback = new DissolutionContract.ResultCallback() {

        @Override
        public void onRequestStart() {
            showCancelableLoadingEmpty();
        }

        @Override
        public void onSuccess(AccountStatusModel model) {
            hideLoading();
            isCodeSent = true;
            ToastUtils.showWithType(context, getString(R.string.db4), 1);
            startCountDown();
            focusInputDelayed();
        }

        @Override
        public void onError(int state, String msg) {
            hideLoading();
            isCodeSent = false;
            ToastUtils.show(context, msg);
        }
    };
    /**
     * Callback for the account presenter. It drives the loading dialog and submit button, and
     * routes account results to navigation and onAccountUpdated.
     */
    private SecurityContract.SecurityPresenter accountCallback = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void prepareLogin() {
            mSubmitBtn.setClickable(false);
        }

        @Override
        public void onRequestFinished() {
            hideLoading();
            mSubmitBtn.setClickable(true);
        }

        @Override
        public void showVerifyProgress(boolean start, boolean vip1) {
            if (start) {
                showLoadingDialog(getString(R.string.c0u), true, false);
            } else {
                // When the second flag is set, a stop does not hide the dialog.
                if (!vip1) {
                    hideLoading();
                }
            }
        }

        @Override
        public void showLoading(boolean start) {
            if (start) {
                showLoadingDialog(getString(R.string.c0u), true, false);
            } else {
                hideLoading();
            }
        }

        @Override
        public void showLoadingMessage(boolean need, int resId) {
            if (need) {
                BaseDisposeValidateCodeFragment.this.showLoadingMessage(getString(resId));
            } else {
                hideLoading();
            }
        }

        @Override
        public void showSyncLoading(boolean need) {
            if (need) {
                BaseDisposeValidateCodeFragment.this.showLoadingMessage(getString(R.string.bkw));
            } else {
                hideLoading();
            }
        }

        @Override
        public void onVerifySuccess() {
            ToastUtils.showWithType(context, getString(R.string.y8), 1);
            TokenEvent.post(true, accountMobile);
        }

        @Override
        public void showKeyLoading(boolean show) {
            if (show) {
                showLoadingEmpty();
            } else {
                hideLoading();
            }
        }

        @Override
        public void onAuthSuccess(AccountState state) {
            AccountNavigator.navigateAfterLogin(context, state);
            onAccountUpdated(state);
        }

        @Override
        public void onLoginSuccess(AccountState state, int flag) {
            super.onLoginSuccess(state, flag);
            AccountNavigator.navigateAfterLogin(context, state);
            onAccountUpdated(state);
        }

        @Override
        public void showVerifyError(int state, String msg) {
            ToastUtils.showWithType(context, msg, 2);
            focusInputDelayed();
        }

        @Override
        public void showError(int state, String msg, KeyResult result) {
            ToastUtils.showWithType(context, msg, 2);
            focusInputDelayed();
        }

        @Override
        public void showError(int state, String msg, AccountResponse response) {
            ToastUtils.showWithType(context, msg, 2);
        }

        @Override
        public void showError(int state, String msg, CodeResult result) {
            ToastUtils.showWithType(context, msg, 2);
        }

        @Override
        public void showMessage(String msg) {
            // The error can arrive after the activity has started finishing, so no UI is touched
            // then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            hideLoading();
            if (mSubmitBtn != null) {
                mSubmitBtn.setClickable(true);
            }
            ToastUtils.showWithType(context, msg, 2);
        }

        @Override
        public void showError(int state, String msg, AccountInfo result) {
            ToastUtils.showWithType(context, msg, 2);
        }

        @Override
        public void onNameChecked() {
            KeyboardUtils.hideSoftInput(mValidateCodeInput);
            ToastUtils.showWithType(context, getString(R.string.a78), 1);
            TokenEvent.post();
            finishActivity();
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            accountRequestHandle = view;
        }

        @Override
        public void onBindRequired(AccountResponse response, PasswordLoginParams loginParams) {
            ToastUtils.showWithType(context, response.getMessage(), 2);
        }
    };

    private void showRetryLimitToast() {
        ToastUtils.showWithType(context, getString(R.string.db0), 2);
    }

    /**
     * The new count is stored only when the network is up, so an offline attempt leaves the
     * previous count in place.
     */
    private void sendCodeWithTimes(int flag) {
        if (NetworkChecker.isNetworkAvailable(context)) {
            createCountDownTimer();
            this.times = flag;
        } else {
            ToastUtils.showDefaultError(context);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads this.context, which BaseUserFragment's onAttach sets, so the super call must stay
        // first. host stays null when the activity does not implement HostListener.
        if (this.context instanceof HostListener) {
            host = (HostListener) this.context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on host having been set in onAttach.
        host.attachFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestHandle exists only once the list presenter has called setView.
        if (null != requestHandle) {
            requestHandle.destroy();
        }
    }

    public boolean isCodeSentFlag() {
        return isCodeSent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Built before both presenters, because they take it as their executor.
        requestExecutor = new FallbackCloudService(new DataRepository(context), new StubDataApi(context));
        // The presenter is not stored; the send handle reaches this fragment only through setView
        // on sendCodeCallback.
        new ListPresenter(sendCodeCallback, requestExecutor);

        StubAccountRepository accountRepository = new StubAccountRepository(context);
        DefaultAccountRepository defaultAccountRepository = new DefaultAccountRepository(context);
        DelegatingAccountRepository delegatingAccountRepository = new DelegatingAccountRepository(accountRepository, defaultAccountRepository);

        new AccountAuthPresenter(accountCallback, requestExecutor, delegatingAccountRepository);

        // Only type 4 gets this presenter. For any other type it stays null, and
        // createCountDownTimer checks for that.
        if (sendValidateCodeType == 4) {
            TracedSelfGroupApi tsga = new TracedSelfGroupApi(new RemoteSelfGroupApi(getActivity()));
            validateCodePresenter = new MobilePresenter(presenterCallback, tsga);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        mSubmitBtn.setText(isLastStep ? android.R.string.ok : R.string.bwk);
        // Falls back to the China default when no country code was passed.
        countryCode = countryCode == null ? CountryCode.defaultChina() : countryCode;

        // Shows the safe mobile when one was given, else the account mobile.
        showMobileNumber(countryCode, TextUtils.isEmpty(safeMobile) ? accountMobile : safeMobile, showSafeMobile);

        // Sends right away on first display. Because the flag is saved, this also happens again
        // after recreation.
        if (directSendValidateCode) {
            createCountDownTimer();
        }

        // focus the code input when it is present
        Optional.ofNullable(mValidateCodeInput).ifPresent((editText) -> {
            focusInput(editText);
        });
    }

    private static void focusInput(XMultiSizeEditText editText) {
        editText.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match readArguments and DisposeArgsBuilder.putArguments.
        outState.putBoolean("is_send_code", isCodeSent);
        outState.putInt("send_validate_code_type", sendValidateCodeType);
        outState.putString("account_user_id", accountUserId);
        outState.putBoolean("is_show_safe_mobile", showSafeMobile);
        outState.putBoolean("is_last_step", isLastStep);
        outState.putString("account_mobile", accountMobile);
        outState.putParcelable("account_country_code", countryCode);
        outState.putInt("times", times);
        outState.putString("account_safe_mobile", safeMobile);
        outState.putBoolean("is_direct_send_validate_code", directSendValidateCode);
        outState.putString("transfer_days", transferDays);
        outState.putString("receive_gid", receiveGid);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        // A fresh start reads the builder arguments. Recreation reads saved state, which also
        // restores isCodeSent and times.
        if (savedInstanceState == null) {
            accountMobile = arguments.getString("account_mobile");
            sendValidateCodeType = arguments.getInt("send_validate_code_type", 0);
            countryCode = arguments.getParcelable("account_country_code");
            accountUserId = arguments.getString("account_user_id");
            showSafeMobile = arguments.getBoolean("is_show_safe_mobile");
            isLastStep = arguments.getBoolean("is_last_step", true);
            safeMobile = arguments.getString("account_safe_mobile");
            directSendValidateCode = arguments.getBoolean("is_direct_send_validate_code", false);
            transferDays = arguments.getString("transfer_days");
            receiveGid = arguments.getString("receive_gid");
            gid = arguments.getString("gid");
        } else {
            isCodeSent = savedInstanceState.getBoolean("is_send_code");
            sendValidateCodeType = savedInstanceState.getInt("send_validate_code_type");
            accountUserId = savedInstanceState.getString("account_user_id");
            showSafeMobile = savedInstanceState.getBoolean("is_show_safe_mobile");
            isLastStep = savedInstanceState.getBoolean("is_last_step");
            accountMobile = savedInstanceState.getString("account_mobile");
            countryCode = savedInstanceState.getParcelable("account_country_code");
            times = savedInstanceState.getInt("times");
            safeMobile = savedInstanceState.getString("account_safe_mobile");
            directSendValidateCode = savedInstanceState.getBoolean("is_direct_send_validate_code");
            transferDays = savedInstanceState.getString("transfer_days");
            receiveGid = savedInstanceState.getString("receive_gid");
            gid = arguments.getString("gid");
        }
    }

    @Override
    public void requestValidateCode() {
        // The retry limit is checked before the network.
        if (times <= 0) {
            showRetryLimitToast();
            return;
        }
        if (NetworkChecker.isNetworkAvailable(context)) {
            // Type 3 sends the user verify code. Every other type, type 4 included, sends a new
            // mobile code through requestHandle.
            if (sendValidateCodeType == 3) {
                createCountDownTimer();
            } else if (sendValidateCodeType == 4) {
                sendNewCode();
            } else {
                sendNewCode();
            }
        } else {
            ToastUtils.showDefaultError(context);
        }
    }

    public void sendNewCode() {
        requestHandle.loadHistory(accountMobile, getCountryCodeText(), getValidateMobile());
    }

    /**
     * Only issues the send request for the current type. The countdown itself starts in the
     * success callbacks.
     */
    public void createCountDownTimer() {
        switch (sendValidateCodeType) {
            case 2:
                requestHandle.loadItems(accountUserId, getValidateMobile());
                break;
            case 3:
                requestHandle.loadChildren(accountUserId, getValidateMobile());
                break;
            case 4:
                if (validateCodePresenter != null) {
                    validateCodePresenter.fetch(new RequestParams(), "");
                }
                break;
            default:
                requestHandle.loadDetail(accountMobile, getCountryCodeText(), getValidateMobile());
                break;
        }
    }

    @Override
    public void submitValidateCode(String code) {
        // An empty code is rejected before the network is checked.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(context, R.string.c2f);
        } else if (NetworkChecker.isNetworkAvailable(context)) {
            submitCode(code);
        } else {
            ToastUtils.showDefaultError(context);
        }
    }

    /**
     * A checked code goes to setValidateMobile, through which each screen sends it for its own
     * purpose.
     */
    protected void submitCode(String code) {
        setValidateMobile(code);
    }

    /**
     * The hook through which a screen sends a checked code. Screens that override
     * submitValidateCode send their codes themselves and never reach it; the others override it.
     */
    @Override
    public void setValidateMobile(String code) {
    }

    /**
     * The request type sent with each code request, as the screen names it in getSourceTag.
     */
    @Override
    public String getValidateMobile() {
        return getSourceTag();
    }

    public String getSourceTag() {
        return "";
    }

    public String getCountryCodeText() {
        // Returns null when no country code is set.
        return countryCode != null ? countryCode.getIos2() : null;
    }

    /**
     * Hook for subclasses; runs after navigateAfterLogin for each account result.
     */
    public void onAccountUpdated(AccountState state) {

    }

    /**
     * Writes the launch arguments under the keys readArguments expects. lastStep defaults to true,
     * matching the fragment.
     */
    public static class DisposeArgsBuilder extends FragmentLauncher {
        private int sendCodeType;
        private String accountUserId;
        private boolean showSafeMobile;
        private boolean lastStep = true;
        private String accountMobile;
        private CountryCode countryCode;
        private String safeMobile;
        private boolean directSendValidateCode;
        protected String transferDays;
        protected String receiveGid;
        protected String gid;
        public DisposeArgsBuilder(FragmentActivity activity) {
            super(activity);
        }

        public DisposeArgsBuilder setLastStep(boolean lastStep) {
            this.lastStep = lastStep;
            return this;
        }

        public DisposeArgsBuilder setSendCodeType(int sendCodeType) {
            this.sendCodeType = sendCodeType;
            return this;
        }

        public DisposeArgsBuilder setDirectSendValidateCode(boolean directSendValidateCode) {
            this.directSendValidateCode = directSendValidateCode;
            return this;
        }

        public DisposeArgsBuilder setShowSafeMobile(boolean showSafeMobile) {
            this.showSafeMobile = showSafeMobile;
            return this;
        }

        public DisposeArgsBuilder setAccountMobile(String accountMobile) {
            this.accountMobile = accountMobile;
            return this;
        }

        public DisposeArgsBuilder setAccountUserId(String accountUserId) {
            this.accountUserId = accountUserId;
            return this;
        }

        public DisposeArgsBuilder setCountryCode(CountryCode countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public DisposeArgsBuilder setSafeMobile(String safeMobile) {
            this.safeMobile = safeMobile;
            return this;
        }

        public DisposeArgsBuilder setTransferDays(String days) {
            this.transferDays = days;
            return this;
        }

        public DisposeArgsBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public DisposeArgsBuilder setReceiveGid(String gid) {
            this.receiveGid = gid;
            return this;
        }

        @Override
        public void putArguments(Bundle args) {
            args.putString("account_mobile", accountMobile);
            args.putParcelable("account_country_code", countryCode);
            args.putInt("send_validate_code_type", sendCodeType);
            args.putString("account_user_id", accountUserId);
            args.putBoolean("is_show_safe_mobile", showSafeMobile);
            args.putBoolean("is_last_step", lastStep);
            args.putString("account_safe_mobile", safeMobile);
            args.putBoolean("is_direct_send_validate_code", directSendValidateCode);
            args.putString("transfer_days",transferDays);
            args.putString("receive_gid",receiveGid);
            args.putString("gid",gid);
        }
    }

    /**
     * Implemented by the host activity, which receives the fragment on every onStart.
     */
    public interface HostListener {
        void attachFragment(BaseDisposeValidateCodeFragment fragment);
    }
}
