package com.melverel.cloudoffice.UI.user.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

/**
 * Code entry screen that tracks countdown state for the get-code button and a remaining-send count
 * supplied by subclasses.
 */
public abstract class BaseValidateCodeActivity extends AbsValidateCodeActivity {

    private boolean enableFlag = true;

    @BindView(R.id.code_send_tip)
    protected TextView mValidateCodeSendTipTv;

    private boolean countdownFinished = true;

    private boolean codeSent = false;

    @BindView(R.id.get_code_btn)
    protected Button mGetCodeButton;

    @Nullable
    @BindView(R.id.loading_layout)
    View mLoadingLayout;

    @BindView(R.id.tv_get_code_btn)
    protected TextView mTvGetCode;

    @BindView(R.id.useless_tv)
    protected TextView mUselessTv;

    private int countdownSeconds;

    private int remainingTimes;

    @BindView(R.id.confirm_btn)
    protected View mConfirmButton;

    @BindView(R.id.validate_code_input)
    protected MultiInputSizeEditText mCodeEt;

    @BindView(R.id.mobile)
    protected TextView mMobileTv;
    protected LoadDialog loadDialog;

    private void onCodeTextChanged(CharSequence charSequence) {
        // Any non-empty text enables confirm.
        setConfirmEnabled(!TextUtils.isEmpty(charSequence));
    }

