package com.melverel.cloudoffice.UI.user.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Second step: takes the new password, with a show/hide toggle, and passes it to the host on OK.
 */
public class UpdatePasswordSecondStepFragment extends AccountBaseFragment {

    @BindView(R.id.edt_pwd)
    MultiInputSizeEditText mEditText;
    @BindView(R.id.iv_pwd_visible)
    ImageView mVisiblePwdBtn;
    @BindView(R.id.ok_btn)
    RoundedButton mOkBtn;

    OnPasswordSubmitListener listener;
    boolean passwordVisible = false;

    @Override
    public int getLayoutResId() {
        return R.layout.wd;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68627);
        super.onActivityCreated(savedInstanceState);
        // OK is enabled only while the password field is non-empty.
        RxTextView.textChanges(mEditText.getEditText()).subscribe(sequence -> updateSubmitState(sequence));
        // Visibility is reset to hidden every time the activity is created, including after
        // recreation.
        passwordVisible = false;
        mEditText.setPasswordVisible(passwordVisible);
        MethodBeat.o(68627);
    }

    private void updateSubmitState(CharSequence password) {
        MethodBeat.i(68632);
        mOkBtn.setEnabled(!TextUtils.isEmpty(password));
        MethodBeat.o(68632);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(68628);
        super.onAttach(context);
        // Unlike the first step, a host without the listener is not logged. OK then does nothing.
        if (context instanceof OnPasswordSubmitListener) {
            listener = (OnPasswordSubmitListener) context;
        }
        MethodBeat.o(68628);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(68629);
        super.onDetach();
        listener = null;
        MethodBeat.o(68629);
    }

    @OnClick(R.id.iv_pwd_visible)
    public void onVisiblePwdClick() {
        MethodBeat.i(68630);
        if (passwordVisible) {
            passwordVisible = false;
        } else {
            passwordVisible = true;
        }
        mEditText.setPasswordVisible(passwordVisible);
        // The icon is picked from the new state, so it matches what setPasswordVisible was given.
        if (passwordVisible) {
            mVisiblePwdBtn.setImageResource(R.mipmap.oe);
        } else {
            mVisiblePwdBtn.setImageResource(R.mipmap.oc);
        }
        MethodBeat.o(68630);
    }

    @OnClick(R.id.ok_btn)
    public void onOkClick() {
        MethodBeat.i(68631);
        if (listener != null) {
            // The text is passed as entered, with no trimming or length check here.
            listener.onPasswordSubmitted(mEditText.getText().toString());
        }
        MethodBeat.o(68631);
    }

    public interface OnPasswordSubmitListener {
        void onPasswordSubmitted(String str);
    }
}
