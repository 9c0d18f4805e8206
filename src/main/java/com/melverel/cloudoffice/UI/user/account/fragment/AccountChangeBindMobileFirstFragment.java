package com.melverel.cloudoffice.UI.user.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.EmptyResult;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountChangeBindMobileActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;
import com.melverel.cloudoffice.View.RoundedButton;

public class AccountChangeBindMobileFirstFragment extends AccountBaseFragment implements AccountChangeBindMobileActivity.ChangeBindMobileListener {
    @BindView(R.id.old_mobile_tv)
    TextView mOldMobileTv;
    @BindView(R.id.validate_code_input)
    MultiInputSizeEditText mValidateCodeInput;
    @BindView(R.id.get_code_btn)
    RoundedButton mGetCodeBtn;
    @BindView(R.id.next_btn)
    RoundedButton mNextBtn;
    private String safeMobile;
    private String oldMobile;
    private CountryCode countryCode;
    private AccountChangeBindMobileActivity activity;
    private PresenterContract.View2 pendingRequest;

    /**
     * The presenter hands itself over through setView; pendingRequest stays null until then.
     */
    private PresenterContract.ViewCallback presenterCallback = new PresenterContract.ViewProxy() {

        @Override
        public void showResult(PresenterContract.View2 pendingRequest) {
            MethodBeat.i(68577);
            // Kept so the code can be submitted and the presenter detached in onDestroy.
            AccountChangeBindMobileFirstFragment.this.pendingRequest = pendingRequest;
            MethodBeat.o(68577);
        }

        @Override
        public void setRefreshing(boolean bool) {
            MethodBeat.i(68574);
            if (bool) {
                activity.showLoading();
            } else {
                activity.hideLoading();
            }
            MethodBeat.o(68574);
        }

        @Override
        public void showChildren(EmptyResult emptyResult) {
            MethodBeat.i(68575);
            // Hides the keyboard before switching to the second step so it does not stay over the
            // new screen.
            KeyboardUtils.hideSoftInput(mValidateCodeInput.getEditText());
            activity.showSecondFragment();
            MethodBeat.o(68575);
        }

        @Override
        public void showChildrenError(int code, String error, EmptyResult emptyResult) {
            MethodBeat.i(68576);
            ToastUtils.show(activity, error);
            MethodBeat.o(68576);
        }
    };

    public static AccountChangeBindMobileFirstFragment newInstance(String safeMobile, String oldMobile, CountryCode countryCode) {
        MethodBeat.i(68526);
        AccountChangeBindMobileFirstFragment fragment = new AccountChangeBindMobileFirstFragment();
        Bundle args = new Bundle();
        args.putString("account_safe_mobile", safeMobile);
        args.putString("account_old_mobile", oldMobile);
        args.putParcelable("account_country_code", countryCode);
        fragment.setArguments(args);
        MethodBeat.o(68526);
        return fragment;
    }

    /**
     * The host must be AccountChangeBindMobileActivity; any other context fails the cast.
     */
    @Override
    public void onAttach(Context context) {
        MethodBeat.i(68527);
        super.onAttach(context);
        if (context != null) {
            if (this instanceof AccountChangeBindMobileActivity.ChangeBindMobileListener) {
                activity = (AccountChangeBindMobileActivity) context;
            } else {
                RuntimeException exception = new RuntimeException(
                        context.toString() + " must implement AccountChangeBindMobileCallback");
                MethodBeat.o(68527);
                throw exception;
            }
        }
        MethodBeat.o(68527);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68528);
        super.onActivityCreated(savedInstanceState);

        // Without a host activity the screen finishes, but the steps below still run and need
        // activity.
        if (activity == null) {
            getActivity().finish();
        }

        if (getArguments() != null) {
            this.safeMobile = getArguments().getString("account_safe_mobile");
            this.oldMobile = getArguments().getString("account_old_mobile");
            this.countryCode = getArguments().getParcelable("account_country_code");
        }

        // Next stays disabled until the input watcher sees a non-empty code.
        setNextEnabled(false);
        showOldMobile(countryCode, safeMobile);

        activity.setListener(this);
        KeyboardUtils.showSoftInput(mValidateCodeInput.getEditText(), 200L);
        bindInputWatcher();

