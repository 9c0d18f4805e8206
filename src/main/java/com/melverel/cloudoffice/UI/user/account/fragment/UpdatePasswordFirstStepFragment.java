package com.melverel.cloudoffice.UI.user.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * First step of the password change. It shows the account's mobile number and takes a verification
 * code. Both "get code" and "next" go to the host activity through OnValidateCodeListener.
 */
public class UpdatePasswordFirstStepFragment extends AccountBaseFragment {
    @BindView(R.id.old_mobile_tv)
    TextView mOldMobileTv;
    @BindView(R.id.validate_code_input)
    MultiInputSizeEditText mValidateCodeInput;
    @BindView(R.id.get_code_btn)
    RoundedButton mGetCodeBtn;
    @BindView(R.id.next_btn)
    RoundedButton mNextBtn;
    private OnValidateCodeListener validateCodeListener;
    SecurityInfo accountSecurityInfo;
    private CountryCode countryCode;

    /**
     * onActivityCreated reads the arguments back under these same two keys, so the keys must stay
     * in sync.
     */
    public static UpdatePasswordFirstStepFragment newInstance(SecurityInfo info, CountryCode code) {
        MethodBeat.i(68488);
        UpdatePasswordFirstStepFragment updatePasswordFirstStepFragment = new UpdatePasswordFirstStepFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_security_info", info);
        bundle.putParcelable("account_country_code", code);
        updatePasswordFirstStepFragment.setArguments(bundle);
        MethodBeat.o(68488);
        return updatePasswordFirstStepFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wc;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(68489);
        super.onAttach(context);
        // A host that does not implement the listener is only logged. Both buttons then do
        // nothing.
        if (context instanceof OnValidateCodeListener) {
            validateCodeListener = (OnValidateCodeListener) context;
        } else {
            Logger.error("you need implement OnGetValidateCodeListener !");
        }
        MethodBeat.o(68489);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(68490);
        super.onDetach();
        validateCodeListener = null;
        MethodBeat.o(68490);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68491);
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            accountSecurityInfo = getArguments().getParcelable("account_security_info");
            countryCode = getArguments().getParcelable("account_country_code");
        }
        // Next starts disabled. onCodeInputChanged enables it once the code field is non-empty.
        setNextEnabled(false);
        showMobile(countryCode, accountSecurityInfo.getMobile());
        mValidateCodeInput.getEditText().setMaxEms(4);
        // Opens the keyboard on the code field after a 200 ms delay.
        KeyboardUtils.showSoftInput(mValidateCodeInput.getEditText(), 200L);
        bindCodeInput();
        MethodBeat.o(68491);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68492);
        super.onDestroy();
        MethodBeat.o(68492);
    }

    protected void showMobile(CountryCode code, String mobile) {
        MethodBeat.i(68493);
        // A missing, incomplete or empty country code falls back to the masked number alone. In
        // the else branch isIncomplete() is already false, so the full number follows the code.
        if (code == null || code.isIncomplete() || TextUtils.isEmpty(code.code)) {
            mOldMobileTv.setText(NetworkUtil.maskPhoneNumber(mobile));
        } else {
            mOldMobileTv.setText(getString(R.string.bq2, new Object[]{code.code, code.isIncomplete() ? NetworkUtil.maskPhoneNumber(mobile) : mobile}));
        }
        MethodBeat.o(68493);
    }

    private void bindCodeInput() {
        MethodBeat.i(68494);
        RxTextView.textChanges(mValidateCodeInput.getEditText()).subscribe(sequence -> onCodeInputChanged(sequence));
        MethodBeat.o(68494);
    }

    private void onCodeInputChanged(CharSequence code) {
        MethodBeat.i(68502);
        boolean z;
        if (!TextUtils.isEmpty(code)) {
            z = true;
        } else {
            z = false;
        }
        setNextEnabled(z);
        MethodBeat.o(68502);
    }

    protected void setNextEnabled(boolean enabled) {
        MethodBeat.i(68495);
        mNextBtn.setEnabled(enabled);
        MethodBeat.o(68495);
    }

    @OnClick({R.id.get_code_btn})
    public void onClickGetValidateCode() {
        MethodBeat.i(68496);
        if (validateCodeListener != null) {
            validateCodeListener.onGetCodeRequested();
        }
        MethodBeat.o(68496);
    }

    @OnClick({R.id.next_btn})
    public void onClickNextBtn() {
        MethodBeat.i(68497);
        String validateCode = mValidateCodeInput.getText().toString();
        // Next can still be clicked with an empty field, so the text is checked again here rather
        // than relying on the button state.
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.showResString(getActivity(), R.string.c6a, new Object[0]);
            MethodBeat.o(68497);
            return;
        }
        submitCode(validateCode);
        MethodBeat.o(68497);
    }

    public void submitCode(String code) {
        MethodBeat.i(68498);
        if (validateCodeListener != null) {
            validateCodeListener.onValidateCodeSubmitted(code);
        }
        MethodBeat.o(68498);
    }

    /**
     * retryIn is used only when enable is false, as the countdown value in the label.
     */
    public void updateGetCodeButton(int retryIn, boolean enable) {
        MethodBeat.i(68499);
        // getString() needs the fragment attached to its host, so updates arriving while it is not
        // added are dropped.
        if (!isAdded()) {
            MethodBeat.o(68499);
            return;
        }
        if (enable) {
            mGetCodeBtn.setText(getString(R.string.c2o));
            mGetCodeBtn.setEnabled(true);
        } else {
            mGetCodeBtn.setText(getString(R.string.db2, new Object[]{Integer.valueOf(retryIn)}));
            mGetCodeBtn.setEnabled(false);
        }
        // Pin the button to its laid-out width once it has been measured
        if (mGetCodeBtn.getLayoutParams().width < 0) {
            // A negative width is MATCH_PARENT or WRAP_CONTENT. Fixing it to measured pixels stops
            // the button resizing as the label switches between countdown and normal text.
            mGetCodeBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    MethodBeat.i(68521);
                    // The listener removes itself on its first callback, so the width is captured
                    // once.
                    DisplayUtil.removeOnGlobalLayoutListener(mGetCodeBtn, this);
                    mGetCodeBtn.getLayoutParams().width = mGetCodeBtn.getWidth();
                    MethodBeat.o(68521);
                }
            });
        }
        MethodBeat.o(68499);
    }

    public void showSendCodeError(ApiCredential data) {
        MethodBeat.i(68500);
        ToastUtils.showResString(getActivity(), R.string.db4, new Object[0]);
        MethodBeat.o(68500);
    }

    public void showErrorMessage(int state, String message, ApiCredential data) {
        MethodBeat.i(68501);
        ToastUtils.show(getActivity(), message);
        MethodBeat.o(68501);
    }

    /**
     * Lifts the content by the part of the next button that the shown keyboard covers, and puts
     * it back when the keyboard hides.
     */
    public void onKeyboardChanged(int keyboardHeight, boolean hidden) {
        View root = getView();
        if (root == null) {
            return;
        }
        if (hidden) {
            root.scrollTo(0, 0);
            return;
        }
        int[] location = new int[2];
        mNextBtn.getLocationOnScreen(location);
        int covered = location[1] + mNextBtn.getHeight() - (root.getRootView().getHeight() - keyboardHeight);
        root.scrollTo(0, Math.max(0, covered + root.getScrollY()));
    }

    /**
     * Implemented by the host activity. It is attached in onAttach and cleared in onDetach.
     */
    public interface OnValidateCodeListener {
        void onGetCodeRequested();

        void onValidateCodeSubmitted(String str);
    }
}