    private void showNoRemainingTimesToast() {
        ToastUtils.showWithType(this, getString(R.string.db0), 2);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.db6);
        setupCodeWatcher();
        updateGetCodeButton();
        setConfirmEnabled(false);
        this.mUselessTv.setVisibility(View.GONE);
        hideLoadingLayout();
        // Caps the typed code at four characters.
        this.mCodeEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        KeyboardUtils.showSoftInput(this.mCodeEt.getEditText(), 400L);
    }

    @Override
    public void onBackPressed() {
        // Once a code was sent, leaving asks for confirmation. Both back paths show the same
        // dialog.
        if (isMessageSent()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean shouldInterceptBack() {
        if (isMessageSent()) {
            showExitConfirm();
            return true;
        }
        return super.shouldInterceptBack();
    }

    @Override
    protected void onCountdownTick(int i) {
        this.countdownSeconds = i;
        this.countdownFinished = false;
        updateGetCodeButton();
    }

    @Override
    protected void onCountdownFinished() {
        this.countdownFinished = true;
        updateGetCodeButton();
    }

    @Override
    protected void onCodeSent() {
        setCodeSent(true);
    }

    @OnClick({R.id.tv_get_code_btn})
    protected void onGetCodeClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        requestCode();
    }

    protected abstract void requestCode();

    // Sends right away when skipConfirm is set, otherwise asks the user first
    protected void onSendTimesChecked(final int times, boolean skipConfirm) {
        // Zero or negative remaining sends stop here with a toast and no dialog.
        if (times <= 0) {
            this.remainingTimes = times;
            showNoRemainingTimesToast();
        } else if (skipConfirm) {
            sendCodeAndRecord(times);
        } else {
            // The message is chosen from the count stored on the previous call, before
            // remainingTimes is updated. The number shown in it is the new count.
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getString(this.remainingTimes <= 0 ? R.string.a90 : R.string.a8z, new Object[]{Integer.valueOf(times)})).setNegativeButton(android.R.string.cancel, null).setPositiveButton(R.string.dh1, (dialogInterface, which) -> onSendConfirmed(times, dialogInterface, which)).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private void onSendConfirmed(int times, DialogInterface dialogInterface, int which) {
        sendCodeAndRecord(times);
    }

    private void sendCodeAndRecord(int times) {
        // The count is stored only after sendCode() returns.
        sendCode();
        this.remainingTimes = times;
    }

    @OnClick({R.id.confirm_btn})
    public final void onConfirm() {
        KeyboardUtils.hideSoftInput(this.mCodeEt.getEditText());
        verifyCode(this.mCodeEt.getText().toString());
    }

    protected abstract void verifyCode(String str);

    protected void setupCodeWatcher() {
        RxTextView.textChanges(this.mCodeEt.getEditText()).subscribe(obj -> onCodeTextChanged(obj));
    }

    protected abstract void sendCode();

    protected void updateGetCodeButton() {
        // While counting down, the button is disabled and shows the seconds left.
        if (this.countdownFinished) {
            this.mTvGetCode.setText(getString(R.string.c2o));
            this.mTvGetCode.setTextColor(getResources().getColor(R.color.i0));
            this.mTvGetCode.setEnabled(true);
        } else {
            this.mTvGetCode.setText(getString(R.string.c9n, new Object[]{Integer.valueOf(this.countdownSeconds)}));
            this.mTvGetCode.setTextColor(getResources().getColor(R.color.de));
            this.mTvGetCode.setEnabled(false);
        }
        // Fixes the button width after the first layout so the text change does not resize it
        if (this.mTvGetCode.getLayoutParams().width < 0) {
            // A negative width means MATCH_PARENT or WRAP_CONTENT. The listener removes itself and
            // stores the measured width, so later calls see a fixed width and skip this.
            this.mTvGetCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodBeat.i(69256);
                    DisplayUtil.removeLayoutListener(BaseValidateCodeActivity.this.mTvGetCode, this);
                    BaseValidateCodeActivity.this.mTvGetCode.getLayoutParams().width = BaseValidateCodeActivity.this.mTvGetCode.getWidth();
                    MethodBeat.o(69256);
                }
            });
        }
    }

    protected void setConfirmEnabled(boolean z) {
        this.mConfirmButton.setEnabled(z);
    }

    protected void showLoadingMessage(String str) {
        showLoadDialog(str, true, true);
    }

    protected void showLoadDialog(String str, boolean z, boolean z2) {
        // Each call replaces the reference with a new dialog, and dismissLoadDialog closes only
        // the one referenced last.
        this.loadDialog = new LoadDialog(this);
        this.loadDialog.setCancelable(z);
        this.loadDialog.setCanceledOnTouchOutside(z2);
        this.loadDialog.setMessage(str);
        this.loadDialog.show();
    }

    protected void showLoadingRes(int i, Object... objArr) {
        showLoadingMessage(getString(i, objArr));
    }

    protected void dismissLoadDialog() {
        // Does nothing when no dialog was created or it is already closed.
        if (this.loadDialog != null && this.loadDialog.isShowing()) {
            this.loadDialog.dismiss();
        }
    }

    public boolean isCodeSent() {
        return this.codeSent;
    }

    public void setCodeSent(boolean z) {
        this.codeSent = z;
    }

    protected void setMobileText(String str) {
        this.mMobileTv.setText(NetworkUtil.formatPhoneNumber(str));
    }

    protected void setPhoneDisplay(CountryCode countryCode, String str) {
        setPhoneDisplayMasked(countryCode, str, false);
    }

    protected void setPhoneDisplayMasked(CountryCode countryCode, String str, boolean z) {
        // With no country or an incomplete one, the number is shown as given, masked if requested.
        // A number that already contains "+" is shown unchanged.
        if (countryCode == null || countryCode.isIncomplete()) {
            this.mMobileTv.setText(maskPhone(str, z));
        } else if (str.contains("+")) {
            this.mMobileTv.setText(str);
        } else {
            this.mMobileTv.setText(getString(R.string.bq2, new Object[]{countryCode.code, getNumberPart(str)}));
        }
    }

    private String getNumberPart(String str) {
        // Returns the text after the first hyphen, so "86-13800000000" gives "13800000000". With
        // more hyphens only the second segment is kept.
        if (str.contains("-")) {
            return str.split("-")[1];
        }
        return str;
    }

    protected String maskPhone(String str, boolean z) {
        return z ? NetworkUtil.maskPhoneNumber(str) : str;
    }

    protected void showLoadingLayout() {
        // The loading layout is optional in the layout file, so it can be null.
        if (this.mLoadingLayout != null) {
            this.mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingLayout() {
        if (this.mLoadingLayout != null) {
            this.mLoadingLayout.setVisibility(View.GONE);
        }
    }

    protected void showExitConfirm() {
        AlertDialog create = new AlertDialog.Builder(this).setMessage(R.string.chs).setPositiveButton(R.string.c0_, (dialogInterface, which) -> onExitConfirmed(dialogInterface, which)).setNegativeButton(R.string.a6l, null).create();
        create.setCanceledOnTouchOutside(true);
        create.setCancelable(true);
        create.show();
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int which) {
        finish();
    }

    /**
     * Empties the code input so the user can type a new code after a failed check.
     */
    protected void clearCodeInput() {
        this.mCodeEt.getEditText().setText("");
    }

    public void focusCodeInput() {
        KeyboardUtils.showSoftInput(this.mCodeEt.getEditText(), 200L);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a_0;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