        // The presenter is not stored here; it registers itself through the callback's setView.
        DataRepository repository = new DataRepository(getActivity());
        StubDataApi api = new StubDataApi(getActivity());
        FallbackCloudService service = new FallbackCloudService(repository, api);
        new ListPresenter(presenterCallback, service);
        MethodBeat.o(68528);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_change_bind_mobile_first;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(68529);
        super.onDetach();
        this.activity = null;
        MethodBeat.o(68529);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68530);
        super.onDestroy();
        // pendingRequest is set only once the presenter has called setView, so this relies on that
        // having happened.
        pendingRequest.destroy();
        MethodBeat.o(68530);
    }

    protected void showOldMobile(CountryCode countryCode, String mobile) {
        MethodBeat.i(68531);
        String mobileStr;

        // Without a usable country code only the formatted number is shown.
        if (countryCode == null || countryCode.isIncomplete() || TextUtils.isEmpty(countryCode.code)) {
            mobileStr = NetworkUtil.formatMobile(mobile);
        } else {
            // An incomplete country code formats the number locally; otherwise it is shown as
            // given.
            String num = countryCode.isIncomplete() ? NetworkUtil.formatMobile(mobile) : mobile;
            mobileStr = getString(R.string.mobile_with_country_code, countryCode.code, num);
        }
        mOldMobileTv.setText(mobileStr);
        MethodBeat.o(68531);
    }

    private void bindInputWatcher() {
        MethodBeat.i(68532);
        // Every text change re-evaluates whether Next can be pressed.
        RxTextView.textChanges(mValidateCodeInput.getEditText()).subscribe(s -> AccountChangeBindMobileFirstFragment.this.onInputChanged(s));
        MethodBeat.o(68532);
    }

    private void onInputChanged(CharSequence s) {
        MethodBeat.i(68540);
        setNextEnabled(!TextUtils.isEmpty(s));
        MethodBeat.o(68540);
    }

    protected void setNextEnabled(boolean enabled) {
        MethodBeat.i(68533);
        mNextBtn.setEnabled(enabled);
        MethodBeat.o(68533);
    }

    @OnClick(R.id.useless_tv)
    public void onClickUselessTv() {
    }

    @OnClick(R.id.get_code_btn)
    public void onClickGetValidateCode() {
        MethodBeat.i(68534);
        activity.requestChangeMobile(AccountUtil.getCurrentUid());
        MethodBeat.o(68534);
    }

    @OnClick(R.id.next_btn)
    public void onClickNextBtn() {
        MethodBeat.i(68535);
        String validateCode = mValidateCodeInput.getText().toString();

        // Next is normally disabled when empty; this check still guards direct calls.
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.showResString(activity, R.string.validate_code_empty_tip);
            MethodBeat.o(68535);
            return;
        }

        submitValidateCode(validateCode);
        MethodBeat.o(68535);
    }

    public void submitValidateCode(String code) {
        MethodBeat.i(68536);
        // "change_mobile" is the purpose sent with the code for the current user.
        pendingRequest.loadMembers(AccountUtil.getCurrentUid(), code, "change_mobile");
        MethodBeat.o(68536);
    }

    @Override
    public void onCountDownChanged(int time, boolean recaptcha) {
        MethodBeat.i(68537);
        // Callbacks can arrive after the fragment is removed, when getString would fail.
        if (!isAdded()) {
            MethodBeat.o(68537);
            return;
        }

        // recaptcha re-enables the button for a new request; otherwise it shows the countdown and
        // stays disabled.
        if (recaptcha) {
            mGetCodeBtn.setText(getString(R.string.get_validate_code));
            mGetCodeBtn.setEnabled(true);
        } else {
            mGetCodeBtn.setText(getString(R.string.resend_countdown, time));
            mGetCodeBtn.setEnabled(false);
        }

        // Fix the button width once it has been laid out, so the text changes don't resize it
        if (mGetCodeBtn.getLayoutParams().width < 0) {
            mGetCodeBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodBeat.i(68637);
                    // The listener removes itself so the width is fixed only on the first layout
                    // pass.
                    DisplayUtil.removeOnGlobalLayoutListener(mGetCodeBtn, this);
                    mGetCodeBtn.getLayoutParams().width = mGetCodeBtn.getWidth();
                    MethodBeat.o(68637);
                }
            });
        }
        MethodBeat.o(68537);
    }

    @Override
    public void onRequestSuccess(ApiCredential apiCredential) {
        MethodBeat.i(68538);
        ToastUtils.showResString(activity, R.string.validate_code_sent);
        MethodBeat.o(68538);
    }

    @Override
    public void onRequestFailed(int code, String error, ApiCredential apiCredential) {
        MethodBeat.i(68539);
        ToastUtils.show(activity, error);
        MethodBeat.o(68539);
    }
}
