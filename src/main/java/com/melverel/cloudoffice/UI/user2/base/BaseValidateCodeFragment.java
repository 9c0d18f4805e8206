package com.melverel.cloudoffice.UI.user2.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Base for entering an SMS code: shows the mobile, runs the resend countdown and enables submit
 * only when input is non-empty.
 */
public abstract class BaseValidateCodeFragment extends BaseUserFragment implements ValidateCodeView {

    @BindView(R.id.code_send_tip)
    protected TextView mValidateCodeSendTipTv;

    @BindView(R.id.tv_Mobile)
    TextView mMobileTv;

    @BindView(R.id.validate_code_input)
    protected XMultiSizeEditText mValidateCodeInput;

    @BindView(R.id.get_code_btn)
    RoundedButton mGetCodeBtn;

    @BindView(R.id.tv_get_code_btn)
    TextView mTvGetCode;

    @BindView(R.id.submit_btn)
    RoundedButton mSubmitBtn;


    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.sh;
    }

    @Override
    protected void initViews() {
        focusInputDelayed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Finishes the host when no context is present, but execution continues and the timer is
        // still created.
        if (context == null) {
            getActivity().finish();
        }
        // The timer must exist before startCountDown is called, or that call throws.
        createCountDownTimer();
    }

    protected void setSubmitClickable(boolean clickable) {
        mSubmitBtn.setClickable(clickable);
    }

    protected void setSubmitEnabled(boolean enabled) {
        mSubmitBtn.setEnabled(enabled);
    }

    @Override
    protected void initListeners() {
        mValidateCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(42078);
                // Submit is enabled by any non-empty input; length and format are left to
                // submitValidateCode.
                setSubmitEnabled(s.length() > 0);
                MethodBeat.o(42078);
            }
        });
    }

    protected void startCountDown() {
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would update views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.tv_get_code_btn)
    public void onBtnClickGetValidateCode() {
        // Without a network only a toast is shown and no request is made.
        if (!NetworkChecker.isAvailable(context)) {
            ToastUtils.showDefaultError(context);
            return;
        }
        requestValidateCode();

    }

    protected void showMobileNumber(CountryCode countryCode, String mobile, boolean isHiddenStart) {
        // Null or empty mobile leaves the text view unchanged.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        if (countryCode == null || countryCode.isIncomplete()) {
            mMobileTv.setText(formatMobile(mobile, isHiddenStart));
        } else {
            // A mobile that already contains "+" is taken as fully formatted and shown as is.
            if (mobile.contains("+")) {
                mMobileTv.setText(mobile);
            } else {
                mMobileTv.setText(getString(R.string.bq2, countryCode.code, stripCountryPrefix(mobile)));
            }
        }
    }

    private String stripCountryPrefix(String mobile) {
        if (mobile.contains("-")) {
            // Keeps only the part after the first "-"; "86-13800000000" gives "13800000000". Text
            // after a second "-" is dropped.
            return mobile.split("-")[1];
        } else {
            return mobile;
        }
    }

    protected void focusInputDelayed() {
        KeyboardUtils.showSoftInput(mValidateCodeInput, 200L);
    }


    /**
     * Only the flagged case is passed through NetworkUtil.maskPhoneNumber.
     */
    protected String formatMobile(String mobile, boolean isSafeMobile) {
        return isSafeMobile ? NetworkUtil.maskPhoneNumber(mobile) : mobile;
    }

    @OnClick(R.id.submit_btn)
    public void onNextClick() {
        submitValidateCode(mValidateCodeInput.getText().toString());
    }

    private void createCountDownTimer() {
        // Total duration in milliseconds comes from an integer resource, with 1000 ms ticks.
        int resId = getResources().getInteger(R.integer.s);
        countDownTimer = new CountDownTimer(resId, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                MethodBeat.i(42076);
                // Truncates to whole seconds, so 59999 ms is shown as 59.
                updateGetCodeButton((int) (millisUntilFinished / 1000), false);
                MethodBeat.o(42076);
            }

            @Override
            public void onFinish() {
                MethodBeat.i(42077);
                updateGetCodeButton(0, true);
                MethodBeat.o(42077);
            }
        };
    }

    /**
     * The parameter holds seconds, not milliseconds.
     */
    public void updateGetCodeButton(int millisUntilFinished, boolean isFinished) {


        // Timer callbacks can arrive after the fragment leaves its activity, so they are ignored
        // then.
        if (getActivity() == null || isDetached()) {
            return;
        }
        if (isFinished) {
            mTvGetCode.setText(getString(R.string.dbn));
            mTvGetCode.setTextColor(getResources().getColor(R.color.i0));
            mTvGetCode.setEnabled(true);
        } else {
            mTvGetCode.setText(getString(R.string.c9n, millisUntilFinished));

            mTvGetCode.setTextColor(getResources().getColor(R.color.de));
            mTvGetCode.setEnabled(false);
        }
        // A negative width means wrap_content or match_parent. After the next layout the measured
        // width is fixed in pixels so the changing countdown text does not resize the button.
        if (mTvGetCode.getLayoutParams().width < 0) {
            mTvGetCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodBeat.i(42080);
                    // Removed on the first call so the width is fixed only once.
                    DisplayUtil.removeGlobalLayoutListener(mTvGetCode, this);
                    mTvGetCode.getLayoutParams().width = mTvGetCode.getWidth();
                    MethodBeat.o(42080);
                }
            });
        }

    }
}
