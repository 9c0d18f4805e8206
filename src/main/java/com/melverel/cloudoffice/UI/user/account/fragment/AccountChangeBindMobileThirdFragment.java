package com.melverel.cloudoffice.UI.user.account.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.DetailedResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountChangeBindMobileActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.TokenEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Third step of changing the bound mobile: shows the new number, requests a code on open and
 * submits the entered code. As the activity's listener it receives countdown ticks and request
 * results.
 */
public class AccountChangeBindMobileThirdFragment extends AccountBaseFragment implements AccountChangeBindMobileActivity.ChangeBindMobileListener {

    private static final String PARAMS_NEW_MOBILE = "account_new_mobile";
    private static final String PARAMS_COUNTRY_CODE = "account_country_code";

    @BindView(R.id.new_mobile_tv)
    TextView mNewMobileTv;

    @BindView(R.id.validate_code_input)
    MultiInputSizeEditText mValidateCodeInput;

    @BindView(R.id.get_code_btn)
    RoundedButton mGetCodeBtn;

    @BindView(R.id.submit_btn)
    RoundedButton mSubmitBtn;

    private AccountChangeBindMobileActivity activity;
    private ProfileContract.ProfileView presenter;
    /**
     * The presenter reaches this fragment only through attachView below. The AccountPresenter
     * built in onActivityCreated is not kept anywhere else, so presenter stays null until
     * attachView runs.
     */
    private ProfileContract.ProfilePresenter callback = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void showDetailResponse(DetailedResponse response) {
            MethodBeat.i(68659);
            KeyboardUtils.hideSoftInput(mValidateCodeInput.getEditText());
            // The dialog cannot be cancelled or dismissed by an outside tap. Its confirm button is
            // the only way out, and it posts TokenEvent and closes the activity.
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.bd)
                    .setPositiveButton(R.string.c0_, (dialog, which) -> onConfirm(dialog, which))
                    .create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            MethodBeat.o(68659);
        }

        private void onConfirm(DialogInterface dialog, int which) {
            MethodBeat.i(68664);
            // The event is posted before finish() so that it goes out while the activity is still
            // alive.
            TokenEvent.post();
            activity.finish();
            MethodBeat.o(68664);
        }

        @Override
        public void showErrorDetail(int retCode, String retMsg, DetailedResponse response) {
            MethodBeat.i(68660);
            ToastUtils.show(activity, retMsg);
            MethodBeat.o(68660);
        }

        @Override
        public void setCodeLoading(boolean isLoading) {
            MethodBeat.i(68661);
            if (isLoading) {
                activity.showLoading();
            } else {
                activity.hideLoading();
            }
            MethodBeat.o(68661);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView iView) {
            MethodBeat.i(68662);
            presenter = iView;
            MethodBeat.o(68662);
        }
    };

    private String newMobile;
    private CountryCode countryCode;

    public static AccountChangeBindMobileThirdFragment newInstance(String mobile, CountryCode countryCode) {
        MethodBeat.i(68547);
        AccountChangeBindMobileThirdFragment fragment = new AccountChangeBindMobileThirdFragment();
        Bundle data = new Bundle();
        data.putString(PARAMS_NEW_MOBILE, mobile);
        data.putParcelable(PARAMS_COUNTRY_CODE, countryCode);
        fragment.setArguments(data);
        MethodBeat.o(68547);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(68548);
        super.onAttach(context);
        // The host context is cast to AccountChangeBindMobileActivity. Attaching to any other
        // activity type fails with ClassCastException.
        if (context != null) {
            if (this instanceof AccountChangeBindMobileActivity.ChangeBindMobileListener) {
                activity = (AccountChangeBindMobileActivity) context;
            } else {
                RuntimeException e = new RuntimeException(context.toString() + " must implement AccountChangeBindMobileCallback");
                MethodBeat.o(68548);
                throw e;
            }
        }
        MethodBeat.o(68548);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qk;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68549);
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            getActivity().finish();
        }
        new AccountPresenter(callback, new FallbackCloudService(
                new DataRepository(getActivity()), new StubDataApi(getActivity())));
        if (getArguments() != null) {
            newMobile = getArguments().getString(PARAMS_NEW_MOBILE);
            countryCode = getArguments().getParcelable(PARAMS_COUNTRY_CODE);
        }
        // If there are no arguments, newMobile and countryCode stay null and are used that way
        // below.
        showNewMobile(countryCode, newMobile);
        // The listener is registered before performClick, so the countdown and results of the
        // automatic first request reach this fragment.
        activity.setListener(this);
        // A verification code is requested as soon as the screen opens, through the same path as a
        // manual tap.
        mGetCodeBtn.performClick();
        // Submit starts disabled. The input watcher turns it on once any text is present.
        setSubmitEnabled(false);
        watchValidateCodeInput();
        KeyboardUtils.showSoftInput(mGetCodeBtn, 200L);
        MethodBeat.o(68549);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(68550);
        super.onDetach();
        activity = null;
        MethodBeat.o(68550);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68551);
        super.onDestroy();
        presenter.destroy();
        MethodBeat.o(68551);
    }

    /**
     * With no country code, or an empty one, only the formatted number is shown. Otherwise the
     * code is combined with the number, and the number is formatted only when isIncomplete() is
     * true.
     */
    protected void showNewMobile(CountryCode countryCode, String newMobile) {
        MethodBeat.i(68552);
        if (countryCode == null || TextUtils.isEmpty(countryCode.code)) {
            mNewMobileTv.setText(NetworkUtil.formatPhoneNumber(newMobile));
        } else {
            mNewMobileTv.setText(getString(R.string.bq2, countryCode.code,
                    countryCode.isIncomplete() ? NetworkUtil.formatPhoneNumber(newMobile) : newMobile));
        }
        MethodBeat.o(68552);
    }

    private void watchValidateCodeInput() {
        MethodBeat.i(68553);
        // Every change to the code field's text is routed to onValidateCodeChanged.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mValidateCodeInput.getEditText()).subscribe(sequence -> {
            onValidateCodeChanged(sequence);
        });
        MethodBeat.o(68553);
    }

    private void onValidateCodeChanged(CharSequence sequence) {
        MethodBeat.i(68561);
        // Null or empty text disables submit. Any single character enables it.
        setSubmitEnabled(!TextUtils.isEmpty(sequence));
        MethodBeat.o(68561);
    }

    protected void setSubmitEnabled(boolean enabled) {
        MethodBeat.i(68554);
        mSubmitBtn.setEnabled(enabled);
        MethodBeat.o(68554);
    }

    @OnClick(R.id.get_code_btn)
    public void onClickGetValidateCode() {
        MethodBeat.i(68555);
        activity.requestBindMobile(newMobile, countryCode);
        MethodBeat.o(68555);
    }

    @OnClick(R.id.submit_btn)
    public void onClickSubmitBtn() {
        MethodBeat.i(68556);
        String validateCode = mValidateCodeInput.getText().toString();
        // This repeats the enabled-state rule, because the handler can still run while the field
        // is empty.
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.showResString(activity, R.string.c6a);
            MethodBeat.o(68556);
            return;
        }
        submitValidateCode(validateCode);
        MethodBeat.o(68556);
    }

    private void submitValidateCode(String validateCode) {
        MethodBeat.i(68557);
        // A null country sends a null region. The last argument is always an empty string.
        presenter.showDetail(newMobile, countryCode == null ? null : countryCode.ios2,
                validateCode, "");
        MethodBeat.o(68557);
    }

    @Override
    public void onCountDownChanged(int countdown, boolean end) {
        MethodBeat.i(68558);
        // Ticks can arrive after the fragment is removed. getString needs an attached fragment and
        // would throw otherwise.
        if (!isAdded()) {
            MethodBeat.o(68558);
            return;
        }

        if (end) {
            mGetCodeBtn.setText(getString(R.string.c2o));
            mGetCodeBtn.setEnabled(true);
        } else {
            // While counting, the button shows the remaining count and stays disabled until the
            // end tick.
            mGetCodeBtn.setText(getString(R.string.db2, countdown));
            mGetCodeBtn.setEnabled(false);
        }
        // A negative width means WRAP_CONTENT (-2) or MATCH_PARENT (-1). After the next layout,
        // the measured width is written into the params, for example -2 becomes 240 px. This stops
        // the button resizing as the countdown text changes length, and later calls skip it
        // because the width is then 0 or more.
        if (mGetCodeBtn.getLayoutParams().width < 0) {
            mGetCodeBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodBeat.i(68582);
                    DisplayUtil.removeGlobalLayoutListener(mGetCodeBtn, this);
                    mGetCodeBtn.getLayoutParams().width = mGetCodeBtn.getWidth();
                    MethodBeat.o(68582);
                }
            });
        }
        MethodBeat.o(68558);
    }

    @Override
    public void onRequestSuccess(ApiCredential credential) {
        MethodBeat.i(68559);
        ToastUtils.showResString(activity, R.string.db4);
        MethodBeat.o(68559);
    }

    @Override
    public void onRequestFailed(int code, String desc, ApiCredential credential) {
        MethodBeat.i(68560);
        ToastUtils.show(activity, desc);
        MethodBeat.o(68560);
    }

}
